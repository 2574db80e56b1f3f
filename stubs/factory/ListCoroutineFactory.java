/* Stand-in for the Crashlytics analytics-event receiver of Firebase's internals (which no registry serves): it is bound to an analytics connector and receives nothing. */
package factory;

import connector.Connector;

public final class ListCoroutineFactory {

    public final Connector connector;

    public final int kind;

    public ListCoroutineFactory(Connector connector, int kind) {
        this.connector = connector;
        this.kind = kind;
    }
}
