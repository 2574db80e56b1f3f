/* Stand-in for the data-transport library's wall clock (which no registry serves here): the time now, in milliseconds since the epoch. */
package s5;

public final class CookieUtils {

    public long getTime() {
        return System.currentTimeMillis();
    }
}
