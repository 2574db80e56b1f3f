/*
 * Runs one of three jobs chosen by kind, reading four untyped fields whose meaning changes with
 * that kind. Kind 0 connects a browser view's URL field, favicon view and a title view to a
 * browser controller and loads a URL, or scrolls the tab strip when there is no URL. Kind 1, the
 * only kind the four-argument constructor builds, writes a session's user id, attribute map and
 * event list through a metadata store. Any other kind looks up a transport backend, persists the
 * decorated event under a guard and reports the outcome to a callback. Throwables escaping a job
 * are rethrown unchanged.
 */
package app.overlay.listeners;

import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.j3_2;

import backendimpl.DecoratingBackend;
import backends.Backend;
import callbacks.ScheduleCallback;
import common.Closing;
import crashlytics.MetadataJson;
import crashlytics.MetadataStore;
import scheduling.EventScheduler;
import store.SqliteGuard;
import tasks.PersistTask;
import transport.TransportEvent;
import transport.TransportTarget;
import app.view.binding.BrowserViewBinding;
import app.overlay.web.BrowserController;

import com.ixvinix.overlay.view.overlay.BrowserView;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.logging.Logger;

import org.json.JSONObject;

public final class BackgroundTask implements Runnable {
    /**
     * Selects the job in run: 0, 1, or any other value for the transport branch.
     */
    public final int kind;
    /**
     * Browser controller for kind 0, attribute map for kind 1, schedule callback otherwise.
     */
    public final Object attributes;
    /**
     * Title TextView for kind 0, event list for kind 1, transport event otherwise.
     */
    public final Object events;
    /**
     * URL string for kind 0, session id for kind 1, event scheduler otherwise.
     */
    public final Object key;
    /**
     * BrowserView for kind 0, the j3_2 holder for kind 1, transport target otherwise.
     */
    public final Object owner;

    /**
     * Parameters come in the order key, owner, attributes, events, kind, which is not the field
     * order; the casts in run fail unless each argument has the type its kind expects.
     */
    public BackgroundTask(Object key, Object owner, Object attributes, Object events, int kind) {
        this.kind = kind;
        this.key = key;
        this.owner = owner;
        this.attributes = attributes;
        this.events = events;
    }
    
    /**
     * Always builds a kind 1 task that writes user data, attributes and events for the session
     * named by key.
     */
    public BackgroundTask(j3_2 owner, String key, Map attributes, List events) {
        this.kind = 1;
        this.owner = owner;
        this.key = key;
        this.attributes = attributes;
        this.events = events;
    }


    /**
     * All casts happen outside the inner try blocks, so a field of the wrong type raises
     * ClassCastException, which leaves run through the outer catch.
     */
    public void run() {
        try {
            Object object = this.key;
            Object object2 = this.events;
            Object object3 = this.attributes;
            Object object4 = this.owner;
            switch (this.kind) {
                case 0:
                    BrowserView browserView = (BrowserView) object4;
                    int state = BrowserView.defaultValue;
                    BrowserController browserController = (BrowserController) object3;
                    TextView textView = (TextView) object2;
                    String string = (String) object;
                    BrowserViewBinding browserViewBinding = browserView.getBinding();
                    // A null or empty URL skips loading entirely and only scrolls the tab strip.
                    if (string != null && string.length() != 0) {
                        EditText editText = browserViewBinding.urlEditText;
                        AppCompatImageView appCompatImageView = browserViewBinding.faviconView;
                        // The views are handed over on every load and replace whatever the
                        // controller held before.
                        browserController.urlField = editText;
                        browserController.thumbnail = appCompatImageView;
                        browserController.titleView = textView;
                        browserController.loadUrl(string);
                        return;
                    }
                    browserViewBinding.tabScroll.fullScroll(66);
                    return;
                case 1:
                    j3_2 metadata = (j3_2) object4;
                    // A null reference means no user id is set, and the user-data file is then not
                    // written at all.
                    String reference = (String) (((AtomicMarkableReference) metadata.L).getReference());
                    String sessionId = (String) object;
                    MetadataStore metadataStore = (MetadataStore) metadata.x;
                    if (reference != null) {
                        String userId = (String) (((AtomicMarkableReference) metadata.L).getReference());
                        File file = metadataStore.files.sessionFile(sessionId, "user-data");
                        Writer writer = null;
                        try {
                            JSONObject jsonObject = new MetadataJson();
                            jsonObject.put("userId", userId);
                            String json = jsonObject.toString();
                            // The file is opened only after the JSON string is built, so a failure
                            // in put leaves the file untouched; the writer is wrapped for
                            // buffering and flushed before closing.
                            writer = new OutputStreamWriter(new FileOutputStream(file), MetadataStore.CHARSET);
                            writer = new BufferedWriter(writer);
                            writer.write(json);
                            writer.flush();
                        } catch (Exception e2) {
                            // Write failures are only logged and do not stop the attribute and
                            // event writes below.
                            Log.w("FirebaseCrashlytics", "Error serializing user metadata.", (Throwable) e2);
                        } finally {
                            // Runs whether or not the write succeeded; writer is still null here
                            // if opening the stream failed.
                            Closing.closeOrLog(writer, "Failed to close user metadata file.");
                        }
                    }
                    // Attributes and events must not be null; empty ones are skipped, so an empty
                    // map with a one-element list leads only to writeList.
                    if (!((Map) object3).isEmpty()) {
                        metadataStore.writeMap(sessionId, (Map) object3, false);
                    }
                    if (!((List) object2).isEmpty()) {
                        metadataStore.writeList(sessionId, (List) object2);
                        return;
                    }
                    return;
                default: {
                    TransportTarget target = (TransportTarget) object4;
                    String backendName = target.backendName;
                    ScheduleCallback callback = (ScheduleCallback) object3;
                    TransportEvent event = (TransportEvent) object2;
                    EventScheduler scheduler = (EventScheduler) object;
                    Logger logger = EventScheduler.LOGGER;
                    try {
                        Backend backend = scheduler.backendRegistry.get(backendName);
                        // An unknown backend name is not thrown: the callback receives an
                        // IllegalArgumentException carrying the same message, and nothing is
                        // persisted.
                        if (backend == null) {
                            String msg = "Transport backend '" + backendName + "' is not registered";
                            logger.warning(msg);
                            callback.onComplete(new IllegalArgumentException(msg));
                        } else {
                            // The registered backend must be a DecoratingBackend; any other type
                            // throws ClassCastException, which the catch below passes to the
                            // callback.
                            TransportEvent decorated = ((DecoratingBackend) backend).decorate(event);
                            ((SqliteGuard) scheduler.guard).runCritical(new PersistTask(scheduler, target, decorated, 1));
                            // A null argument signals success and is passed only after runCritical
                            // has returned.
                            callback.onComplete(null);
                        }
                    }
                    catch (Exception ex) {
                        // Failures in lookup, decoration or persisting are logged and handed to
                        // the callback instead of propagating out of run.
                        logger.warning("Error scheduling event " + ex.getMessage());
                        callback.onComplete(ex);
                    }
                }
            }
        }
        catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw only ends the method's flow here.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows the throwable unchanged, also when it is a checked exception.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at run time, so the cast performs no check and a checked exception passes
        // through even though run declares none.
        throw (T) thrown;
    }
}
