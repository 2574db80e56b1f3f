// Stands in for a library's result relay merged into the app's DeferredTask (kind 2): the listener
// that each result code and its payload are handed to.
package app.results;

import java.io.Serializable;

public class ResultBroadcaster {
    public Listener listener;

    public interface Listener {
        void onResult(int resultCode, Serializable result);
    }
}
