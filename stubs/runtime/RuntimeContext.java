/* Stand-in for the data-transport library's transport context (which no registry serves here): a backend name with an event priority. */
package runtime;

import priority.EventPriority;

public final class RuntimeContext {
    public final String backendName;
    public final EventPriority priority;

    public RuntimeContext(String backendName, EventPriority priority) {
        this.backendName = backendName;
        this.priority = priority;
    }

    /** The same backend at the given priority. */
    public RuntimeContext withPriority(EventPriority priority) {
        return new RuntimeContext(backendName, priority);
    }
}
