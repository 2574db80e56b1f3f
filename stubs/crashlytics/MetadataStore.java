package crashlytics;

import android.content.Context;

import java.io.File;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Crashlytics' per-session metadata files (not served here): the files live in the
 * app's own cache and nothing in them is sent.
 */
public class MetadataStore {
    public static final Charset CHARSET = Charset.forName("UTF-8");

    public final Files files;

    public MetadataStore(Context context) {
        this.files = new Files(new File(context.getCacheDir(), "crash-metadata"));
    }

    /** Would write the session's keys; kept nowhere. */
    public void writeMap(String sessionId, Map values, boolean internal) {
    }

    /** Would write the session's rollouts; kept nowhere. */
    public void writeList(String sessionId, List values) {
    }

    /** The folder the session files are in. */
    public static final class Files {
        private final File root;

        public Files(File root) {
            this.root = root;
        }

        public File sessionFile(String sessionId, String name) {
            File folder = new File(root, sessionId);
            folder.mkdirs();
            return new File(folder, name);
        }
    }
}
