package events;

/**
 * Links an ad component's holder to the component (stand-in for the ads SDK's internals; nothing
 * is called through it).
 */
public final class CallbackBridge {
    public final Object holder;
    public final Object component;

    public CallbackBridge(Object holder, Object component) {
        this.holder = holder;
        this.component = component;
    }
}
