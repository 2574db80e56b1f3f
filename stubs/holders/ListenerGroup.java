// Stand-in for the listener set handed to crash reporting's analytics state (Firebase Crashlytics,
// not served to this build): crash reports go nowhere, so it holds no listeners.
package holders;

public final class ListenerGroup {
}
