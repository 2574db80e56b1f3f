/*
 * Shared singleton whose onComplete callback does nothing.
 */
package app.media;

public final class NoOpCallback {
    public static final NoOpCallback INSTANCE = new NoOpCallback();


    public final void onComplete() {

    }
}
