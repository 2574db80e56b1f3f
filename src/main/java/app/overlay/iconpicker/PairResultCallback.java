/*
 * Callback that receives a result as two strings, a key and a name.
 */
package app.overlay.iconpicker;

public interface PairResultCallback {
    void onResult(String key, String name);
}
