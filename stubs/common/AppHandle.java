/* Stand-in for Firebase's app handle (FirebaseApp), which no registry serves: the Firebase stand-ins are built without one, so it carries only the app's name. */
package common;

public final class AppHandle {
    public final String name;

    public AppHandle(String name) {
        this.name = name;
    }
}
