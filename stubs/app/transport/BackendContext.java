// Stands in for the data-transport library's transport context (not served here): the backend an
// event goes to, its priority and extras, as app.serial.MultiModeHandler reads them from the
// transport_contexts table. Nothing is ever sent.
package app.transport;

import app.backend.BackendContextBuilder;
import app.priority.Priorities;

public final class BackendContext {
    public final String backendName;
    public final Priorities priority;
    public final byte[] extras;

    public BackendContext(String backendName, Priorities priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }

    public static BackendContextBuilder builder() {
        BackendContextBuilder builder = new BackendContextBuilder();
        builder.priority = Priorities.DEFAULT;
        return builder;
    }
}
