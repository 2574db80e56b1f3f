package androidx.lifecycle;

/**
 * Observer under the short name the app's observers implement; a is onChanged.
 */
public interface z_2 extends Observer<Object> {
    void a(Object value);

    @Override
    default void onChanged(Object value) {
        a(value);
    }
}
