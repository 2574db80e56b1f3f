/*
 * Shared analytics state used by AnalyticsBridge. The deferred-provider constructor starts with a
 * placeholder listener, a default handler and an empty list, then registers a bridge that replaces
 * the listener and handler once the provider is ready. The other constructor sets only the list.
 */
package crashlytics;

import deferral.DeferredProvider;

import events.PlaceholderEventDispatcher;

import holders.ListenerGroup;

import java.util.ArrayList;

import md.AppServiceProvider;

public final class AnalyticsState {
    public volatile Object listener;
    public final Object listeners;
    public volatile Object handler;

    public AnalyticsState(DeferredProvider deferred) {
        PlaceholderEventDispatcher defaultListener = new PlaceholderEventDispatcher();
        AppServiceProvider defaultHandler = new AppServiceProvider(15);
        listener = defaultListener;
        listeners = new ArrayList<>();
        handler = defaultHandler;
        deferred.whenReady(new AnalyticsBridge(this));
    }

    public AnalyticsState(ListenerGroup listeners) {
        this.listeners = listeners;
    }
}
