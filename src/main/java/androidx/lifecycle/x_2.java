package androidx.lifecycle;

/**
 * LiveData under the short name the app's live data extends; e is onActive and f is onInactive.
 */
public abstract class x_2 extends LiveData<Object> {
    public void e() {
    }

    public void f() {
    }

    @Override
    protected void onActive() {
        e();
    }

    @Override
    protected void onInactive() {
        f();
    }
}
