package ui.viewmodel;

import androidx.lifecycle.o0_2;

import collection.ObjectArrayMap;

/**
 * View model holding an {@link ObjectArrayMap}; {@link #FACTORY} creates instances.
 */
public class ObjectStoreViewModel extends o0_2 {

    /**
     * This is a shared stateless factory, and each request creates a fresh instance.
     */
    public static final ViewModelFactory FACTORY = new ViewModelFactory();
    public final ObjectArrayMap store;

    {
        store = new ObjectArrayMap();
    }

    /**
     * Empties the store by nulling the used slots and resetting size to 0. An empty store skips
     * the loop.
     */
    @Override
    public final void b() {
        int size = store.size;

        if (size > 0) {
            // A stored value cannot be cast to the entry type, so a non-empty store fails here
            store.array[0].getClass();
            throw new ClassCastException();
        }
        Object[] array = store.array;

        for (int i = 0; i < size; i++) {
            array[i] = null;
        }

        store.size = 0;
    }

}
