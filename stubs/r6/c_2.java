/* Stand-in for the data-transport runtime (com.google.android.datatransport), which the build does not carry: it holds its parts and schedules nothing. */
package r6;

/** The scheduler of upload work. */
public interface c_2 {
}
