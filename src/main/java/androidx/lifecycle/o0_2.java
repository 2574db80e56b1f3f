package androidx.lifecycle;

/**
 * ViewModel under the short name the app's view models extend; b is onCleared.
 */
public abstract class o0_2 extends ViewModel {
    public void b() {
    }

    @Override
    protected void onCleared() {
        b();
    }
}
