package deferred;

/**
 * The label a future made from a Deferred carries until the Deferred has a completion handler.
 */
public final class FutureTag {

    private FutureTag() {
    }
}
