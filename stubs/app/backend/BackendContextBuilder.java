// Stands in for the data-transport library's transport context builder (not served here); see
// app.transport.BackendContext.
package app.backend;

import app.priority.Priorities;
import app.transport.BackendContext;

public final class BackendContextBuilder {
    public String backendName;
    public Priorities priority;
    public byte[] extras;

    public BackendContextBuilder setBackendName(String backendName) {
        if (backendName == null) {
            throw new NullPointerException("Null backendName");
        }
        this.backendName = backendName;
        return this;
    }

    public BackendContext build() {
        if (backendName == null || priority == null) {
            throw new IllegalStateException("Missing required properties:"
                    + (backendName == null ? " backendName" : "") + (priority == null ? " priority" : ""));
        }
        return new BackendContext(backendName, priority, extras);
    }
}
