/* Stand-in for the Firebase Analytics connector, which no registry serves: the app has no analytics to connect to. */
package connector;

public interface Connector {
}
