package notice;

import android.os.Handler;
import android.os.Message;

import app.ads.loader.SharedHolder;

/**
 * The notice queue's timer: message 0 carries a record whose time is up; if it is still the one
 * shown or the one waiting, it is dismissed with the timeout event (2).
 */
public final class MessageCallback implements Handler.Callback {
    public final SharedHolder manager;
    public final int kind;

    public MessageCallback(SharedHolder manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what != 0) {
            return false;
        }
        NoticeRecord record = (NoticeRecord) message.obj;
        synchronized (manager.first) {
            if (manager.third == record || manager.fourth == record) {
                manager.sendCallback(record, 2);
            }
        }
        return true;
    }
}
