/*
 * A multi-purpose helper whose four slots, target, extra, state and initialized, hold different
 * objects depending on which constructor or factory built it. Built by create, it sends report
 * records through a Task chain. Built by getInstance, it lists launcher apps and shortcut groups
 * from the PackageManager. The op constructor, or numColumns 12, assembles a Custom Tabs VIEW
 * intent, and the DiskCache constructor makes it the editor of one cache entry. Each method casts
 * the slots to the types its own constructor stored, so calling it on an instance built another
 * way fails with a ClassCastException or NullPointerException.
 */
package app.ads;

import android.app.ActivityOptions;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.Spatializer;
import android.net.Uri;
import android.opengl.Matrix;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Trace;
import android.text.TextUtils;

import androidx.appcompat.widget.j3_2;

import app.analytics.Logger2;
import app.io.stream.Provider;
import app.overlay.model.SidebarIcon;
import com.google.android.gms.internal.ads.al0;
import com.google.android.gms.internal.ads.am;
import com.google.android.gms.internal.ads.bp0;
import com.google.android.gms.internal.ads.cb0;
import com.google.android.gms.internal.ads.fo0;
import com.google.android.gms.internal.ads.i80;
import com.google.android.gms.internal.ads.j70;
import com.google.android.gms.internal.ads.lb1;
import com.google.android.gms.internal.ads.lo0;
import com.google.android.gms.internal.ads.m11;
import com.google.android.gms.internal.ads.mb1;
import com.google.android.gms.internal.ads.of0;
import com.google.android.gms.internal.ads.op;
import com.google.android.gms.internal.ads.p6;
import com.google.android.gms.internal.ads.qb1;
import com.google.android.gms.internal.ads.r6_2;
import com.google.android.gms.internal.ads.rb1;
import com.google.android.gms.internal.ads.tb1;
import com.google.android.gms.internal.ads.u90;
import com.google.android.gms.internal.ads.wb1;
import com.google.android.gms.internal.ads.x7;
import com.google.android.gms.internal.ads.z60;
import com.google.android.gms.internal.ads.zzapv;
import com.google.android.gms.internal.measurement.x4_2;
import customtabs.ActivityOptionsConfig;
import customtabs.ActivityOptionsFactory;
import customtabs.LocaleHeaders;
import customtabs.SessionBinder;
import diskcache.CacheEntry;
import diskcache.DiskCache;
import p4.AppListAdapter;
import metadata.LimitedKeyMap;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.RegistryAccess;
import reporting.ReportContinuation;
import sorting.EntryComparator;
import tabs.TabsOptions;
import taskflow.AppAction;
import com.google.android.gms.tasks.Task;
import taskflow.TaskSource;
import tasks.DeferredTask;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public final class AppLauncher implements Provider, tb1 {
    /**
     * Main object of the current role, such as the Context, the Custom Tabs Intent or the
     * CacheEntry; each method casts it to the type it expects.
     */
    public Object target;
    /**
     * Role-dependent flag: the instant-apps extra for Custom Tabs, the logging switch for reports,
     * the recursion guard in get, the pending-changes flag in takeChangedIndices, and set after
     * getShortcuts.
     */
    public boolean initialized = false;
    /**
     * Shared instance for getInstance; it keeps the Context of the first call.
     */
    public static AppLauncher instance;

    /**
     * Written into every record sendReport builds; volatile so each call reads the latest value
     * written from any thread.
     */
    public static volatile int launchMode = 1;

    /**
     * numColumns 12 prepares a Custom Tabs VIEW intent with TabsOptions(28) and instant apps
     * enabled; any other value sets up two 16-float 4x4 matrices and a u90(1) in state.
     */
    public AppLauncher(int numColumns, boolean noScroll) {
        super();
        switch (numColumns) {
            case 12:
                target = new Intent("android.intent.action.VIEW");
                extra = new TabsOptions(28);
                initialized = true;
                return;
            default:
                target = new float[16];
                extra = new float[16];
                state = new u90(1);
                return;
        }
    }

    /**
     * Holds only the given zzapv in state; the other slots are cleared.
     */
    public AppLauncher(zzapv source) {
        initialized = false;
        target = null;
        extra = null;
        state = source;
    }

    public AppLauncher() {}

    /**
     * Second slot, for example the report executor, the cached launcher app list, TabsOptions or
     * the written-value flags of a cache edit.
     */
    public Object extra;
    /**
     * Third slot, for example the report Task, the shortcut groups, ActivityOptions or the owning
     * DiskCache.
     */
    public Object state;

    /**
     * Starts the work that completes the task before any report is sent: z60 with the context when
     * logging is enabled, j70 otherwise. sendReport chains its continuations onto that task on the
     * same executor. It skips building records when loggingEnabled was false.
     */
    public static AppLauncher create(Context context, ExecutorService executorService, boolean loggingEnabled) {
        TaskSource taskCompletionSource = new TaskSource();
        if (loggingEnabled) {
            executorService.execute(new z60(context, taskCompletionSource));
        } else {
            executorService.execute(new j70(taskCompletionSource, 14));
        }
        Task task = taskCompletionSource.task;
        AppLauncher launcher = new AppLauncher();
        launcher.target = context;
        launcher.extra = executorService;
        launcher.state = task;
        launcher.initialized = loggingEnabled;
        return launcher;
    }

    // Keeps only the rotation around the Y axis taken from the given matrix.
    public static void buildRotationMatrix(float[] result, float[] matrix) {
        Matrix.setIdentityM(result, 0);
        // Example: matrix[8]=3 and matrix[10]=4 give sqrt 5, so result[0]=result[10]=0.8,
        // result[2]=0.6 and result[8]=-0.6. Indices 8 and 10 are rows 0 and 2 of the third column
        // in the column-major layout; if both are 0 the divisions give NaN.
        float sqrt = (float) Math.sqrt((matrix[10] * matrix[10]) + (matrix[8] * matrix[8]));
        float f = matrix[10] / sqrt;
        result[0] = f;
        result[2] = matrix[8] / sqrt;
        result[8] = -matrix[8] / sqrt;
        result[10] = f;
    }

    /**
     * Lazily creates the shared launcher around the first Context passed; later calls return it
     * unchanged and ignore their argument.
     */
    public static AppLauncher getInstance(Context context) {
        if (instance == null) {
            AppLauncher launcher = new AppLauncher();
            launcher.initialized = false;
            launcher.target = context;
            launcher.extra = null;
            instance = launcher;
        }
        return instance;
    }

    @Override
    public bp0 e(int rendererIndex, am group, int[] supports) {
        wb1 selector = (wb1) target;
        lb1 filter = new lb1(selector);
        int mixedSupport = ((int[]) state)[rendererIndex];
        al0.o(4, "initialCapacity");
        Object[] items = new Object[4];
        int trackIndex = 0;
        int size = 0;
        // Starts with room for 4 items. fo0.i gives the capacity for newSize, and the array is
        // copied only when that is larger than the current length; lo0.s then receives the count
        // and the array.
        while (trackIndex < group.a) {
            int support = supports[trackIndex];
            qb1 parameters = (qb1) extra;
            boolean flag = initialized;
            mb1 trackInfo = new mb1(rendererIndex, group, trackIndex, parameters, support, flag, filter);
            int length = items.length;
            int newSize = size + 1;
            int capacity = fo0.i(length, newSize);
            if (capacity > length) {
                items = Arrays.copyOf(items, capacity);
            }
            items[size] = trackInfo;
            trackIndex++;
            size = newSize;
        }
        return lo0.s(size, items);
    }

    /**
     * An unknown package is not an error: the returned SidebarIcon then has neither label nor
     * package name set, and null is never returned.
     */
    public SidebarIcon loadAppEntry(String packageName) {
        Context ctx = (Context) AppLauncher.this.target;
        PackageManager packageManager = ctx.getPackageManager();
        ApplicationInfo applicationInfo;
        try {
            applicationInfo = packageManager.getApplicationInfo(packageName, 0);
        }
        catch (PackageManager.NameNotFoundException e) {
            applicationInfo = null;
        }

        SidebarIcon SidebarIcon = new SidebarIcon();
        if (applicationInfo != null) { // application info found
            SidebarIcon.subtitle = applicationInfo.loadLabel(ctx.getPackageManager()).toString();
            SidebarIcon.packageName = applicationInfo.packageName;
        }

        return SidebarIcon;
    }

    /**
     * Resolves the activity that handles the home intent, using only default-category matches; the
     * result is dereferenced at once, so this expects the system to resolve one.
     */
    public ResolveInfo getHomeActivity() {
        final Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.HOME");
        final ResolveInfo res =
                ((Context) AppLauncher.this.target)
                        .getPackageManager()
                        .resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        String homePackage = res.activityInfo.packageName;
        if (homePackage != null && !homePackage.equals("android")) {
            String packageName = res.activityInfo.packageName;
        }
        return res;
    }

    /**
     * initialized is set before building, so a nested call made while the registry is created
     * throws. It is reset when building ends, whether or not building succeeded.
     */
    @Override
    public Object get() {
        if (initialized) {
            throw new IllegalStateException(
                    "Recursive Registry initialization!"
                            + " In your AppGlideModule and LibraryGlideModules,"
                            + " Make sure you're using the provided Registry rather calling glide.getRegistry()!");
        }

        initialized = true;

        // The trace section's start and end pair up through the finally block, so the section
        // closes even when createRegistry throws.
        Trace.beginSection("Glide registry");
        try {

            // target must hold the Glide instance, extra the List and state the AppGlideModule
            // passed on to RegistryAccess.createRegistry.
            return RegistryAccess.createRegistry((com.bumptech.glide.Glide) target, (List) extra, (AppGlideModule) state);

        }
        finally {

            initialized = false;
            Trace.endSection();
        }

    }

    /**
     * Builds the list once and caches it in extra, and later calls return the cached list. The
     * home activity is added first, followed by each launcher activity, and then the whole list is
     * sorted. The home entry therefore ends up wherever AppEntryComparator puts it, and the home
     * package can appear twice.
     */
    public ArrayList getLauncherApps() {

        synchronized (this) {

            if (extra == null) {
                try {
                    Context ctx = (Context) AppLauncher.this.target;
                    PackageManager packageManager = ctx.getPackageManager();
                    final Intent i = new Intent(Intent.ACTION_MAIN, null);
                    i.addCategory(Intent.CATEGORY_LAUNCHER);
                    List<ResolveInfo> allApps = packageManager.queryIntentActivities(i, 0);
                    ArrayList holdApps = new ArrayList();
                    ResolveInfo home = getHomeActivity();
                    SidebarIcon SidebarIcon = new SidebarIcon();
                    SidebarIcon.title = home.activityInfo.name;
                    SidebarIcon.subtitle = home.loadLabel(packageManager).toString();
                    SidebarIcon.packageName = home.activityInfo.packageName;
                    holdApps.add(SidebarIcon);

                    if (!com.bumptech.glide.f_2.Q(allApps)) {
                        for (ResolveInfo resolveInfo : allApps) {
                            SidebarIcon appEntry = new SidebarIcon();
                            appEntry.title = resolveInfo.activityInfo.name;
                            appEntry.subtitle = resolveInfo.loadLabel(packageManager).toString();
                            appEntry.packageName = resolveInfo.activityInfo.packageName;
                            holdApps.add(appEntry);
                        }
                    }

                    // Re-entering the monitor this thread already holds is allowed, so this inner
                    // block adds no further locking.
                    synchronized (this) {
                        Collections.sort(holdApps, new AppEntryComparator());
                    }

                    extra = holdApps;
                }
                catch (RuntimeException e) {
                    Logger2.INSTANCE.logError(AppLauncher.class.getSimpleName(), "Too many apps", e, true);
                    new Handler(Looper.getMainLooper()).post(new DeferredTask(AppLauncher.this, 26));
                }
            }

            return (ArrayList) extra;
        }
    }

    // Groups the shortcut activities by package, one group per package.
    public synchronized ArrayList getShortcuts() {

       // The list is rebuilt when it is absent or empty, so a device with no shortcut activities
       // is queried again on every call.
       if (state == null || ((ArrayList<v4.ShortcutInfo>) state).isEmpty()) {

            final Intent i = new Intent(Intent.ACTION_CREATE_SHORTCUT, null);

            Context ctx = (Context) AppLauncher.this.target;
            PackageManager packageManager = ctx.getPackageManager();
            List<ResolveInfo> infos = packageManager.queryIntentActivities(i, 0);
            state = new ArrayList<v4.ShortcutInfo>();

            if (infos != null && infos.size() > 0) {

                for (ResolveInfo info : infos) {

                    try {

                        SidebarIcon sidebarIcon = new SidebarIcon();
                        Drawable iconDrawable = info.loadIcon(packageManager);
                        sidebarIcon.icon = iconDrawable;
                        sidebarIcon.title = info.activityInfo.name;
                        sidebarIcon.subtitle = info.loadLabel(packageManager).toString();
                        sidebarIcon.packageName = info.activityInfo.packageName;
                        sidebarIcon.item = new AppAction(info.activityInfo, packageManager);

                        String titleCmp = sidebarIcon.packageName;

                        v4.ShortcutInfo ent = null;
                        // Linear search over the groups built so far. The first activity of a
                        // package creates its group, using that application's label and a Bitmap
                        // of this activity's icon.
                        for (Object existing : (ArrayList) state) {
                            if (((v4.ShortcutInfo) existing).packageName.equals(titleCmp)) {
                                ent = (v4.ShortcutInfo) existing;
                                break;
                            }
                        }

                        if (ent == null) {
                            Bitmap icon = com.bumptech.glide.f_2.o(info.loadIcon(packageManager));
                            ent = new v4.ShortcutInfo(info.activityInfo.applicationInfo.loadLabel(packageManager).toString(), icon);
                            ent.packageName = sidebarIcon.packageName;
                            ((ArrayList) state).add(ent);
                        }

                        ent.entries.add(sidebarIcon);
                    }
                    catch (Exception e1) {
                        Logger2.INSTANCE.logError(AppLauncher.class.getSimpleName(), "Error setting shortcut app icon", e1, true);
                    }
                }
            }

            // Entries inside each group are sorted, but the groups themselves stay in query order.
            for (v4.ShortcutInfo ent : (ArrayList<v4.ShortcutInfo>) state) {
                Collections.sort(ent.entries, new EntryComparator(8));
            }
       }

        // Set on every return, whether the list was rebuilt or cached.
        initialized = true;
        return (ArrayList) state;
    }

    // Per index: 1 = became positive, 2 = stopped being positive, 0 = unchanged.
    public int[] takeChangedIndices() {
        synchronized (this) {
            // Returns null when nothing is pending. Otherwise target holds the long[] values,
            // extra the boolean[] of last positive flags and state the int[] output, each at least
            // as long as target.
            if (!initialized) {
                return null;
            }
            long[] changed = (long[]) target;
            int[] changes = (int[]) state;
            int i = 0;
            for (long element : changed) {
                // Example: with last flags false, true, true and values 3, 0, 5, the results are
                // 1, 2, 0 and the flags become true, false, true.
                changes[i] = (element > 0) != ((boolean[]) extra)[i] ? (element > 0 ? 1 : 2) : 0;
                ((boolean[]) extra)[i] = element > 0;
                i++;
            }
            // Clears the pending flag, so a second call returns null until it is set again; a
            // clone is returned so later calls do not overwrite what the caller holds.
            initialized = false;
            return (int[]) ((int[]) state).clone();
        }
    }

    /**
     * Each builder passes this launcher, the name and the boxed value to x4_2 with a type tag: 0
     * for long, 3 for string, 2 for boolean.
     */
    public x4_2 buildLongAttribute(String name,long value) {
        Object sharedValue = x4_2.g;
        return new x4_2(this, name, Long.valueOf(value), 0);
    }

    public x4_2 buildStringAttribute(String name, String value) {
        Object sharedValue = x4_2.g;
        return new x4_2(this, name, value, 3);
    }

    public x4_2 buildBooleanAttribute(String name,boolean value) {
        Object sharedValue = x4_2.g;
        return new x4_2(this, name, Boolean.valueOf(value), 2);
    }

    /**
     * Registers at most once: afterwards state holds the rb1 listener built around the selector
     * and extra the Handler on the given looper, so later calls do nothing. Callbacks reach the
     * listener through an r6_2 built on that handler, and target must be the Spatializer.
     */
    public void registerSpatializerListener(wb1 selector, Looper looper) {
        if (state == null && extra == null) {
            state = new rb1(selector);
            Handler handler = new Handler(looper);
            extra = handler;
            ((Spatializer) target).addOnSpatializerStateChangedListener(new r6_2(handler, 2), (rb1) state);
        }
    }

    /**
     * Sends a report carrying the exception and no hint or log text.
     */
    public void reportError(int type, long timestamp, Exception exception) {
        sendReport(type, timestamp , exception, null, null);
    }

    /**
     * Sends a report with no exception, hint or log text.
     */
    public void reportEvent(int type, long timestamp) {
        sendReport(type, timestamp, null, null, null);
    }

    /**
     * eac3-joc with 16 channels is checked as 12, and iamf with an unknown (-1) count as 6; any
     * other count is used as it is.
     */
    public boolean canSpatialize(com.google.android.gms.internal.ads.q_2 format, i80 attributes) {
        boolean equals = Objects.equals(format.m, "audio/eac3-joc");
        int channelCount = format.B;
        if (equals && channelCount == 16) {
            channelCount = 12;
        } else if (Objects.equals(format.m, "audio/iamf") && channelCount == -1) {
            channelCount = 6;
        }
        // A mask of 0 rejects the format without asking the Spatializer.
        int channelMaskValue = cb0.m(channelCount);
        if (channelMaskValue == 0) {
            return false;
        }
        // Encoding 2 is AudioFormat.ENCODING_PCM_16BIT; the sample rate is set only when known,
        // since -1 marks it unset.
        AudioFormat.Builder channelMask = new AudioFormat.Builder().setEncoding(2).setChannelMask(channelMaskValue);
        int sampleRate = format.C;
        if (sampleRate != -1) {
            channelMask.setSampleRate(sampleRate);
        }
        return ((Spatializer) target).canBeSpatialized((AudioAttributes) attributes.a().y, channelMask.build());
    }

    /**
     * With logging off (initialized false), no record is built and the task only gets the of0
     * continuation. Otherwise the record gets the package name, timestamp and launchMode, the
     * stack trace and exception class when exception is set, and the optional log and hint texts.
     * It is then handed with type to a ReportContinuation. Either continuation runs on the
     * executor in extra once the task from create completes.
     */
    public Task sendReport(int type, long timestamp, Exception exception, String successHint, String successLog) {
        if (!initialized) {
            return ((Task) state).continueWith((ExecutorService) extra, new of0(3, (byte) 0));
        }

        Context appContext = (Context) target;

        m11 logBuilder = x7.y();

        String packageName = appContext.getPackageName();
        // Each field is written by calling logBuilder.e() and then an x7 setter on logBuilder.y;
        // any new field follows the same pair.
        logBuilder.e();
        x7.z((x7) logBuilder.y, packageName);

        logBuilder.e();
        x7.D((x7) logBuilder.y, timestamp);

        logBuilder.e();
        x7.F((x7) logBuilder.y, (launchMode));


        if (exception != null) {
            // The full stack trace, cause chain included, is captured as text by printing it into
            // a StringWriter.
            StringWriter stringWriter = new StringWriter();
            exception.printStackTrace(new PrintWriter(stringWriter));
            String stackTrace = stringWriter.toString();

            logBuilder.e();
            x7.E((x7) logBuilder.y, stackTrace);

            String className = exception.getClass().getName();

            logBuilder.e();
            x7.C((x7) logBuilder.y, className);
        }

        if (successLog != null) {
            logBuilder.e();
            x7.A((x7) logBuilder.y, successLog);
        }

        if (successHint != null) {
            logBuilder.e();
            x7.B((x7) logBuilder.y, successHint);
        }
        return ((Task) state).continueWith((ExecutorService) extra, new ReportContinuation(logBuilder, type));
    }

    /**
     * Ends this editor's edit of its cache entry by handing it to DiskCache.completeEdit with
     * true.
     */
    public void commit() throws IOException {
        DiskCache.completeEdit((DiskCache) AppLauncher.this.state, AppLauncher.this, true);
    }

    /**
     * Only the entry's current editor may ask for the file; anyone else gets
     * IllegalStateException. For an entry not yet readable, it marks value 0 as written in the
     * flags array that the DiskCache constructor created for exactly that case. It also makes sure
     * the cache directory exists before returning the first clean file.
     */
    public File getCacheFile() {
        File file;
        synchronized ((DiskCache) state) {
            CacheEntry entry = (CacheEntry) AppLauncher.this.target;
            if (entry.currentEditor != AppLauncher.this) {
                throw new IllegalStateException();
            }
            if (!entry.readable) {
                ((boolean[]) extra)[0] = true;
            }
            file = entry.cleanFiles[0];
            ((DiskCache) state).directory.mkdirs();
        }
        return file;
    }

    public AppLauncher(op optionsVal) {
        super();
        target = new Intent("android.intent.action.VIEW");
        extra = new TabsOptions(28);
        initialized = true;

        if (optionsVal != null) {
            Intent intent6 = (Intent)target;
            intent6.setPackage(((ComponentName)optionsVal.J).getPackageName());

            SessionBinder session = (SessionBinder)optionsVal.I;
            Bundle bundle = new Bundle();
            bundle.putBinder("android.support.customtabs.extra.SESSION", session);
            intent6.putExtras(bundle);
        }
    }

    /**
     * Holds an owner and a p6 config; state starts empty.
     */
    public AppLauncher(Object owner, p6 config) {
        initialized = false;
        target = owner;
        extra = config;
        state = null;
    }

    public AppLauncher(Uri uri, String key, String value, boolean enabled, boolean secondFlag) {
        target = uri;
        extra = key;
        state = value;
        initialized = enabled;
    }

    /**
     * largeLimit picks the key map size, 8192 instead of 1024, and is kept in initialized. The map
     * starts unmarked in target, and extra starts as an empty AtomicReference.
     */
    public AppLauncher(j3_2 source, boolean largeLimit) {
        state = source;
        extra = new AtomicReference<>(null);
        initialized = largeLimit;
        LimitedKeyMap keyMap = new LimitedKeyMap(largeLimit ? 8192 : 1024);
        target = new AtomicMarkableReference<>(keyMap, false);
    }

    /**
     * Both context and callback go through lf.g_2.e under their names before being stored; the
     * name and flag are kept as given.
     */
    public AppLauncher(Context context, String name, androidx.sqlite.db.SupportSQLiteOpenHelper.Callback callback, boolean flag) {
        lf.g_2.e("context", context);
        lf.g_2.e("callback", callback);
        target = context;
        extra = name;
        state = callback;
        initialized = flag;
    }

    /**
     * A readable entry gets no written-flags array; a new entry gets one flag per cache value,
     * which getCacheFile sets.
     */
    public AppLauncher(DiskCache cache, CacheEntry entry) {
        state = cache;
        target = entry;
        extra = entry.readable ? null : new boolean[cache.valueCount];
    }

    /**
     * Fills in the prepared Intent for launch. A session extra is always present, a null binder if
     * none was set, as Custom Tabs intents require; instant apps follow initialized, and share
     * state is 0. The Accept-Language header is added unless the headers bundle already has one or
     * the locale string is empty. From API 34, ActivityOptions are created once in state and
     * configured; below that, options exist only if state already held some.
     */
    public AppListAdapter buildLaunchIntent() {

        Intent intent6 = (Intent)target;

            if (!intent6.hasExtra("android.support.customtabs.extra.SESSION")) {
                Bundle bundle1 = new Bundle();
                bundle1.putBinder("android.support.customtabs.extra.SESSION", null);
                intent6.putExtras(bundle1);
            }

        intent6.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", initialized);

        ((TabsOptions)extra).getClass();


        Bundle color2 = new Bundle();

        intent6.putExtras(color2);


        intent6.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);

            int sdk = Build.VERSION.SDK_INT;
            String addedHeader = LocaleHeaders.getAcceptLanguages();

            if (!TextUtils.isEmpty(addedHeader)) {

                Bundle addedHeadersList;
                boolean header = intent6.hasExtra("com.android.browser.headers");
                if (header) {
                    addedHeadersList = intent6.getBundleExtra("com.android.browser.headers");
                } else {
                    addedHeadersList = new Bundle();
                }

                if (!addedHeadersList.containsKey("Accept-Language")) {
                    addedHeadersList.putString("Accept-Language", addedHeader);
                    intent6.putExtra("com.android.browser.headers", addedHeadersList);
                }        }


            if (sdk >= 34) {

                if ((ActivityOptions) state == null) {
                    state = ActivityOptionsFactory.create();
                }
                ActivityOptionsConfig.apply((ActivityOptions) state, false);
            }


        ActivityOptions options = (ActivityOptions) state;
        Bundle bundle3 = null;
        if (options != null) {
            bundle3 = ((ActivityOptions)state).toBundle();
        }
        return new AppListAdapter(intent6, bundle3, false);
    }

    /** Whether the keys written through this store are the SDK's own (internal) keys. */
    public boolean isInternal;
}
