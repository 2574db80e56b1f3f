/* Stand-in for the data-transport runtime (com.google.android.datatransport), which the build does not carry: it holds its parts and schedules nothing. */
package s6;

/** The store of events waiting for upload. */
public interface d_2 {
}
