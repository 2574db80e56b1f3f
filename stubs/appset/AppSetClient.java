/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package appset;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Would read the app-set id kept on the device; no id is kept here. */
public final class AppSetClient {

    public Task fetchLocal() {
        return Tasks.forException(new Exception("The app set ID is not available."));
    }
}
