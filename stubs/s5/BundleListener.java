/* Stand-in for the analytics-connector event listener of Firebase's internals (which no registry serves): receives an event's parameters. */
package s5;

import android.os.Bundle;

public interface BundleListener {

    void onEvent(Bundle params);
}
