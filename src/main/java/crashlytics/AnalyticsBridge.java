/*
 * Connects an AnalyticsState to an analytics connector that only becomes available later. The
 * state's constructor hands this bridge to a deferred provider. When the provider is ready,
 * registerAnalyticsListener fetches the connector and tries to register under the "clx" origin,
 * then under "crash". If either registration succeeds, it swaps the state's placeholder listener
 * and default handler for new objects while holding the state's lock. Until that swap,
 * dispatchEvent records each handler in the state's list, so handlers sent early are replayed to
 * the new listener. onEventLogged forwards to whichever handler the state holds at the time of the
 * call.
 */
package crashlytics;

import analytics.EventLogger;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.internal.ads.op;
import com.google.android.gms.internal.measurement.q4_2;

import connector.Connector;
import connector.ConnectorImpl;

import core.EventHandler;

import deferred.ProviderCallback;
import deferred.ValueProvider;

import events.EventDispatcher;
import events.PlaceholderEventDispatcher;

import factory.ListCoroutineFactory;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import libversion.ProxyHolder;

import md.AppServiceProvider;

public final class AnalyticsBridge implements EventDispatcher, EventLogger, ProviderCallback {
    public final AnalyticsState state;

    public AnalyticsBridge(AnalyticsState state) {
        this.state = state;
    }

    /**
     * The handler is read from the state on each call, so events go to the default handler before
     * registration and to the new one afterwards; whichever object is held must implement
     * EventLogger or the cast throws ClassCastException.
     */
    @Override
    public void onEventLogged(Bundle bundle) {
        ((EventLogger) this.state.handler).onEventLogged(bundle);
    }

    @Override
    public void registerAnalyticsListener(ValueProvider provider) {
        AnalyticsState state = this.state;
        Log.isLoggable("FirebaseCrashlytics", 3);
        // The provided connector is later cast to ConnectorImpl to register, so any other
        // Connector type fails with ClassCastException.
        Connector connector = (Connector) provider.get();
        ListCoroutineFactory factory = new ListCoroutineFactory(connector, 29);
        q4_2 config = new q4_2(12, false);
        ConnectorImpl analytics = (ConnectorImpl) connector;
        AppServiceProvider service = analytics.registerListener("clx", config);
        // A null result means registration under "clx" did not succeed, so a second attempt is
        // made under "crash" with the same config.
        if (service == null) {
            Log.isLoggable("FirebaseCrashlytics", 3);
            // fall back to the "crash" origin
            service = analytics.registerListener("crash", config);
            // The warning is logged only when the "crash" fallback succeeded.
            if (service != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }
        if (service != null) {
            Log.isLoggable("FirebaseCrashlytics", 3);
            ProxyHolder proxy = new ProxyHolder(28);
            op timeout = new op(factory, TimeUnit.MILLISECONDS);
            // This lock is the one dispatchEvent takes, so no handler can be recorded between the
            // replay loop and the listener swap; handlers arriving later go straight to the new
            // proxy.
            synchronized (state) {
                // hand every buffered handler to the real dispatcher
                for (EventHandler listener : (ArrayList<EventHandler>) state.listeners) {
                    proxy.dispatchEvent(listener);
                }
                // The config passed to registerListener and the state end up pointing at the same
                // proxy and timeout objects.
                config.H = proxy;
                config.y = timeout;
                state.listener = proxy;
                state.handler = timeout;
            }
            return;
        }
        // Reached only when both origins returned null; the state keeps its placeholder listener
        // and default handler.
        Log.w("FirebaseCrashlytics", "Could not register Firebase Analytics listener; a listener is already registered.", null);
    }

    /**
     * While the placeholder is in place, a handler is both recorded for later replay and passed to
     * the placeholder; after the swap nothing more is recorded.
     */
    @Override
    public void dispatchEvent(EventHandler event) {
        AnalyticsState state = this.state;
        synchronized (state) {
            // keep handlers while only the placeholder is registered
            if (state.listener instanceof PlaceholderEventDispatcher) {
                ((ArrayList) state.listeners).add(event);
            }
            ((EventDispatcher) state.listener).dispatchEvent(event);
        }
    }
}
