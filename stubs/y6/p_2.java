/* Stand-in for the overlay-display callback of the Google Mobile Ads SDK's internals (which no registry serves): it belongs to one player controller and receives nothing. */
package y6;

public final class p_2 {

    public final Object owner;

    public p_2(Object owner) {
        this.owner = owner;
    }
}
