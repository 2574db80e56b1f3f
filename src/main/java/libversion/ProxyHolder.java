/*
 * Bundles many unrelated callback and adapter roles into one class, all working on the single
 * target object. Each interface method casts target to the type its role needs and forwards to it,
 * so calling a method whose role doesn't match the target's type throws ClassCastException. The
 * role is fixed at construction, either by passing a target or by a kind code for which a default
 * target is built. After construction only onClosed and onOpenSub read kind, and only register
 * changes target.
 */
package libversion;

import accessibility.ViewAction;

import adapters.AppListAdapter;

import adclient.AdLoaderHost;

import adview.BannerView;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.JsonWriter;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.h0_2;
import androidx.appcompat.widget.m_2;
import androidx.datastore.core.CorruptionException;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerViewAccess;
import androidx.recyclerview.widget.d1_2;
import androidx.recyclerview.widget.d2_2;
import androidx.recyclerview.widget.u0_2;

import app.media.parcel.FrameFilter;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import app.preferences.PreferencesCommitLambda;
import app.text.CueTimeline;

import appset.AppSetClient;

import async.Resumable;

import breadcrumbs.BreadcrumbRegistrar;

import com.google.android.exoplayer2.util.ParsableByteArray;

import com.ixvinix.overlay.R;
import com.ixvinix.overlay.activity.MainActivity;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.internal.ads.dr0;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.navigation.NavigationBarView;

import crash.BreadcrumbSink;
import crash.CrashCore;
import crash.LogTask;

import di.InstanceRef;

import events.EventReceiver;

import com.google.android.exoplayer2.extractor.ExtractorInput;

import fab.SizeSpec;

import flow.ListHost;

import fn.Func1;
import fn.Func2;

import fonts.FontApplier;

import handlers.AsyncHandlers;

import inject.InstanceSource;

import java.io.EOFException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import lang.LambdaBase;
import lang.NullChecks;

import media.ArgChecks;
import media.NetworkModeUpdater;

import menu.ClearClipboardCoroutine;
import menu.MenuEvents;
import menu.MenuModel;
import menu.ShortcutPickerListener;

import metrics.ListCoroutineFactory;

import nav.TabSelectListener;

import org.json.JSONException;
import org.json.JSONObject;

import app.adapters.AppsListOwner;
import serial.OverlaysFragment;
import serial.WriterConfig;

import storage.CorruptionRecovery;
import storage.LoadSecondaryAppsCoroutine;
import storage.PersistentStore;

import taskflow.PendingResult;
import taskflow.ResultImpl;
import taskflow.TaskStep;

import transport.ClientFactory;
import transport.UploaderModule;

import upload.ClockSource;
import upload.UploadTask;

public class ProxyHolder implements OverlaysFragment, ShortcutPickerListener, d2_2, CueTimeline, SizeSpec, FontApplier,
        MenuEvents, CorruptionRecovery, dr0, TaskStep, PersistentStore, ViewAction, BreadcrumbRegistrar, EventReceiver,
        InstanceSource {

    public static volatile ProxyHolder instance;
    /**
     * kind 4 sends onClosed and onOpenSub down the h0_2 path, and every other value sends them
     * down the m_2 path.
     */
    public final int kind;
    public Object target;

    public ProxyHolder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Builds the default target for each kind: 2 an ArrayList, 12 a main-looper Handler, 14 a
     * 10-byte buffer for one ID3 header, 25 a NetworkModeUpdater, 28 none (target stays null) and
     * any other kind a HashSet.
     */
    public ProxyHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 2:
                this.target = new ArrayList<>();
                break;
            case 12:
                Looper mainLooper = Looper.getMainLooper();
                Handler handler;
                // From API 28 the handler comes from AsyncHandlers.create. Older releases reach
                // the hidden Handler(Looper, Callback, boolean) constructor by reflection, passing
                // true.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = AsyncHandlers.create(mainLooper);
                } else {
                    try {
                        Constructor<Handler> ctor = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class);
                        handler = ctor.newInstance(mainLooper, null, Boolean.TRUE);
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                        handler = new Handler(mainLooper);
                    } catch (InvocationTargetException e) {
                        final Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException) cause;
                        }
                        if (cause instanceof Error) {
                            throw (Error) cause;
                        }
                        throw new RuntimeException(cause);
                    }
                }
                target = handler;
                break;
            case 14:
                this.target = new ParsableByteArray(10);
                break;
            case 25:
                this.target = new NetworkModeUpdater(1);
                break;
            case 28:
                break;
            default:
                this.target = new HashSet<>();
        }
    }

    public ProxyHolder(Func1 listener) {
        this.kind = 20;
        // The cast requires the listener to be a LambdaBase; recover later calls it as a Func1.
        this.target = (LambdaBase) listener;
    }

    /**
     * Together with eventCount, eventTime and cuesAt, this presents target as one cue list that
     * starts at time 0. A negative time gets index 0, the only event. Any other time gets -1,
     * because no event follows.
     */
    @Override
    public int nextEventIndex(long timeUs) {
        return timeUs < 0 ? 0 : -1;
    }

    @Override
    public void onClosed(MenuModel menu, boolean allMenusAreClosing) {
        // Outside kind 4, a closing ClearClipboardCoroutine first closes its root menu with false.
        // The close is then passed on to the presenter's J listener, if one is set.
        switch (kind) {
            case 4:
                h0_2 delegate = (h0_2) target;
                delegate.p(menu);
                break;
            default:
                if (menu instanceof ClearClipboardCoroutine) {
                    ClearClipboardCoroutine clearClipboardCoroutine = (ClearClipboardCoroutine) menu;
                    clearClipboardCoroutine.parentMenu.rootMenu().close(false);
                }
                m_2 presenter = (m_2) target;
                ShortcutPickerListener shortcutPickerListener = presenter.J;
                if (shortcutPickerListener != null) {
                    shortcutPickerListener.onClosed(menu, allMenusAreClosing);
                }
        }
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so both dimensions wrap their content.
        return new ViewGroup.LayoutParams(-2, -2);
    }

    @Override
    public ListHost getData() {
        LoadSecondaryAppsCoroutine loadSecondaryAppsCoroutine = (LoadSecondaryAppsCoroutine) target;
        return loadSecondaryAppsCoroutine.flow;
    }

    /**
     * Wraps the item function in a PreferencesCommitLambda, with null as the second argument, and
     * lets the coroutine target run the update with the caller's continuation.
     */
    @Override
    public Object update(Func2 item, Resumable continuation) {
        PreferencesCommitLambda preferencesCommitLambda = new PreferencesCommitLambda(item, null);
        LoadSecondaryAppsCoroutine loadSecondaryAppsCoroutine = (LoadSecondaryAppsCoroutine) this.target;
        return loadSecondaryAppsCoroutine.update(preferencesCommitLambda, continuation);
    }

    @Override
    public BannerView zza_3() {
        AdLoaderHost adLoader = (AdLoaderHost) target;
        return (BannerView) adLoader.loadAd(adLoader.context, null, "BANNER", null, null, 0, null, new Bundle(), null).view.zzb();
    }

    /**
     * Puts the event under name and every bundle entry under parameters. For event select and a
     * bundle holding item=x, this gives name select with parameters {item: x}.
     */
    public static String bundleToJson(Bundle bundle, String event) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonParam = new JSONObject();
        for (String key : bundle.keySet()) {
            jsonParam.put(key, bundle.get(key));
        }
        jsonObject.put("name", event);
        jsonObject.put("parameters", jsonParam);
        return jsonObject.toString();
    }

    @Override
    public void onEvent(Bundle bundle, String event) {
        BreadcrumbSink breadcrumbSink = (BreadcrumbSink) target;
        // Events are dropped until register supplies a sink.
        if (breadcrumbSink == null) {
            return;
        }
        try {
            // The timestamp is in milliseconds since core.startTime, not wall-clock time. The
            // write is handed to the common worker as a LogTask, and a serialization failure drops
            // only this event.
            String bundleJSON = "$A$:" + bundleToJson(bundle, event);
            CrashCore core = breadcrumbSink.core;
            long currentTime = System.currentTimeMillis() - core.startTime;
            core.workers.common.submit(new LogTask(core, currentTime, bundleJSON, 0));
        } catch (JSONException e) {
            Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
        }
    }

    @Override
    public void register(BreadcrumbSink breadcrumbSink) {
        // Replaces any target set at construction; the isLoggable result is discarded.
        this.target = breadcrumbSink;
        Log.isLoggable("FirebaseCrashlytics", 3);
    }

    @Override
    public List cuesAt(long timeUs) {
        if (timeUs >= 0) {
            return (List) target;
        } else {
            return Collections.emptyList();
        }
    }

    @Override
    public void apply(Typeface typeface) {
        com.google.android.material.internal.b_2 textHelper = (com.google.android.material.internal.b_2) target;
        if (textHelper.o(typeface)) {
            textHelper.i(false);
        }
    }

    @Override
    public int eventCount() {
        return 1;
    }

    /**
     * Reads consecutive ID3 tags from the peek position, using the 10-byte target buffer as
     * scratch space for each header. Only the first tag is decoded and the rest are skipped. The
     * loop stops at end of input or at a header without the marker.
     */
    public Metadata peekId3Data(ExtractorInput input, FrameFilter frameFilter) throws IOException {
        ParsableByteArray id3Header = (ParsableByteArray) target;
        Metadata metadata = null;
        int peekedLength = 0;
        while (true) {
            try {
                input.peekFully(id3Header.getData(), 0, 10, false);
            } catch (EOFException e) {
                break;
            }
            id3Header.setPosition(0);
            // 4801587 is the "ID3" tag marker
            if (id3Header.readUnsignedInt24() != 4801587) {
                break;
            }
            // Skips the version and flags bytes, leaving the reader on the four-byte size.
            id3Header.skipBytes(3);
            // The size uses 7 bits per byte: bytes 00 00 02 01 give 2*128+1 = 257, so the tag
            // spans 267 bytes including its header.
            int tagLength = id3Header.readSynchSafeInt();
            int frameLength = tagLength + 10;
            if (metadata == null) {
                byte[] tagData = new byte[frameLength];
                System.arraycopy(id3Header.getData(), 0, tagData, 0, 10);
                // Unlike the header peek, an end of input here is not caught and reaches the
                // caller.
                input.peekFully(tagData, 10, tagLength, false);
                metadata = new Id3Decoder(frameFilter::accept).decode(tagData, frameLength);
            } else {
                input.advancePeekPosition(tagLength, false);
            }
            peekedLength += frameLength;
        }
        // Rewinds the peek position and then advances it past every tag seen, so the caller's next
        // peek starts after the ID3 data. With one 267-byte tag it advances 267 bytes; with none
        // it stays put.
        input.resetPeekPosition();
        input.advancePeekPosition(peekedLength, false);
        return metadata;
    }

    @Override
    public long eventTime(int index) {
        ArgChecks.require(index == 0);
        return 0L;
    }

    public void notifyItemRangeChanged(int positionStart, int itemCount) {
        ((u0_2) target).a_3.f(positionStart, itemCount);
    }

    public void notifyItemRangeInserted(int positionStart, int itemCount) {
        ((u0_2) target).a_3.e(positionStart, itemCount);
    }

    @Override
    public View t(int index) {
        d1_2 layoutManager = (d1_2) target;
        return layoutManager.v(index);
    }

    @Override
    public int l(View view) {
        // The child's params must be RecyclerView.LayoutParams. Subtracting the left margin here,
        // and adding the right margin in v, gives edges that include the margins.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        d1_2 layoutManager = (d1_2) target;
        layoutManager.getClass();
        return d1_2.B(view) - layoutParams.leftMargin;
    }

    @Override
    public int v(View view) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        d1_2 layoutManager = (d1_2) target;
        layoutManager.getClass();
        return d1_2.E(view) + layoutParams.rightMargin;
    }

    @Override
    public int b() {
        d1_2 layoutManager = (d1_2) target;
        return layoutManager.n - layoutManager.K();
    }

    @Override
    public int u() {
        d1_2 layoutManager = (d1_2) target;
        return layoutManager.J();
    }

    public void removeChildAt(int index) {
        RecyclerView recyclerView = (RecyclerView) target;
        // Dispatches the detach notice and clears any animation before removal; removeViewAt runs
        // even when no child was found.
        View childAt = recyclerView.getChildAt(index);
        if (childAt != null) {
            RecyclerViewAccess.dispatchChildDetached(recyclerView, childAt);
            childAt.clearAnimation();
        }
        recyclerView.removeViewAt(index);
    }

    @Override
    public int getPaddingEnd() {
        return ((ExtendedFloatingActionButton) target).getPaddingEnd();
    }

    @Override
    public int getPaddingStart() {
        return ((ExtendedFloatingActionButton) target).getPaddingStart();
    }

    @Override
    public int getHeight() {
        return ((ExtendedFloatingActionButton) target).getMeasuredHeight();
    }

    @Override
    public int getWidth() {
        ExtendedFloatingActionButton fab = (ExtendedFloatingActionButton) target;
        // Integer division rounds the gap between collapsed size and icon size down to an even
        // number. With collapsed 56 and icon 24 it subtracts 32, and a gap of 33 also subtracts
        // 32, before both paddings are added.
        return fab.getMeasuredWidth() - (com.google.android.material.floatingactionbutton.FabSizes.collapsedSize(fab) - fab.getIconSize()) / 2 * 2 + fab.getPaddingStart() + fab.getPaddingEnd();
    }

    @Override
    public Object recover(CorruptionException corruptionException) {
        // Hands the corruption to the listener from the Func1 constructor and returns its result
        // as the replacement value.
        Func1 prefsListener = (Func1) (LambdaBase) target;
        return prefsListener.invoke(corruptionException);
    }

    public void removeFrameListener(Activity activity) {
        NetworkModeUpdater networkModeUpdater = (NetworkModeUpdater) target;
        ArrayList references = (ArrayList) networkModeUpdater.activities;
        Iterator it = references.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Reference next = (WeakReference) it.next();
            if (next.get() == activity) {
                // Stopping right after the removal keeps the iterator from advancing over a
                // modified list, which would throw ConcurrentModificationException. Only the first
                // matching reference is removed.
                references.remove(next);
                break;
            }
        }
        activity.getWindow().removeOnFrameMetricsAvailableListener((ListCoroutineFactory) networkModeUpdater.listener);
    }

    @Override
    public boolean perform(View view) {
        DrawerLayout drawerLayout = (DrawerLayout) target;
        drawerLayout.getClass();
        if (androidx.drawerlayout.widget.DrawerViews.isDrawerView(drawerLayout, view)) {
            // Lock mode 2 is LOCK_MODE_LOCKED_OPEN, so a drawer locked open stays open and the
            // method returns false. Otherwise the drawer closes with animation and the method
            // returns true.
            if ((drawerLayout.getDrawerLockMode(view) != 2)) {
                drawerLayout.closeDrawer(view, true);
                return true;
            }
        }
        return false;
    }

    public void onPageSelected(int position) {

    }

    public void onPageScrollStateChanged(int state) {

    }

    public void onPageScrolled(int position, float offset) {

    }

    @Override
    public void writeTo(JsonWriter jsonWriter) throws IOException {
        Object defaults = WriterConfig.current;
        // Begins with a name call, so the writer must already be inside an object.
        jsonWriter.name("params");
        jsonWriter.beginObject();
        byte[] body = (byte[]) target;
        int length = body.length;
        String encoded = Base64.encodeToString(body, 0);
        // The 10000 limit applies to the raw byte count, not to the Base64 text. Larger bodies are
        // written as an MD5 digest of the Base64 text, or with no body field if the digest is
        // null. bodylength always holds the raw length.
        if (length < 10000) {
            jsonWriter.name("body").value(encoded);
        } else {
            String digest = AppsListOwner.digest(encoded, "MD5");
            if (digest != null) {
                jsonWriter.name("bodydigest").value(digest);
            }
        }
        jsonWriter.name("bodylength").value(length);
        jsonWriter.endObject();
    }

    @Override
    public Object continueWith(PendingResult result) {
        AppListAdapter adapter = (AppListAdapter) target;
        // Successful and canceled results pass through unchanged; the canceled check casts the
        // result to ResultImpl.
        if (result.isSuccessful() || ((ResultImpl) result).canceled) {
            return result;
        }

        Exception exception = result.getError();
        if (exception instanceof ApiException) {
            int statusCode = ((ApiException) exception).getStatusCode();
            // These four codes fall back to the client's local fetch. 43000 and 15 become failures
            // with a readable message. Any other error, including a non-API exception, is returned
            // as is.
            if (statusCode == 43001 || statusCode == 43002 || statusCode == 43003 || statusCode == 17) {
                return ((AppSetClient) adapter.client).fetchLocal();
            } else if (statusCode == 43000) {
                return com.bumptech.glide.e_2.l(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
            } else if (statusCode == 15) {
                return com.bumptech.glide.e_2.l(new Exception("The operation to get app set ID timed out. Please try again later."));
            }
        }

        return result;
    }

    @Override
    public boolean onOpenSub(MenuModel menu) {
        // Kind 4 notifies the window callback, if there is one, with feature id 108 and always
        // reports the menu as handled.
        switch (kind) {
            case 4:
                h0_2 delegate = (h0_2) target;
                Window.Callback callback = delegate.Q.getCallback();
                if (callback != null) {
                    callback.onMenuOpened(108, menu);
                }
                return true;
            default:
                m_2 presenter = (m_2) target;
                boolean handled = false;
                // Any menu other than H must be a ClearClipboardCoroutine. Its item id goes into
                // d0 before J decides, and the result is false when the menu is H or no listener
                // is set.
                if (menu != presenter.H) {
                    ClearClipboardCoroutine clearClipboardCoroutine = (ClearClipboardCoroutine) menu;
                    int rootId = clearClipboardCoroutine.item.itemId;
                    presenter.d0 = rootId;
                    ShortcutPickerListener shortcutPickerListener = presenter.J;
                    if (shortcutPickerListener != null) {
                        handled = shortcutPickerListener.onOpenSub(menu);
                    }
                }
                return handled;
        }
    }

    @Override
    public boolean onItemSelected(MenuModel menu, MenuItem menuItem) {
        int labelMode = NavigationBarView.LABEL_VISIBILITY_AUTO;
        // Maps the three navigation item ids to their tab keys and switches tabs. Every path
        // returns false, including an unknown id or a missing listener.
        com.google.android.material.navigation.j listener = TabSelectListener.of((NavigationBarView) target);
        if (listener != null) {
            TabSelectListener navigationListener = (TabSelectListener) listener;
            boolean skip = MainActivity.skipUserLeaveHint;
            MainActivity mainActivity = (MainActivity) navigationListener.owner;
            NullChecks.checkParameter("this$0", mainActivity);
            NullChecks.checkParameter("it", menuItem);
            switch (menuItem.getItemId()) {
                case R.id.navigation_sidebar:
                    String string = mainActivity.getString(R.string.tab_key_sidebar);
                    NullChecks.checkExpression("getString(...)", string);
                    mainActivity.switchTab(string);
                    return false;
                case R.id.navigation_triggers:
                    String string2 = mainActivity.getString(R.string.tab_key_triggers);
                    NullChecks.checkExpression("getString(...)", string2);
                    mainActivity.switchTab(string2);
                    return false;
                case R.id.navigation_apps:
                    String string3 = mainActivity.getString(R.string.tab_key_overlays);
                    NullChecks.checkExpression("getString(...)", string3);
                    mainActivity.switchTab(string3);
                    return false;
            }
        }
        return false;
    }

    @Override
    public Object create() {
        // Builds a new UploadTask on each call from the module's current dependencies. The
        // constructor takes the references first and the two clocks after the scheduler.
        UploaderModule module = (UploaderModule) target;
        InstanceRef contextRef = (InstanceRef) module.contextRef;
        ClockSource wallClock = (ClockSource) module.wallClock;
        ClockSource uptimeClock = (ClockSource) module.uptimeClock;
        InstanceRef backendRef = (InstanceRef) module.backendRef;
        InstanceRef storeRef = (InstanceRef) module.storeRef;
        InstanceRef schedulerRef = (InstanceRef) module.schedulerRef;
        ClientFactory clientFactory = (ClientFactory) module.clientFactory;
        return new UploadTask(contextRef, backendRef, storeRef, schedulerRef, wallClock, uptimeClock, clientFactory);
    }

    @Override
    public void onModeChange(MenuModel menu) {

    }
}
