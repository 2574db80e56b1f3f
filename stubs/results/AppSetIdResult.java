/* Stand-in for Play services' AppSetIdInfo, which no registry serves: the app set ID that the app-set code made, with its scope (1 app, 2 developer). */
package results;

public final class AppSetIdResult {
    private final String id;
    private final int scope;

    public AppSetIdResult(String id, int scope) {
        this.id = id;
        this.scope = scope;
    }

    public String getId() {
        return id;
    }

    public int getScope() {
        return scope;
    }
}
