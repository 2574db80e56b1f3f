/* Stand-in for the Google Mobile Ads SDK's full-screen content callback wrapper, which no registry serves: it only holds the app's callback, since no ad is ever shown to call it. */
package internal;

public final class CallbackWrapper {
    public final Object callback;

    public CallbackWrapper(Object callback) {
        this.callback = callback;
    }
}
