/* Stand-in for an entry of the Google Mobile Ads SDK's signal cache (which no registry serves): its value (a), its source (b) and the time it expires (c, ms since the epoch). */
package g9;

public final class d0_2 {

    public final Object a;

    public final Object b;

    public final long c;

    public d0_2(Object a, Object b, long c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
