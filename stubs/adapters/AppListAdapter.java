/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package adapters;

/** The app-set id fetch: client answers when the remote fetch fails. */
public final class AppListAdapter {

    public final Object client;

    public AppListAdapter(Object client) {
        this.client = client;
    }
}
