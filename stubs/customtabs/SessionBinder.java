// Neighbour of the custom-tabs intent code that app.ads.AppLauncher holds (androidx.browser is not
// on this build's class path): the binder of a custom-tabs session. The app opens no session.
package customtabs;

import android.os.Binder;

public abstract class SessionBinder extends Binder {
}
