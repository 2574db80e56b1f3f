package androidx.recyclerview.widget;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The list differ of an adapter, kept open so its owner can submit lists itself (see
 * NotificationAdapter.setItems): a holds the adapter's update callback, b the background
 * executor, e the current list, f its read-only view and g the generation of the latest submit.
 * e_2 computes a diff on b and hands the result back on the main thread.
 */
public final class g_2 {
    /** The background executor, as a. */
    public static final class Executor {
        public final Object a;

        Executor(Object executor) {
            this.a = executor;
        }
    }

    private static final ExecutorService DIFF_EXECUTOR = Executors.newFixedThreadPool(2);

    public final ListUpdateCallback a;
    public final Executor b = new Executor(DIFF_EXECUTOR);
    public final DiffUtil.ItemCallback c;
    public final Handler d = new Handler(Looper.getMainLooper());
    public List e;
    public List f = Collections.emptyList();
    public int g;

    public g_2(RecyclerView.Adapter adapter, DiffUtil.ItemCallback itemCallback) {
        this.a = new AdapterListUpdateCallback(adapter);
        this.c = itemCallback;
    }

    /** Called after the current list changed; nothing listens for it here. */
    public void a() {
    }
}
