package androidx.lifecycle;

/**
 * ViewModelProvider.Factory under the short name the app's factories implement; a is create.
 */
public interface p0_2 extends ViewModelProvider.Factory {
    o0_2 a(Class aClass);

    @Override
    @SuppressWarnings("unchecked")
    default <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) a(modelClass);
    }
}
