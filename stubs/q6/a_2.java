/* Stand-in for the data-transport runtime (com.google.android.datatransport), which the build does not carry: it holds its parts and schedules nothing. */
package q6;

import java.util.concurrent.Executor;

/** The default scheduler of events: it keeps the parts it is built from. */
public final class a_2 {
    public final Executor executor;
    public final m6.e_2 backendRegistry;
    public final r6.c_2 workScheduler;
    public final s6.d_2 eventStore;
    public final t6.b_2 guard;

    public a_2(Executor executor, m6.e_2 backendRegistry, r6.c_2 workScheduler, s6.d_2 eventStore, t6.b_2 guard) {
        this.executor = executor;
        this.backendRegistry = backendRegistry;
        this.workScheduler = workScheduler;
        this.eventStore = eventStore;
        this.guard = guard;
    }
}
