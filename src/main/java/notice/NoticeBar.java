package notice;

import android.os.Handler;
import android.os.Looper;

/**
 * The main-thread handler notices are shown (message 0) and dismissed (message 1, event in arg1)
 * through. No notice bar view is made here, so the messages change nothing on screen.
 */
public final class NoticeBar {
    public static final Handler handler = new Handler(Looper.getMainLooper(), message -> message.what == 0 || message.what == 1);

    private NoticeBar() {
    }
}
