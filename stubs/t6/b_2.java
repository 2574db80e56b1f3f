/* Stand-in for the data-transport runtime (com.google.android.datatransport), which the build does not carry: it holds its parts and schedules nothing. */
package t6;

/** Runs work on the event store as one guarded section. */
public interface b_2 {
}
