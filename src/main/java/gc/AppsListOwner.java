package gc;

import java.io.Serializable;

/**
 * Told the result of a request by its code, and when what it holds may be let go.
 */
public interface AppsListOwner {
    void onResult(int code, Serializable result);

    void release();
}
