/*
 * Holds four untyped slots (first to fourth) plus a kind code, and each constructor fills the
 * slots for one job. Every method casts the slots to the types that job needs, so a method works
 * only on an instance built by the matching constructor. The jobs include Room deletes and a
 * LiveData query, ViewPager2 page actions for accessibility, a queue of notices timed on the main
 * looper, ad clients created lazily under lock objects, a tracker of weakly referenced resources,
 * an operation registry with an evaluator, key-format registries and a key builder, a request
 * coalescer keyed by cache key, and success and failure callbacks chosen by kind. getInstance
 * keeps one kind-17 instance in a static field.
 */
package app.ads.loader;

import accessibility.ActionInfo;
import actions.CallbackAction;
import adsclient.AdsFlags;
import adsruntime.AdsRuntime;
import adsutil.AdLog;
import backends.BackendLookup;
import cache.CachedResource;
import cache.ResourceData;
import cache.ResourceListener;
import cache.ResourceReference;
import cache.RestartDialogFragment;
import cache.WorkerThreadFactory;
import callbacks.DispatchCallback;
import common.AppHandle;
import app.views.ViewFinder;
import compat.ViewHelper;
import config.CacheClient;
import config.FetchHandler;
import config.MetadataClient;
import config.RealtimeClient;
import dao.StatementAdapter;
import dao.TabSessionDao;
import androidx.room.SharedSQLiteStatement;
import app.tracking.SqlQuery;
import androidx.lifecycle.LiveData;
import eventstore.PersistedEventStore;
import events.CallbackBridge;
import factories.ValueFactory;
import holders.LazyValue;
import notice.MessageCallback;
import notice.NoticeBar;
import notice.NoticeCallback;
import notice.NoticeRecord;
import providers.InstanceProvider;
import queries.QueryCallable;
import signals.CancelListener;
import androidx.sqlite.db.SupportSQLiteStatement;
import tasks.DeferredTask;
import transport.TransportJobScheduler;
import transport.TransportTaskRunner;
import triggers.TriggerAdapter;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.f_2;
import androidx.fragment.app.x0_2;
import androidx.recyclerview.widget.u0_2;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.impl.WorkDatabase_Impl;

import com.ixvinix.overlay.R;
import com.ixvinix.overlay.model.room.AppDatabase_Impl;
import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.internal.ads.aw;
import com.google.android.gms.internal.ads.aw0;
import com.google.android.gms.internal.ads.b7_2;
import com.google.android.gms.internal.ads.bp0;
import com.google.android.gms.internal.ads.bu;
import com.google.android.gms.internal.ads.ct;
import com.google.android.gms.internal.ads.cv;
import com.google.android.gms.internal.ads.cw0;
import com.google.android.gms.internal.ads.dj0;
import com.google.android.gms.internal.ads.dt0;
import com.google.android.gms.internal.ads.dv;
import com.google.android.gms.internal.ads.eg0;
import com.google.android.gms.internal.ads.gd_2;
import com.google.android.gms.internal.ads.ge;
import com.google.android.gms.internal.ads.gj0;
import com.google.android.gms.internal.ads.he;
import com.google.android.gms.internal.ads.hx;
import com.google.android.gms.internal.ads.it0;
import com.google.android.gms.internal.ads.iv0;
import com.google.android.gms.internal.ads.jk;
import com.google.android.gms.internal.ads.jo0;
import com.google.android.gms.internal.ads.jt0;
import com.google.android.gms.internal.ads.ke_2;
import com.google.android.gms.internal.ads.kv0;
import com.google.android.gms.internal.ads.l11;
import com.google.android.gms.internal.ads.le_2;
import com.google.android.gms.internal.ads.lo0;
import com.google.android.gms.internal.ads.lw0;
import com.google.android.gms.internal.ads.m11;
import com.google.android.gms.internal.ads.mw0;
import com.google.android.gms.internal.ads.nc_2;
import com.google.android.gms.internal.ads.nf0;
import com.google.android.gms.internal.ads.nq;
import com.google.android.gms.internal.ads.nz;
import com.google.android.gms.internal.ads.o01;
import com.google.android.gms.internal.ads.op;
import com.google.android.gms.internal.ads.or0;
import com.google.android.gms.internal.ads.oy;
import com.google.android.gms.internal.ads.pc_2;
import com.google.android.gms.internal.ads.pw0;
import com.google.android.gms.internal.ads.q6_2;
import com.google.android.gms.internal.ads.qc_2;
import com.google.android.gms.internal.ads.qi0;
import com.google.android.gms.internal.ads.qw0;
import com.google.android.gms.internal.ads.rc_2;
import com.google.android.gms.internal.ads.re_2;
import com.google.android.gms.internal.ads.rf0;
import com.google.android.gms.internal.ads.rw0;
import com.google.android.gms.internal.ads.s9;
import com.google.android.gms.internal.ads.sh0;
import com.google.android.gms.internal.ads.tf_2;
import com.google.android.gms.internal.ads.ue0;
import com.google.android.gms.internal.ads.ve;
import com.google.android.gms.internal.ads.vh0;
import com.google.android.gms.internal.ads.w6_2;
import com.google.android.gms.internal.ads.wh0;
import com.google.android.gms.internal.ads.wr;
import com.google.android.gms.internal.ads.ww;
import com.google.android.gms.internal.ads.xz;
import com.google.android.gms.internal.ads.zv0;
import com.google.android.gms.internal.measurement.b6_2;
import com.google.android.gms.internal.measurement.f0_2;
import com.google.android.gms.internal.measurement.f4_2;
import com.google.android.gms.internal.measurement.ha_2;
import com.google.android.gms.internal.measurement.i1_2;
import com.google.android.gms.internal.measurement.n_2;
import com.google.android.gms.internal.measurement.o0_2;
import com.google.android.gms.internal.measurement.o_2;
import com.google.android.gms.internal.measurement.q4_2;
import com.google.android.gms.internal.measurement.q_2;
import com.google.android.gms.internal.measurement.s_2;
import com.google.firebase.installations.FirebaseInstallationsApi;

import java.lang.ref.ReferenceQueue;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Which of the interface methods (onCancel, d, get, p, a) does useful work depends on the
 * constructor used, because each one reads the slots as different types.
 */
public final class SharedHolder implements CancelListener, or0, nc_2, ValueFactory {

    /**
     * Set only by getInstance, which fills it with a kind-17 instance: first is the lock object,
     * second the main-looper Handler, third the current NoticeRecord and fourth the queued one.
     */
    public static SharedHolder instance;

    /**
     * The meaning of each slot depends on kind; for example, in kind 12 the four slots are the
     * maps used by the two registerSerializer and two registerParser overloads, in that order.
     */
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;

    /**
     * Fixed at construction; p and a switch on it (5, 6, everything else), and the int constructor
     * uses it to choose how the slots start.
     */
    public final int kind;

    /**
     * Kind 11 leaves every slot null, kind 12 makes four empty maps, and 13, 16 and 17 build the
     * structures below; any other kind gets two plain Objects in first and second, which
     * getAdInstance and getDefaultAdInstance lock on while third and fourth stay null until those
     * methods fill them.
     */
    public SharedHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 11:
                first = null;
                second = null;
                third = null;
                fourth = null;
                return;
            case 12:
                first = new HashMap<>();
                second = new HashMap<>();
                third = new HashMap<>();
                fourth = new HashMap<>();
                return;
            case 13: {
                // Groups numbered 0 to 5 and 7 are filled with operation names and each is passed
                // to registry.C; the s_2 numbered 6 is assigned to registry.H instead of being
                // filled here.
                q4_2 registry = new q4_2(8, false);
                registry.y = new HashMap<>();
                registry.H = new s_2(6);
                s_2 bitwiseGroup = new s_2(0);
                ArrayList arrayList = bitwiseGroup.a;
                arrayList.add(f0_2.BITWISE_AND);
                arrayList.add(f0_2.BITWISE_LEFT_SHIFT);
                arrayList.add(f0_2.BITWISE_NOT);
                arrayList.add(f0_2.BITWISE_OR);
                arrayList.add(f0_2.BITWISE_RIGHT_SHIFT);
                arrayList.add(f0_2.BITWISE_UNSIGNED_RIGHT_SHIFT);
                arrayList.add(f0_2.BITWISE_XOR);
                registry.C(bitwiseGroup);
                s_2 comparisonGroup = new s_2(1);
                ArrayList arrayList2 = comparisonGroup.a;
                arrayList2.add(f0_2.EQUALS);
                arrayList2.add(f0_2.GREATER_THAN);
                arrayList2.add(f0_2.GREATER_THAN_EQUALS);
                arrayList2.add(f0_2.IDENTITY_EQUALS);
                arrayList2.add(f0_2.IDENTITY_NOT_EQUALS);
                arrayList2.add(f0_2.LESS_THAN);
                arrayList2.add(f0_2.LESS_THAN_EQUALS);
                arrayList2.add(f0_2.NOT_EQUALS);
                registry.C(comparisonGroup);
                s_2 controlGroup = new s_2(2);
                ArrayList arrayList3 = controlGroup.a;
                arrayList3.add(f0_2.APPLY);
                arrayList3.add(f0_2.BLOCK);
                arrayList3.add(f0_2.BREAK);
                arrayList3.add(f0_2.CASE);
                arrayList3.add(f0_2.DEFAULT);
                arrayList3.add(f0_2.CONTINUE);
                arrayList3.add(f0_2.DEFINE_FUNCTION);
                arrayList3.add(f0_2.FN);
                arrayList3.add(f0_2.IF);
                arrayList3.add(f0_2.QUOTE);
                arrayList3.add(f0_2.RETURN);
                arrayList3.add(f0_2.SWITCH);
                arrayList3.add(f0_2.TERNARY);
                registry.C(controlGroup);
                s_2 logicalGroup = new s_2(3);
                ArrayList arrayList4 = logicalGroup.a;
                arrayList4.add(f0_2.AND);
                arrayList4.add(f0_2.NOT);
                arrayList4.add(f0_2.OR);
                registry.C(logicalGroup);
                s_2 loopGroup = new s_2(4);
                ArrayList arrayList5 = loopGroup.a;
                arrayList5.add(f0_2.FOR_IN);
                arrayList5.add(f0_2.FOR_IN_CONST);
                arrayList5.add(f0_2.FOR_IN_LET);
                arrayList5.add(f0_2.FOR_LET);
                arrayList5.add(f0_2.FOR_OF);
                arrayList5.add(f0_2.FOR_OF_CONST);
                arrayList5.add(f0_2.FOR_OF_LET);
                arrayList5.add(f0_2.WHILE);
                registry.C(loopGroup);
                s_2 mathGroup = new s_2(5);
                ArrayList arrayList6 = mathGroup.a;
                arrayList6.add(f0_2.ADD);
                arrayList6.add(f0_2.DIVIDE);
                arrayList6.add(f0_2.MODULUS);
                arrayList6.add(f0_2.MULTIPLY);
                arrayList6.add(f0_2.NEGATE);
                arrayList6.add(f0_2.POST_DECREMENT);
                arrayList6.add(f0_2.POST_INCREMENT);
                arrayList6.add(f0_2.PRE_DECREMENT);
                arrayList6.add(f0_2.PRE_INCREMENT);
                arrayList6.add(f0_2.SUBTRACT);
                registry.C(mathGroup);
                s_2 miscGroup = new s_2(7);
                ArrayList arrayList7 = miscGroup.a;
                arrayList7.add(f0_2.ASSIGN);
                arrayList7.add(f0_2.CONST);
                arrayList7.add(f0_2.CREATE_ARRAY);
                arrayList7.add(f0_2.CREATE_OBJECT);
                arrayList7.add(f0_2.EXPRESSION_LIST);
                arrayList7.add(f0_2.GET);
                arrayList7.add(f0_2.GET_INDEX);
                arrayList7.add(f0_2.GET_PROPERTY);
                arrayList7.add(f0_2.NULL);
                arrayList7.add(f0_2.SET_PROPERTY);
                arrayList7.add(f0_2.TYPEOF);
                arrayList7.add(f0_2.UNDEFINED);
                arrayList7.add(f0_2.VAR);
                registry.C(miscGroup);
                first = registry;

                // The scope built over the registry goes in third and its z() result in second;
                // evaluate later reads third as the scope and first as the registry, so their
                // order here matters.
                op scope = new op(null, registry);
                third = scope;
                second = scope.z();

                b6_2 modules = new b6_2();
                modules.a = new HashMap<>();
                fourth = modules;

                // require is bound in the scope and backed by the modules map in fourth, so
                // "internal.platform", added next, is reachable through it.
                ha_2 require = new ha_2(modules);
                scope.K("require", require);
                i1_2 platform = new i1_2();
                ((HashMap) modules.a).put("internal.platform", platform);
                // The runtime.counter binding starts at 0.0.
                com.google.android.gms.internal.measurement.g_2 counter = new com.google.android.gms.internal.measurement.g_2(0.0);
                scope.K("runtime.counter", counter);
                return;
            }
            case 16: {
                // The single worker thread starts DeferredTask(this, 1) straight away; second (key
                // to ResourceReference) and third (the ReferenceQueue) are shared with
                // trackPending and removeAndNotify, which synchronize on this instance.
                Executor executor = Executors.newSingleThreadExecutor(new WorkerThreadFactory(0));
                second = new HashMap<>();
                third = new ReferenceQueue<>();
                first = executor;
                executor.execute(new DeferredTask(this, 1));
                return;
            }
            case 17:
                first = new Object();
                // Messages that scheduleDismiss posts on this Handler, with a NoticeRecord as the
                // token, are delivered to MessageCallback(this, 0) on the main thread.
                second = new Handler(Looper.getMainLooper(), new MessageCallback(this, 0));
                return;
            // The two fresh Objects serve only as monitors, so callers of the two ad getters for
            // the same instance never block each other.
            default:
                first = new Object();
                second = new Object();
                return;
        }
    }

    /**
     * Creates the kind-17 instance on the first call and returns the same one afterwards.
     */
    public static SharedHolder getInstance() {
        if (instance == null) {
            instance = new SharedHolder(17);
        }
        return instance;
    }

    // App Database
    public SharedHolder(AppDatabase_Impl appDatabase) {
        // second holds the DAO; third and fourth are the shared statements that deleteById and
        // deleteByLongId use.
        this.kind = 0;
        this.first = appDatabase;
        this.second = new TabSessionDao(appDatabase, 9);
        new MultiEntityDeleteOrUpdateAdapter(appDatabase, 4);
        this.third = new StatementAdapter(appDatabase, 14);
        this.fourth = new StatementAdapter(appDatabase, 15);
    }

    /**
     * Runs the statement in third with id bound to its single parameter, inside a transaction.
     */
    public void deleteById(int id) {
        AppDatabase_Impl appDatabase_Impl = (AppDatabase_Impl) this.first;
        // Room throws here when called on the main thread, so callers must use a background
        // thread.
        appDatabase_Impl.assertNotMainThread();
        SharedSQLiteStatement sharedStatement = (StatementAdapter) this.third;
        SupportSQLiteStatement statement = sharedStatement.acquire();
        statement.bindLong(1, id);
        try {
            // endTransaction in the inner finally commits only when setTransactionSuccessful was
            // reached; if executeUpdateDelete throws, the change is rolled back.
            appDatabase_Impl.beginTransaction();
            try {
                statement.executeUpdateDelete();
                appDatabase_Impl.setTransactionSuccessful();
            } finally {
                appDatabase_Impl.endTransaction();
            }
        } finally {
            // The outer finally always returns the statement to its adapter so it can be reused,
            // even if the transaction failed.
            sharedStatement.release(statement);
        }
    }

    /**
     * Same flow as deleteById, but with the statement in fourth and a long argument.
     */
    public void deleteByLongId(long id) {
        AppDatabase_Impl appDatabase_Impl = (AppDatabase_Impl) this.first;
        appDatabase_Impl.assertNotMainThread();
        SharedSQLiteStatement sharedStatement = (StatementAdapter) this.fourth;
        SupportSQLiteStatement statement = sharedStatement.acquire();
        statement.bindLong(1, id);
        try {
            appDatabase_Impl.beginTransaction();
            try {
                statement.executeUpdateDelete();
                appDatabase_Impl.setTransactionSuccessful();
            } finally {
                appDatabase_Impl.endTransaction();
            }
        } finally {
            sharedStatement.release(statement);
        }
    }

    /**
     * The one-argument query is bound to overlayId; the returned LiveData reruns the QueryCallable
     * whenever the invalidation tracker reports a change to the Media table, and only while it is
     * observed.
     */
    public LiveData observeByOverlay(int overlayId) {
        SqlQuery query = SqlQuery.acquire(1, "SELECT * FROM Media WHERE overlayId = ?");
        query.bindLong(1, overlayId);
        return ((AppDatabase_Impl) this.first).tracker.createLiveData(new String[]{"Media"}, new QueryCallable(this.first, query, 3));
    }

    // Work Database
    public SharedHolder(WorkDatabase_Impl workDatabase) {
        // Same slot layout as the AppDatabase constructor: database, DAO, then two statement
        // adapters.
        kind = 15;
        this.first = workDatabase;
        this.second = new TabSessionDao(workDatabase, 4);
        this.third = new StatementAdapter(workDatabase, 1);
        this.fourth = new StatementAdapter(workDatabase, 2);
    }

    /**
     * first handles the "next page" action and second the "previous page" action;
     * updatePageAccessibility attaches them.
     */
    public SharedHolder(ViewPager2 viewPager2) {
        kind = 2;
        this.fourth = viewPager2;
        this.first = new DispatchCallback(this, 8);
        this.second = new CallbackAction(this, 9);
    }

    /**
     * Clears all four page actions first, notifying after each, so a pager with no adapter, no
     * items or input turned off ends up with none. It then adds only the moves that are possible.
     * Example: horizontal, left to right, 3 items: at item 0 only PageRight is added; at item 1
     * both PageRight and PageLeft; at item 2 only PageLeft.
     */
    public void updatePageAccessibility() {
        // Left-to-right default for the "previous" action; only the horizontal branch may change
        // it.
        int previousId = android.R.id.accessibilityActionPageLeft;
        ViewPager2 viewPager2 = (ViewPager2) fourth;
        ViewHelper.removeAction(android.R.id.accessibilityActionPageLeft, viewPager2);
        ViewHelper.notifyStateChanged(0, viewPager2);
        ViewHelper.removeAction(android.R.id.accessibilityActionPageRight, viewPager2);
        ViewHelper.notifyStateChanged(0, viewPager2);
        ViewHelper.removeAction(android.R.id.accessibilityActionPageUp, viewPager2);
        ViewHelper.notifyStateChanged(0, viewPager2);
        ViewHelper.removeAction(android.R.id.accessibilityActionPageDown, viewPager2);
        ViewHelper.notifyStateChanged(0, viewPager2);
        u0_2 adapter = (u0_2) viewPager2.getAdapter();
        // Any of these three early returns leaves the pager with no page actions, because removal
        // has already happened.
        if (adapter == null) return;
        int itemCount = adapter.e();
        if (itemCount == 0) return;
        if (!viewPager2.isUserInputEnabled()) return;
        int orientation = viewPager2.getOrientation();
        CallbackAction previousAction = (CallbackAction) this.second;
        DispatchCallback nextAction = (DispatchCallback) this.first;
        if (orientation == 0) {
            // In right-to-left layouts the left and right page actions swap
            boolean rightToLeft = viewPager2.getLayoutDirection() == 1;
            int nextId = rightToLeft ? android.R.id.accessibilityActionPageLeft : android.R.id.accessibilityActionPageRight;
            if (rightToLeft) {
                previousId = android.R.id.accessibilityActionPageRight;
            }
            if (viewPager2.getCurrentItem() < itemCount - 1) {
                ViewHelper.replaceAction(viewPager2, new ActionInfo(nextId), null, nextAction);
            }
            if (viewPager2.getCurrentItem() > 0) {
                ViewHelper.replaceAction(viewPager2, new ActionInfo(previousId), null, previousAction);
            }
            return;
        }
        // Vertical orientation: PageDown moves to the next item and PageUp to the previous one,
        // whatever the layout direction.
        if (viewPager2.getCurrentItem() < itemCount - 1) {
            ViewHelper.replaceAction(viewPager2, new ActionInfo(android.R.id.accessibilityActionPageDown), null, nextAction);
        }
        if (viewPager2.getCurrentItem() > 0) {
            ViewHelper.replaceAction(viewPager2, new ActionInfo(android.R.id.accessibilityActionPageUp), null, previousAction);
        }
    }

    /**
     * Inflates without attaching to viewGroup, then looks up the required children in order:
     * container, icon, title. viewId always names the child being searched for, so the exception
     * names the first one missing. On success, the kind-21 holder stores the root, container, icon
     * and title in first to fourth.
     */
    public static SharedHolder inflateWidgetItem(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.widget_list_item, viewGroup, false);
        int viewId = R.id.widget_item_container;
        LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildById(R.id.widget_item_container, inflate);
        if (linearLayout != null) {
            viewId = R.id.widget_item_icon;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findChildById(R.id.widget_item_icon, inflate);
            if (appCompatImageView != null) {
                viewId = R.id.widget_item_title;
                TextView textView = (TextView) ViewFinder.findChildById(R.id.widget_item_title, inflate);
                if (textView != null) {
                    return new SharedHolder((LinearLayout) inflate, linearLayout, appCompatImageView, textView, 21);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }

    /**
     * Kind 19: first and fourth are the two EditTexts, second the inner LinearLayout and third the
     * TextView.
     */
    public SharedHolder(LinearLayout linearLayout, EditText editText, LinearLayout linearLayout2, TextView textView, EditText editText2) {
        kind = 19;
        this.first = editText;
        this.second = linearLayout2;
        this.third = textView;
        this.fourth = editText2;
    }

    /**
     * Creates one jk lazily while holding the lock in first and reuses it on later calls, whose
     * arguments are then ignored. It uses the application context and falls back to context only
     * when that is null. The string argument comes from AdsFlags under flag ve.a.
     */
    public jk getAdInstance(Context context, VersionInfoParcel versionInfoParcel, wh0 reporter) {
        jk client;
        synchronized (first) {
            if ((jk) third == null) {
                Context applicationContext = context.getApplicationContext();
                Context appContext = applicationContext != null ? applicationContext : context;
                re_2 flag = ve.a;
                String adUnit = (String) AdsFlags.instance.store.get(flag);
                third = new jk(appContext, versionInfoParcel, adUnit, reporter);
            }
            client = (jk) third;
        }
        return client;
    }

    /**
     * Same lazy pattern as getAdInstance, but locked on second, stored in fourth, with its string
     * from l11.u.o(); the two clients are separate and guarded by different locks.
     */
    public jk getDefaultAdInstance(Context context, VersionInfoParcel versionInfoParcel, wh0 reporter) {
        jk client;
        synchronized (second) {
            if ((jk) fourth == null) {
                Context applicationContext = context.getApplicationContext();
                fourth = new jk(applicationContext != null ? applicationContext : context,
                        versionInfoParcel, (String) l11.u.o(), reporter);
            }
            client = (jk) fourth;
        }
        return client;
    }

    /**
     * Acts only if callback owns the current record; removing the Handler's messages for that
     * record token cancels its pending dismiss timeout, and the paused flag stops a second pause
     * from doing anything.
     */
    public void pauseCallback(NoticeCallback callback) {
        Object lock = first;
        synchronized (lock) {
            if (isCurrent(callback)) {
                NoticeRecord record = (NoticeRecord) this.third;
                if (!record.paused) {
                    record.paused = true;
                    ((Handler) second).removeCallbacksAndMessages(record);
                }
            }
        }
    }

    /**
     * Restarts the timeout through scheduleDismiss, which uses the record's full duration rather
     * than the time left when it was paused.
     */
    public void resumeCallback(NoticeCallback callback) {
        Object lock = first;
        synchronized (lock) {
            if (isCurrent(callback)) {
                NoticeRecord record = (NoticeRecord) this.third;
                if (record.paused) {
                    record.paused = false;
                    scheduleDismiss(record);
                }
            }
        }
    }

    /**
     * Compares by identity with the weakly held callback, so it is false when there is no current
     * record, when callback is null, or when the referent has been collected.
     */
    public boolean isCurrent(NoticeCallback callback) {
        NoticeRecord record = (NoticeRecord) this.third;
        return record != null && callback != null && record.callbackRef.get() == callback;
    }

    /**
     * Returns false without touching the Handler when the callback has been collected; otherwise
     * it cancels the record's timeout and posts what=1 with event as arg1 and callback.target as
     * obj to NoticeBar.handler.
     */
    public boolean sendCallback(NoticeRecord record, int event) {
        NoticeCallback callback = (NoticeCallback) record.callbackRef.get();
        if (callback == null) {
            return false;
        }
        ((Handler) this.second).removeCallbacksAndMessages(record);
        Handler handler = NoticeBar.handler;
        handler.sendMessage(handler.obtainMessage(1, event, 0, callback.target));
        return true;
    }

    /**
     * Duration -2 posts nothing, so the record stays until it is dismissed some other way;
     * positive durations are used as milliseconds.
     */
    public void scheduleDismiss(NoticeRecord record) {
        int duration = record.duration;
        if (duration == -2) {
            return;
        }
        // Non-positive durations other than -2 map to the fixed default lengths
        if (duration <= 0) {
            // Example: -1 gives 1500 ms, while 0 or -7 give 2750 ms.
            if (duration == -1) {
                duration = 1500;
            } else {
                duration = 2750;
            }
        }
        Handler handler = (Handler) second;
        // Removing earlier messages for this record first means each record has at most one
        // pending dismiss message.
        handler.removeCallbacksAndMessages(record);
        handler.sendMessageDelayed(Message.obtain(handler, 0, record), duration);
    }

    /**
     * Promotes the queued record in fourth to current in third and empties the queue slot. It
     * posts what=0 with the callback's target to NoticeBar.handler. If the callback has already
     * been collected, the current slot is cleared again and nothing is shown.
     */
    public void showNext() {
        NoticeRecord next = (NoticeRecord) fourth;
        if (next != null) {
            third = next;
            fourth = null;
            NoticeCallback callback = (NoticeCallback) next.callbackRef.get();
            if (callback != null) {
                Handler handler = NoticeBar.handler;
                handler.sendMessage(handler.obtainMessage(0, callback.target));
            } else {
                third = null;
            }
        }
    }

    /**
     * Kind 14: fourth holds the component, first a DispatchCallback built on it, and second a
     * CallbackBridge linking this holder to it.
     */
    public SharedHolder(AdCallbackAdapter appComponent) {
        kind = 14;
        this.fourth = appComponent;
        this.first = new DispatchCallback(appComponent, 19);
        this.second = new CallbackBridge(this, appComponent);
    }

    /**
     * Fills builder from the slots. A copy of the H() submessage gets first and is written back
     * with A; a copy of the I() submessage gets second and third and is written back with C;
     * fourth is set with F. Each write is preceded by e() on the builder being changed, and new
     * fields should keep that order.
     */
    @Override
    public void d(ke_2 builder) {
        m11 settings = (qc_2) ((le_2) builder.y).H().n();
        settings.e();
        rc_2.y((rc_2) settings.y, (pc_2) this.first);

        builder.e();
        le_2.A((le_2) builder.y, (rc_2) settings.c());

        m11 details = (ge) ((le_2) builder.y).I().n();
        details.e();
        he.y((he) details.y, (String) second);

        gd_2 detail = (gd_2) third;
        details.e();
        he.z((he) details.y, detail);

        builder.e();
        le_2.C((le_2) builder.y, (he) details.c());

        builder.e();
        le_2.F((le_2) builder.y, (String) fourth);
    }

    /**
     * Registers the reference with the queue in third, so its key can be processed by
     * removeAndNotify after collection. A reference this replaces has its resource nulled and is
     * cleared, so removeAndNotify does nothing for it.
     */
    public synchronized void trackPending(RestartDialogFragment key, CachedResource resource) {
        ResourceReference reference = new ResourceReference(key, resource, (ReferenceQueue) this.third);
        ResourceReference previous = (ResourceReference) ((HashMap) this.second).put(key, reference);
        if (previous != null) {
            previous.resource = null;
            previous.clear();
        }
    }

    /**
     * The map removal and field reads happen under this lock, but the listener in fourth is called
     * outside it, so the listener can call back into this holder without blocking. Non-cacheable
     * references, and those whose resource was nulled, are only removed.
     */
    public void removeAndNotify(ResourceReference reference) {
        ResourceData data;
        synchronized (this) {
            ((HashMap) second).remove(reference.key);
            if (!reference.cacheable || (data = reference.resource) == null) {
                return;
            }
        }
        // The released data is wrapped again with the same key and listener before being handed to
        // onReleased.
        CachedResource resource = new CachedResource(data, true, false, reference.key, (ResourceListener) fourth);
        ((ResourceListener) fourth).onReleased(reference.key, resource);
    }

    /**
     * With no statements it returns n_2.m. Otherwise each statement is converted by o0_2.b, o0_2.g
     * is applied to the scope in third, and a q_2 or o_2 result is passed to the registry's B with
     * the given scope. Only the last statement's result is returned.
     */
    public n_2 evaluate(op scope, f4_2... statements) {
        n_2 result = n_2.m;
        for (f4_2 statement : statements) {
            result = o0_2.b(statement);
            o0_2.g((op) this.third);
            if (result instanceof q_2 || result instanceof o_2) {
                result = ((q4_2) this.first).B(scope, result);
            }
        }
        return result;
    }

    public SharedHolder(AppHandle app, FirebaseInstallationsApi firebaseInstallationsApi, FetchHandler fetchHandler, CacheClient cacheClient, Context context, String str, MetadataClient metadataClient, ScheduledExecutorService scheduledExecutorService) {
        // The same LinkedHashSet is stored in first and passed to RealtimeClient, so listeners
        // added through first are seen by the client in insertion order, without duplicates.
        kind = 22;
        LinkedHashSet listeners = new LinkedHashSet<>();
        first = listeners;
        second = new RealtimeClient(app, firebaseInstallationsApi, fetchHandler, cacheClient, context, str, listeners, metadataClient, scheduledExecutorService);
        third = firebaseInstallationsApi;
        fourth = scheduledExecutorService;
    }

    /**
     * Stops the view's animation, ends its pending transition in the parent in second so the
     * parent can let go of it, then calls e() on third; the last step is checked against VERBOSE
     * (2) logging for FragmentManager.
     */
    @Override
    public void onCancel() {
        View view = (View) first;
        view.clearAnimation();
        ((ViewGroup) second).endViewTransition(view);
        ((f_2) third).e();
        if (Log.isLoggable("FragmentManager", 2)) {
            Objects.toString((x0_2) fourth);
        }
    }

    /**
     * Resolves every dependency from its provider on each call, so each call builds a new
     * TransportTaskRunner; third is a LazyValue and the others are InstanceProviders.
     */
    @Override
    public Object get() {
        Executor executor = (Executor) ((InstanceProvider) first).get();
        BackendLookup backends = (BackendLookup) ((InstanceProvider) second).get();
        TransportJobScheduler scheduler = (TransportJobScheduler) ((LazyValue) third).get();
        PersistedEventStore eventStore = (PersistedEventStore) ((InstanceProvider) fourth).get();
        return new TransportTaskRunner(executor, backends, scheduler, eventStore);
    }

    /**
     * Stores the four arguments in order: o in first through o3 in fourth.
     */
    public SharedHolder(Object o, Object o1, Object o2, Object o3, int kind) {
        this.kind = kind;
        this.first = o;
        this.second = o1;
        this.third = o2;
        this.fourth = o3;
    }

    // The first argument is stored last
    public SharedHolder(Object o, Object o1, Object o2, Object o3, int kind, boolean rotated) {
        this.kind = kind;
        this.first = o1;
        this.second = o2;
        this.third = o3;
        this.fourth = o;
    }

    // Holds further requests with the same cache key while one is in flight
    public SharedHolder(q6_2 dispatcher, PriorityBlockingQueue priorityBlockingQueue, s9 s9Value) {
        // first maps a cache key to its waiting requests (null while one is in flight with none
        // waiting); second is the dispatcher that is interrupted on failure; third is the queue
        // that resendWaiting puts requests on.
        kind = 3;
        this.first = new HashMap<>();
        this.fourth = s9Value;
        this.second = dispatcher;
        this.third = priorityBlockingQueue;
    }

    /**
     * Makes new HashMaps from registry's maps, so registering here adds entries without changing
     * registry's own maps, although the entries are shared.
     */
    public SharedHolder(rw0 registry) {
        kind = 12;
        this.first = new HashMap<>(registry.a);
        this.second = new HashMap<>(registry.b);
        this.third = new HashMap<>(registry.c);
        this.fourth = new HashMap<>(registry.d);
    }

    public SharedHolder(bp0 source, nf0 nf0Value, eg0 eg0Value, eg0 eg0Value2) {
        this.kind = 10;
        lo0 wrapped;
        // A null source falls back to bp0.J; otherwise source is wrapped with lo0.u.
        if (source != null) {
            wrapped = lo0.u(source);
        } else {
            jo0 empty = lo0.y;
            wrapped = bp0.J;
        }
        this.first = wrapped;
        this.second = nf0Value;
        this.third = eg0Value;
        this.fourth = eg0Value2;
    }

    /**
     * second keeps the caller's array; third and fourth are new arrays of adapter.count entries,
     * all false at first.
     */
    public SharedHolder(TriggerAdapter adapter, boolean[] selected) {
        kind = 23;
        this.first = adapter;
        this.second = selected;
        int count = adapter.count;
        this.third = new boolean[count];
        this.fourth = new boolean[count];
    }

    /**
     * Checks happen in this order: parameters present, both keys present, AES key length equals
     * parameters.a, HMAC key length equals parameters.b, and an ID in fourth exactly when the
     * parameters need one. Example: parameters.a of 16 with a 32-byte AES key throws "AES key size
     * mismatch" before the HMAC key is checked.
     */
    public dt0 build() throws GeneralSecurityException {
        jt0 parameters = (jt0) first;
        if (parameters == null) {
            throw new GeneralSecurityException("Cannot build without parameters");
        }
        rf0 aesKey = (rf0) second;
        rf0 hmacKey;
        if (aesKey == null || (hmacKey = (rf0) this.third) == null) {
            throw new GeneralSecurityException("Cannot build without key material");
        }
        int aesLength = ((o01) aesKey.y).a.length;
        if (parameters.a != aesLength) {
            throw new GeneralSecurityException("AES key size mismatch");
        }
        int hmacLength = ((o01) hmacKey.y).a.length;
        if (parameters.b != hmacLength) {
            throw new GeneralSecurityException("HMAC key size mismatch");
        }
        if (parameters.a() && ((Integer) fourth) == null) {
            throw new GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement");
        }
        if (!((jt0) this.first).a() && ((Integer) fourth) != null) {
            throw new GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement");
        }
        // The output prefix depends on the variant: e gets the fixed zv0.a, d gets zv0.a(id) and c
        // gets zv0.b(id); any other variant throws IllegalStateException.
        it0 variant = ((jt0) first).e;
        o01 outputPrefix;
        if (variant == it0.e) {
            outputPrefix = zv0.a;
        } else if (variant == it0.d) {
            outputPrefix = zv0.a((Integer) fourth);
        } else {
            if (variant != it0.c) {
                throw new IllegalStateException("Unknown AesCtrHmacAeadParameters.Variant: ".concat(String.valueOf(((jt0) first).e)));
            }
            outputPrefix = zv0.b((Integer) fourth);
        }
        return new dt0((jt0) first, (rf0) second, (rf0) this.third, outputPrefix, (Integer) this.fourth);
    }

    /**
     * Keyed by serializer.a together with lw0.class. Registering again with a serializer that is
     * equal in both directions does nothing; a non-equal one throws and leaves the map as it was.
     */
    public void registerSerializer(kv0 serializer) throws GeneralSecurityException {
        qw0 index = new qw0(serializer.a, lw0.class);
        HashMap map = (HashMap) this.first;
        if (map.containsKey(index)) {
            kv0 existing = (kv0) map.get(index);
            if (!existing.equals(serializer) || !serializer.equals(existing)) {
                throw new GeneralSecurityException("Attempt to register non-equal serializer for already existing object of type: "
                        .concat(index.toString()));
            }
        } else {
            map.put(index, serializer);
        }
    }

    /**
     * Same rule as registerSerializer, for iv0 parsers in second, keyed by lw0.class together with
     * parser.a.
     */
    public void registerParser(iv0 parser) throws GeneralSecurityException {
        Class<lw0> keyType = lw0.class;
        o01 serializationType = parser.a;
        pw0 index = new pw0(keyType, serializationType);
        HashMap map = (HashMap) second;
        if (map.containsKey(index)) {
            iv0 existing = (iv0) map.get(index);
            if (!existing.equals(parser) || !parser.equals(existing)) {
                String message = "Attempt to register non-equal parser for already existing object of type: "
                        .concat(index.toString());
                throw new GeneralSecurityException(message);
            }
        } else {
            map.put(index, parser);
        }
    }

    /**
     * Same rule, for cw0 serializers in third, keyed with mw0.class.
     */
    public void registerSerializer(cw0 serializer) throws GeneralSecurityException {
        qw0 index = new qw0(serializer.a, mw0.class);
        HashMap map = (HashMap) third;
        if (map.containsKey(index)) {
            cw0 existing = (cw0) map.get(index);
            if (!existing.equals(serializer) || !serializer.equals(existing)) {
                throw new GeneralSecurityException("Attempt to register non-equal serializer for already existing object of type: "
                        .concat(index.toString()));
            }
        } else {
            map.put(index, serializer);
        }
    }

    /**
     * Same rule, for aw0 parsers in fourth, keyed with mw0.class.
     */
    public void registerParser(aw0 parser) throws GeneralSecurityException {
        Class<mw0> keyType = mw0.class;
        o01 serializationType = parser.a;
        pw0 index = new pw0(keyType, serializationType);
        HashMap map = (HashMap) fourth;
        if (map.containsKey(index)) {
            aw0 existing = (aw0) map.get(index);
            if (!existing.equals(parser) || !parser.equals(existing)) {
                String message = "Attempt to register non-equal parser for already existing object of type: "
                        .concat(index.toString());
                throw new GeneralSecurityException(message);
            }
        } else {
            map.put(index, parser);
        }
    }

    /**
     * Returns true when the request was put on hold and must not be sent, false when the caller
     * should send it. Example: request A with key k returns false and leaves {k: null}; request B
     * with k then returns true and leaves {k: [B]}.
     */
    public synchronized boolean addOrHold(w6_2 request) {
        String cacheKey = request.b();
        if (((HashMap) first).containsKey(cacheKey)) {
            List waiting = (List) ((HashMap) first).get(cacheKey);
            // A null entry means one request is in flight with nobody waiting, so the first waiter
            // creates the list.
            if (waiting == null) {
                waiting = new ArrayList();
            }
            request.d("waiting-for-response");
            waiting.add(request);
            ((HashMap) first).put(cacheKey, waiting);
            if (b7_2.a) {
                b7_2.c("Request for cacheKey=%s is in flight, putting on hold.", cacheKey);
            }
            return true;
        }
        ((HashMap) first).put(cacheKey, null);
        // Linking the request to this holder under the request's own lock lets it call back here
        // once it finishes.
        synchronized (request.J) {
            request.P = this;
        }
        if (b7_2.a) {
            b7_2.c("new request, sending to network %s", cacheKey);
        }
        return false;
    }

    /**
     * Example: with {k: [B, C]}, B is resent and {k: [C]} stays, so k is still in flight. With no
     * waiters the entry is simply removed, so the next addOrHold for k is sent at once.
     */
    public synchronized void resendWaiting(w6_2 request) {
        String cacheKey = request.b();
        List list = (List) ((HashMap) first).remove(cacheKey);
        if (list != null && !list.isEmpty()) {
            if (b7_2.a) {
                b7_2.b("%d waiting requests for cacheKey=%s; resend to network", Integer.valueOf(list.size()), cacheKey);
            }
            w6_2 next = (w6_2) list.remove(0);
            ((HashMap) first).put(cacheKey, list);
            synchronized (next.J) {
                next.P = this;
            }
            try {
                ((java.util.concurrent.BlockingQueue) third).put(next);
            } catch (InterruptedException e) {
                b7_2.a("Couldn't add request to queue. %s", e.toString());
                Thread.currentThread().interrupt();
                q6_2 dispatcher = (q6_2) second;
                dispatcher.I = true;
                dispatcher.interrupt();
            }
        }
    }

    /**
     * Kind 5 only logs the Uri in third, and kind 6 posts a wr task to the executor from fourth.
     * The default path first checks flag ve.u5. Under the loader's lock it stores the converted
     * error, notifies, and, when loader.m is set, calls e() and passes the counter value read
     * under the counter's own lock to f1. It then reports the failure through the tracker in first
     * when tf_2.c is on and a tracker exists, or otherwise through the loader's reporter.
     */
    @Override
    public void p(Throwable error) {
        switch (kind) {
            case 5:
                AdLog.warn("Failed to parse gmsg params for: ".concat(String.valueOf((Uri) this.third)));
                return;
            case 6: {
                nq executor = ((dv) fourth).e;
                CallbackAction action = (CallbackAction) third;
                qi0 request = (qi0) first;
                String str = (String) second;
                executor.a(new wr(this, error, request, str, action));
                return;
            }
            default: {
                re_2 flag = ve.u5;
                if ((Boolean) AdsFlags.instance.store.get(flag)) {
                    AdsRuntime.update();
                }
                synchronized ((ue0) this.fourth) {
                    zze adError = gj0.s(error, ((hx) ((bu) this.third).H0.zzb()).l);
                    ((ue0) this.fourth).n = adError;
                    ((oy) ((bu) this.third).u0.zzb()).L(adError);
                    dj0.D(adError.x, error, "BannerAdLoader.onFailure");
                    ue0 loader = (ue0) this.fourth;
                    if (loader.m) {
                        loader.e();
                        ue0 current = (ue0) this.fourth;
                        nz listener = current.h;
                        xz counter = current.j;
                        int count;
                        synchronized (counter) {
                            count = counter.x;
                        }
                        listener.f1(count);
                    }
                    vh0 tracker;
                    if ((Boolean) tf_2.c.o() && (tracker = (vh0) this.first) != null) {
                        tracker.c(adError);
                        sh0 event = (sh0) this.second;
                        event.h(error);
                        event.i(false);
                        tracker.a(event);
                        tracker.h();
                    } else {
                        wh0 reporter = ((ue0) this.fourth).i;
                        sh0 event = (sh0) this.second;
                        event.j(adError);
                        event.h(error);
                        event.i(false);
                        reporter.b(event.d());
                    }
                }
                return;
            }
        }
    }

    /**
     * Success counterpart of p: kind 5 passes the result map with first and second to ct.p, and
     * kind 6 posts a cv task. The default path, under the loader's lock, calls c() when m is set,
     * then reports the response fields through the tracker or the reporter, using the same test as
     * p, with the event marked as successful.
     */
    @Override
    public void a(Object result) {
        switch (kind) {
            case 5: {
                Map map = (Map) result;
                ((ct) this.fourth).p(map, (List) this.first, (String) this.second);
                return;
            }
            case 6: {
                String str = (String) result;
                nq executor = ((dv) this.fourth).e;
                CallbackAction action = (CallbackAction) this.third;
                qi0 request = (qi0) this.first;
                executor.a(new cv(request, str, action, 0));
                return;
            }
            default: {
                ue0 loader = (ue0) this.fourth;
                ww response = (aw) result;
                synchronized (loader) {
                    ue0 current = (ue0) this.fourth;
                    if (current.m) {
                        current.c();
                    }
                    vh0 tracker;
                    if ((Boolean) tf_2.c.o() && (tracker = (vh0) this.first) != null) {
                        tracker.g(response.a.b);
                        tracker.e(response.f.x);
                        sh0 event = (sh0) this.second;
                        event.i(true);
                        tracker.a(event);
                        tracker.h();
                    } else {
                        wh0 reporter = ((ue0) this.fourth).i;
                        sh0 event = (sh0) this.second;
                        event.g(response.a.b);
                        event.z(response.f.x);
                        event.i(true);
                        reporter.b(event.d());
                    }
                }
                return;
            }
        }
    }
}
