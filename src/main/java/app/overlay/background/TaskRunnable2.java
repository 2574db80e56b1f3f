/*
 * Runs one of many unrelated background or UI tasks, chosen by the integer kind. The three untyped
 * slots first, second and third hold that task's inputs, and their types differ for each kind.
 * Each constructor fixes kind and fills the slots in its own argument order, and run casts them
 * back. The locals outcome and index in run are shared scratch values that several branches reuse
 * in different ways.
 */
package app.overlay.background;

import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.fragment.app.x0_2;
import app.work.WorkDatabase;

import com.ixvinix.overlay.R;
import com.ixvinix.overlay.activity.ProfileOverlaysActivity;
import com.ixvinix.overlay.service.OverlayService$ServiceReceiver;
import com.google.android.gms.internal.ads.hf_2;
import com.google.android.gms.internal.ads.jn;
import com.google.android.gms.internal.ads.o50;
import com.google.android.gms.internal.ads.oj;
import com.google.android.gms.internal.ads.rs;

import app.ads.IconPack;
import app.adapters.IconChoiceAdapter;
import app.adapters.IconPackAdapter;
import app.dialogs.ProfileDialogFragment;
import app.overlay.model.SidebarIcon;

import g9.b0_2;
import g9.d0_2;

import app.ads.task.e_2;
import app.ads.task.r_2;

import s5.h0_2;

import app.insets.g1_2;
import app.insets.l1_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

import w8.w1_2;

public final class TaskRunnable2 implements Runnable {
    /**
     * Values 0 through 17 each have their own case in run; any other value falls through to the
     * default branch.
     */
    public final int kind;
    /**
     * run casts these slots without checking, so a constructor call whose slot types do not match
     * its kind fails with ClassCastException only when run executes, not when the task is built.
     */
    public Object first;
    public Object second;
    public Object third;

    public TaskRunnable2(int kind) {
        this.kind = kind;
    }

    /**
     * For kind 12, the icon pack's drawable is loaded on the thread that runs this task and is
     * then posted to the adapter's UI handler.
     */
    public TaskRunnable2(IconPack iconPack, String iconName, uc.b_2 callback) {
        this.kind = 12;
        this.second = callback;
        this.third = iconName;
        this.first = iconPack;
    }

    /**
     * Arguments are stored in the order third, second, first, which is the reverse of the field
     * order, so callers must pass them that way.
     */
    public TaskRunnable2(Object third, Object second, Object first, int kind) {
        this.kind = kind;
        this.third = third;
        this.second = second;
        this.first = first;
    }

    /**
     * Arguments are stored in the order second, first, third; the boolean only tells this overload
     * apart from the one above and is not stored.
     */
    public TaskRunnable2(Object second, Object first, Object third, int kind, boolean variant) {
        this.kind = kind;
        this.second = second;
        this.first = first;
        this.third = third;
    }

    public TaskRunnable2(ProfileOverlaysActivity activity, Context context, Intent intent) {
        this.kind = 13;
        this.third = activity;
        this.first = context;
        this.second = intent;
    }

    public TaskRunnable2(Context context, e_2 request, i9.a_2 listener) {
        this.kind = 10;
        this.first = context;
        this.second = request;
        this.third = listener;
    }

    /**
     * Only view, callback and animator are kept; case 17 uses just these three.
     */
    public TaskRunnable2(View view, l1_2 animation, uc.b_2 callback, ValueAnimator animator) {
        this.kind = 17;
        this.second = view;
        this.first = callback;
        this.third = animator;
    }

    @Override
    public final void run() {
        // outcome is read only by case 2. index starts at 0 and is used as a 0/1 flag in cases 6
        // and 7, as a loop counter in case 8 and as a search position in case 16.
        boolean outcome = true;
        int index = 0;
        switch (this.kind) {
            case 0: {
                // force is false when the extra is absent, and the toast appears only after the
                // service has been updated with a true value.
                boolean force = ((Intent) this.second).getBooleanExtra("force", false);
                ((OverlayService$ServiceReceiver) this.third).service.updateGlobalMinimizer(force);
                if (force) {
                    Toast.makeText((Context) this.first, R.string.service_global_enabled, 0).show();
                }
                return;
            }
            case 1: {
                ArrayList pending = (ArrayList) this.second;
                x0_2 entry = (x0_2) this.first;
                // The contains check means a second run, or a run after the entry was removed
                // elsewhere, does nothing.
                if (pending.contains(entry)) {
                    pending.remove(entry);
                    ((androidx.fragment.app.h) this.third).getClass();
                    View view = entry.c.l0;
                    b2.a_2.a(entry.a, view);
                }
                return;
            }
            case 2: {
                try {
                    if (false) {
                        throw ((ExecutionException) null);
                    }
                    // get blocks until the future completes. If it throws InterruptedException or
                    // ExecutionException, outcome keeps its default of true, and the callback
                    // below still receives true.
                    outcome = (Boolean) ((l3.j) this.third).get();
                } catch (InterruptedException | ExecutionException e) {
                }
                ((b3.b_2) this.second).a((String) this.first, outcome);
                return;
            }
            case 3: {
                l3.j future = (l3.j) this.first;
                b3.n_2 wrapper = (b3.n_2) this.third;
                try {
                    ((l3.j) this.second).get();
                    a3.n_2 logger = a3.n_2.e();
                    String tag = b3.n_2.Y;
                    String workName = wrapper.J.c;
                    logger.b();
                    // The started work's future is saved in wrapper.W and also handed to future.l.
                    future.l(wrapper.W = wrapper.K.startWork());
                } catch (Throwable e) {
                    future.k(e);
                }
                return;
            }
            case 4: {
                String name = (String) this.first;
                b3.n_2 wrapper = (b3.n_2) this.third;
                try {
                    try {
                        if (false) {
                            throw ((ExecutionException) null);
                        }
                        a3.m_2 result = (a3.m_2) ((l3.j) this.second).get();
                        // A null result is logged as a failure and leaves wrapper.M unchanged.
                        // Only a non-null result is stored.
                        if (result == null) {
                            a3.n_2.e().d(b3.n_2.Y, wrapper.J.c + " returned a null result. Treating it as a failure.");
                        } else {
                            a3.n_2 logger = a3.n_2.e();
                            String tag = b3.n_2.Y;
                            String.format("%s returned a %s result.", new Object[]{wrapper.J.c, result});
                            logger.b();
                            wrapper.M = result;
                        }
                    } catch (CancellationException e) {
                        // Cancellation is logged through f, while interruption and execution
                        // failures are logged through d with the same message.
                        a3.n_2.e().f(b3.n_2.Y, name + " was cancelled", e);
                    } catch (InterruptedException e) {
                        a3.n_2.e().d(b3.n_2.Y, name + " failed because it threw an exception/error", e);
                    } catch (ExecutionException e) {
                        a3.n_2.e().d(b3.n_2.Y, name + " failed because it threw an exception/error", e);
                    }
                } finally {
                    // wrapper.b runs after every path: a stored result, a null result, each caught
                    // exception, and any unchecked exception that escapes.
                    wrapper.b();
                }
                return;
            }
            case 5: {
                BroadcastReceiver.PendingResult result = (BroadcastReceiver.PendingResult) this.third;
                Context context = (Context) this.first;
                Intent intent = (Intent) this.second;
                try {
                    // Each of the four flags defaults to false when its extra is missing, so an
                    // intent with no extras passes false to all four.
                    boolean batteryNotLow = intent.getBooleanExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false);
                    boolean batteryCharging = intent.getBooleanExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", false);
                    boolean storageNotLow = intent.getBooleanExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false);
                    boolean networkState = intent.getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false);
                    a3.n_2.e().b();
                    // All four calls are made on every run, each pairing a component name with its
                    // flag.
                    k3.g_2.a(context, "BatteryNotLowProxy", batteryNotLow);
                    k3.g_2.a(context, "BatteryChargingProxy", batteryCharging);
                    k3.g_2.a(context, "StorageNotLowProxy", storageNotLow);
                    k3.g_2.a(context, "NetworkStateProxy", networkState);
                } finally {
                    // finish sits in finally so the broadcast's pending result is released even if
                    // reading extras or updating components throws.
                    result.finish();
                }
                return;
            }
            case 6: {
                g9.a_2 request = (g9.a_2) this.second;
                request.getClass();
                v8.g_2.B.e.getClass();
                CookieManager cookieManager = h0_2.g();
                if (cookieManager != null) {
                    // index becomes 1 only when a cookie manager is available and accepts
                    // third-party cookies for request.b. It stays 0 when h0_2.g returns null.
                    index = cookieManager.acceptThirdPartyCookies(request.b) ? 1 : 0;
                }
                Bundle bundle = (Bundle) this.first;
                // The flag is written into the caller's bundle itself, which is then fed to the
                // builder.
                bundle.putBoolean("accept_3p_cookie", index != 0);
                l7.f_2 builder = new l7.f_2(12);
                builder.o(bundle);
                a1.d_2.f(request.a, new e_2(builder), (hf_2) this.third);
                return;
            }
            case 7: {
                b0_2 registry = (b0_2) this.second;
                registry.getClass();
                Object source = this.first;
                // Only WebView sources are checked; any other source keeps index 0 and so uses the
                // false key.
                if (source instanceof WebView) {
                    v8.g_2.B.e.getClass();
                    CookieManager cookieManager = h0_2.g();
                    if (cookieManager != null) {
                        index = cookieManager.acceptThirdPartyCookies((WebView) source) ? 1 : 0;
                    }
                }
                HashMap entries = registry.a;
                Boolean key = index != 0;
                d0_2 entry = (d0_2) entries.get(key);
                Pair pair = (Pair) this.third;
                // The pair is queued in registry.b under the Boolean key when no entry exists, or
                // when the entry has expired. It reaches registry.d only for a live entry.
                if (entry == null) {
                    HashMap waiting = registry.b;
                    List list = (List) waiting.get(key);
                    if (list == null) {
                        list = new ArrayList();
                        waiting.put(key, list);
                    }
                    list.add(pair);
                    return;
                }
                v8.g_2.B.j.getClass();
                // An entry whose c equals the current millisecond already counts as expired; for
                // example, c = now takes this branch.
                if (entry.c <= System.currentTimeMillis()) {
                    HashMap waiting = registry.b;
                    List list = (List) waiting.get(key);
                    if (list == null) {
                        list = new ArrayList();
                        waiting.put(key, list);
                    }
                    list.add(pair);
                    return;
                }
                registry.d(entry, pair, true);
                return;
            }
            case 8: {
                o50 reporter = (o50) this.second;
                reporter.getClass();
                HashMap base = reporter.a;
                // The copy lets the puts below leave reporter.a itself unchanged.
                ConcurrentHashMap map = new ConcurrentHashMap(base);
                String action = (String) this.first;
                // The literal key is never empty, so the action is added whenever action is
                // non-null and non-empty.
                if (!TextUtils.isEmpty("action") && !TextUtils.isEmpty(action)) {
                    map.put("action", action);
                }
                while (index < ((Pair[]) this.third).length) {
                    Pair pair = ((Pair[]) this.third)[index];
                    String key = (String) pair.first;
                    String value = (String) pair.second;
                    // Pairs with a null or empty key or value are skipped. Later pairs overwrite
                    // earlier ones and can replace action: ("a","1") then ("a","2") leaves a=2.
                    if (!(TextUtils.isEmpty(key) || TextUtils.isEmpty(value))) {
                        map.put(key, value);
                    }
                    index++;
                }
                reporter.b(map, false);
                return;
            }
            case 9: {
                // Nothing happens when no spec is found for the id or when spec.b() is false.
                j3.i_2 spec = ((WorkDatabase) this.second).t().j((String) this.first);
                if (spec != null && spec.b()) {
                    // Holding H makes the put into K, the add to L and the M.b notification with
                    // the whole L happen as one step for any other code that locks H.
                    synchronized (((i3.a_2) this.third).H) {
                        ((i3.a_2) this.third).K.put((String) this.first, spec);
                        ((i3.a_2) this.third).L.add(spec);
                        i3.a_2 tracker = (i3.a_2) this.third;
                        tracker.M.b(tracker.L);
                    }
                }
                return;
            }
            case 10: {
                w1_2 requestData = (w1_2) ((e_2) this.second).a;
                new jn(0, (Context) this.first, requestData).j((i9.a_2) this.third);
                return;
            }
            case 11: {
                ((b3.m_2) this.second).k.g((String) this.first, (s4.b_2) this.third);
                return;
            }
            case 12: {
                // Loading runs off the UI thread that handles the result; only the post carries
                // the drawable to uiHandler.
                Drawable drawable = ((IconPack) this.first).loadDrawable((String) this.third);
                ((IconPackAdapter) ((uc.b_2) this.second).H).uiHandler.post(new r_2(12, (uc.b_2) this.second, drawable, false));
                return;
            }
            case 13: {
                ((ProfileOverlaysActivity) this.third).handleShortcutIntent((Context) this.first, (Intent) this.second);
                ((ProfileOverlaysActivity) this.third).updateEmptyView();
                return;
            }
            case 14: {
                Object result = null;
                try {
                    // Any exception from call is swallowed, and a null result is then posted to
                    // the handler's thread like any other.
                    result = ((s0.b_2) this.second).call();
                } catch (Exception e) {
                }
                ((Handler) this.third).post(new r_2(6, (s0.c_2) this.first, result));
                return;
            }
            case 15: {
                Object[] formatArgs = new Object[1];
                tc.c_2 queue = (tc.c_2) this.third;
                // queue.b runs first, then the counter held in queue.i.y is reset to 0 before the
                // delay is computed.
                queue.b((mc.a_2) this.second, (ma.h) this.first);
                ((AtomicInteger) queue.i.y).set(0);
                // Base delay is 60000 / queue.a ms. For example, a = 10 gives 6000 ms, and with b
                // = 2 and exponent 3 the delay is 8 × 6000 = 48000 ms.
                double baseDelay = 60000.0d / queue.a;
                double exponent = queue.a();
                // Exponential backoff, capped at one hour
                double delay = Math.min(3600000.0d, Math.pow(queue.b, exponent) * baseDelay);
                formatArgs[0] = delay / 1000.0d;
                String.format(Locale.US, "%.2f", formatArgs);
                Log.isLoggable("FirebaseCrashlytics", 3);
                try {
                    // This blocks the running thread. The cast drops fractional milliseconds, and
                    // an interrupt ends the sleep early without being rethrown.
                    Thread.sleep((long) delay);
                } catch (InterruptedException e) {
                }
                return;
            }
            case 16: {
                String selected = (String) this.second;
                // A null selection leaves the spinner as it was.
                if (selected != null) {
                    while (true) {
                        if (index >= ((IconChoiceAdapter) this.first).items.size()) {
                            // No match gives -1, which is passed to setSelection. Otherwise the
                            // first item whose packageName equals the selection wins.
                            index = -1;
                            break;
                        } else if (((SidebarIcon) ((IconChoiceAdapter) this.first).items.get(index)).packageName.equals(selected)) {
                            break;
                        } else {
                            index++;
                        }
                    }
                    ((ProfileDialogFragment) this.third).actionSpinner.setSelection(index);
                }
                return;
            }
            case 17: {
                uc.b_2 callback = (uc.b_2) this.first;
                // g1_2.h is applied to the view with the callback before the animator starts.
                g1_2.h((View) this.second, callback);
                ((ValueAnimator) this.third).start();
                return;
            }
            default: {
                oj listener = (rs) ((m4.b_2) this.second).I;
                if (listener != null) {
                    listener.a((String) this.first, (HashMap) this.third);
                }
                return;
            }
        }
    }
}
