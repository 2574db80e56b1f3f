/* Stand-in for the data-transport library's runtime (TransportRuntime), which no registry serves here: its uploader sends nothing. */
package runtime;

public final class UploadRuntime {
    private static final UploadRuntime INSTANCE = new UploadRuntime();

    public final Uploader uploader = new Uploader();

    private UploadRuntime() {
    }

    public static UploadRuntime getInstance() {
        return INSTANCE;
    }

    /** Uploads the events stored for a context: there is no backend, so there is nothing to send. */
    public static final class Uploader {
        public void upload(RuntimeContext context, int attemptNumber) {
        }
    }
}
