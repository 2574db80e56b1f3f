/* Stand-in for the data-transport runtime (com.google.android.datatransport), which the build does not carry: it holds its parts and schedules nothing. */
package m6;

/** The registry of transport backends. */
public interface e_2 {
}
