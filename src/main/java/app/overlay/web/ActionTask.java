/*
 * Runs one of several deferred actions chosen by taskId. A target and two arguments are held in
 * untyped fields, and each branch casts them to the types it needs. The creator must pair the id
 * with matching objects, because a mismatch only shows as a ClassCastException when run executes.
 * The branches cover: opening a page's URL outside the overlay and minimizing the overlay, showing
 * a decoded bitmap, handing an executor to a loader, binding a service with a fallback, logging an
 * experiment assignment when it changes, and filling a notification row.
 */
package app.overlay.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.p0_2;

import app.adapters.NotificationViewHolder;
import app.analytics.Logger2;
import core.AppContext;
import app.overlay.model.SidebarIcon;
import app.overlay.ui.ForegroundServiceConnection;
import app.overlay.ui.OverlayManager;
import app.storage.records.Notification2;
import app.tasks.DispatchRunnable;
import app.util.AppUtils;

import com.ixvinix.overlay.OverlaysApp;
import com.ixvinix.overlay.R;
import com.ixvinix.overlay.service.OverlayService;
import com.ixvinix.overlay.view.overlay.ImageOverlayView;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.gms.internal.measurement.q4_2;
import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.session.SessionManager;

import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import l1.p_2;

import m8.u_2;

import org.json.JSONObject;

import pc.t1_2;

import protos.a0_2;
import protos.o_2;
import protos.r_2;
import protos.s_2;
import protos.t_2;

import w6.g1_2;
import w6.n0_2;
import w6.n1_2;
import w6.p1_2;
import w6.s0_2;
import w6.u1_2;

import wb.m0_2;
import wb.w_2;

import y7.b0_2;

public final class ActionTask implements Runnable {
    /**
     * Selects the branch in run. Any value outside 0 to 13 reaches the default notification
     * branch, so an unknown id is not reported as an error.
     */
    public final int taskId;
    public final Object target;
    public final Object first;
    public final Object second;

    /**
     * The id comes last in the argument list, unlike the field order.
     */
    public ActionTask(Object target, Object first, Object second, int taskId) {
        this.taskId = taskId;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0: {
                WebView webView = (WebView) target;
                BrowserController controller = (BrowserController) second;
                String url = (String) first;
                // A null web view is only skipped; the URL is still opened. Going back first
                // leaves the overlay's web view on the previous page while the URL opens in
                // another activity.
                if (webView != null) {
                    webView.goBack();
                }
                try {
                    OverlaysApp appContext = AppContext.getInstance();
                    // FLAG_ACTIVITY_NEW_TASK is required because the activity is
                    // started from the application context, not from an activity.
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    appContext.startActivity(intent);
                    // The minimize broadcast goes out only when the controller has an overlay id.
                    // That id travels as the profile extra with the service's minimizer action.
                    Integer profileId = controller.overlayId;
                    if (profileId != null) {
                        int id = profileId.intValue();
                        OverlaysApp context = AppContext.getInstance();
                        Intent intent2 = new Intent(OverlayService.TRIGGER_RUNTIME_MINIMIZER_ACTION)
                                .putExtra(OverlayService.EXTRA_PROFILE_ID, id);
                        AppUtils.sendBroadcastToSelf(context, intent2);
                    }
                    return;
                } catch (Exception e) {
                    OverlaysApp context = AppContext.getInstance();
                    Toast.makeText(context,
                            context.getString(R.string.maps_navigation_warning), Toast.LENGTH_LONG).show();
                    return;
                }
            }
            case 1: {
                ImageViewer imageViewer = (ImageViewer) target;
                Uri uri = (Uri) first;
                Bitmap bitmap = (Bitmap) second;
                Logger2.INSTANCE.info(AppUtils.getClassSimpleName(imageViewer), "Displaying image " + uri);
                // Sets the bitmap on a view directly, so this task must run on the UI thread.
                imageViewer.imageView.setImageBitmap(bitmap);
                return;
            }
            case 2: {
                ImageOverlayView overlayView = (ImageOverlayView) target;
                String uri = (String) first;
                Bitmap bitmap = (Bitmap) second;
                Logger2.INSTANCE.info(AppUtils.getClassSimpleName(overlayView), "Displaying image ".concat(uri));
                int i = ImageOverlayView.DEFAULT_VALUE;
                // The placeholder is hidden before the bitmap is set, so the image takes its
                // place.
                overlayView.setPlaceholderVisible(false);
                overlayView.getBinding().image.setImageBitmap(bitmap);
                return;
            }
            case 3: {
                l1.k_2 loader = (l1.k_2) target;
                t1_2 initCallback = (t1_2) first;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) second;
                try {
                    // A null result is turned into the RuntimeException below. The catch then
                    // reports it through the callback like any other failure.
                    p0_2 config = gg.b_2.q(loader.x);
                    if (config == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    l1.g_2 compat = (l1.g_2) config.b;
                    p_2 metadataRepo = (p_2) compat;
                    // The executor is stored while holding the lock in metadataRepo.I, so code
                    // that takes the same lock sees the new value.
                    synchronized (metadataRepo.I) {
                        metadataRepo.K = executor;
                    }
                    compat.a(new l1.j(initCallback, executor));
                    return;
                } catch (Throwable t) {
                    initCallback.h(t);
                    executor.shutdown();
                    return;
                }
            }
            case 4: {
                // Cases 4 and 12 reach client through the same chain of fields. Each calls
                // client.K with client.J(), a fixed code (1022 here, 1010 there) and a new
                // callback object.
                q4_2 analytics = (q4_2) target;
                int i = u_2.a;
                p1_2 config = ((n1_2) analytics.H).x;
                x6.b_2 client = config.M;
                client.K(client.J(), 1022, new x6.a_2(6));
                return;
            }
            case 5: {
                SessionManager sessionManager = (SessionManager) target;
                Context context = (Context) first;
                PerfSession session = (PerfSession) second;
                SessionManager.b(sessionManager, context, session);
                return;
            }
            case 6: {
                sd.f_2 faithManager = (sd.f_2) target;
                // Cases 6 to 8 differ only in which setter of t_2 gets first and the type first is
                // cast to: o_2, a0_2 or r_2. Each builds a fresh request and calls j before
                // writing into request.y. It then passes the request and second to faithManager.d.
                s_2 request = t_2.A();
                request.j();
                t_2.v((t_2) request.y, (o_2) first);
                faithManager.d(request, (ud.i_2) second);
                return;
            }
            case 7: {
                sd.f_2 faithManager = (sd.f_2) target;
                s_2 request = t_2.A();
                request.j();
                t_2.w((t_2) request.y, (a0_2) first);
                faithManager.d(request, (ud.i_2) second);
                return;
            }
            case 8: {
                sd.f_2 faithManager = (sd.f_2) target;
                s_2 request = t_2.A();
                request.j();
                t_2.x((t_2) request.y, (r_2) first);
                faithManager.d(request, (ud.i_2) second);
                return;
            }
            case 9: {
                OverlaysApp app = (OverlaysApp) target;
                Intent intent = (Intent) first;
                ForegroundServiceConnection listener = (ForegroundServiceConnection) second;
                try {
                    // Flag 1 is Context.BIND_AUTO_CREATE, so binding also creates the service if
                    // it is not running.
                    app.bindService(intent, listener, 1);
                    return;
                } catch (RuntimeException e) {
                    Logger2.INSTANCE.logError(AppUtils.getClassSimpleName(OverlayManager.shared),
                            "Service failed to bind, starting foreground", e, true);
                    new Handler(Looper.getMainLooper()).post(new DispatchRunnable(14, app, intent));
                    return;
                }
            }
            case 10: {
                s0_2 presenter = (s0_2) target;
                wb.s_2 repo = (wb.s_2) first;
                m0_2 libraries = repo.l();
                x6.b_2 dependencies = presenter.c;
                g1_2 analytics = dependencies.L;
                s4.f_2 binding = dependencies.I;
                binding.b = w_2.s(libraries);
                // With an empty list, binding.e and binding.f keep whatever they held before.
                // Otherwise e becomes the first library and f the library passed in second.
                if (!libraries.isEmpty()) {
                    binding.e = (y7.w_2) libraries.get(0);
                    y7.w_2 initialLib = (y7.w_2) second;
                    binding.f = initialLib;
                }
                // binding.d is computed only while it is null. Later runs keep the existing value
                // even when b and e have just changed.
                if ((y7.w_2) binding.d == null) {
                    binding.d = s4.f_2.l(analytics, (w_2) binding.b,
                            (y7.w_2) binding.e, (u1_2) binding.a);
                }
                binding.t(analytics.J());
                return;
            }
            case 11: {
                wd.d_2 experimentService = (wd.d_2) target;
                String armKey = (String) first;
                xd.d_2 experiment = (xd.d_2) second;
                v.a_2 arms = experimentService.a;
                dc.b_2 analytics = (dc.b_2) ((fd.b_2) arms.a).get();
                // The run ends silently in five cases: no analytics provider, an empty choices or
                // values object, no entry for armKey, or a missing or empty choiceId (optString
                // gives "").
                if (analytics == null) {
                    return;
                }
                JSONObject choices = experiment.e;
                if (choices.length() < 1) {
                    return;
                }
                JSONObject values = experiment.b;
                if (values.length() < 1) {
                    return;
                }
                JSONObject armConfig = choices.optJSONObject(armKey);
                if (armConfig == null) {
                    return;
                }
                String choice = armConfig.optString("choiceId");
                if (choice.isEmpty()) {
                    return;
                }
                // The comparison and the put share one lock on the map, so each change of choice
                // is logged once. Example: the map holds armKey→c1. A run with choiceId c1 returns
                // here; a run with c2 stores c2 and logs both events.
                Map map = (Map) arms.b;
                synchronized (map) {
                    if (choice.equals(((Map) arms.b).get(armKey))) {
                        return;
                    }
                    ((Map) arms.b).put(armKey, choice);
                }
                // arm_index defaults to -1 when armIndex is absent. The string parameters default
                // to empty strings.
                Bundle params = new Bundle();
                params.putString("arm_key", armKey);
                params.putString("arm_value", values.optString(armKey));
                params.putString("personalization_id", armConfig.optString("personalizationId"));
                params.putInt("arm_index", armConfig.optInt("armIndex", -1));
                params.putString("group", armConfig.optString("group"));
                dc.c_2 mainAnalytics = (dc.c_2) analytics;
                mainAnalytics.a("fp", "personalization_assignment", params);
                // The second event carries only the chosen id under _fpid.
                Bundle assign = new Bundle();
                assign.putString("_fpid", choice);
                mainAnalytics.a("fp", "_fpc", assign);
                return;
            }
            case 12: {
                ue.i_2 listener = (ue.i_2) target;
                int i = u_2.a;
                p1_2 config = ((n1_2) listener.y).x;
                x6.b_2 client = config.M;
                client.K(client.J(), 1010, new n0_2(19));
                return;
            }
            case 13: {
                a7.c_2 mediaDispatcher = (a7.c_2) target;
                // The dispatcher's window index and its b field are passed with the load data to
                // player.w.
                int windowIndex = mediaDispatcher.a;
                Object player = first;
                MediaLoadData handler = (MediaLoadData) second;
                ((b0_2) player).w(windowIndex, mediaDispatcher.b, handler);
                return;
            }
            default: {
                NotificationViewHolder holder = (NotificationViewHolder) first;
                Notification2 note = (Notification2) second;
                TextView textView = holder.titleView;
                SidebarIcon sidebar = (SidebarIcon) target;
                // A sidebar with a non-empty subtitle supplies the label. Otherwise, or when
                // target is null, the notification title is used. Either way note.flags follows in
                // parentheses: subtitle "Chats" with flags 3 gives "Chats (3)". The date view is
                // hidden, since 8 is View.GONE.
                if (sidebar != null) {
                    String text = sidebar.subtitle;
                    if (text != null && text.length() != 0) {
                        textView.setText(sidebar.subtitle + " (" + note.flags + ")");
                        holder.dateView.setVisibility(8);
                        return;
                    }
                }
                int count = note.flags;
                textView.setText(note.title + " (" + count + ")");
                holder.dateView.setVisibility(8);
                return;
            }
        }
    }
}
