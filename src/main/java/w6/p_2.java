package w6;

import android.content.Context;

/**
 * The settings of a player before p1_2 builds it: m and n are the seek back and seek forward
 * increments in milliseconds, r is set once the player has been built from it.
 */
public final class p_2 {

    public final Context context;
    public long m = 5000L;
    public long n = 15000L;
    public boolean r;

    public p_2(Context context) {
        this.context = context;
    }
}
