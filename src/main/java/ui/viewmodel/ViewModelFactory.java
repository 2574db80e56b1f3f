/*
 * Returns a new ObjectStoreViewModel on every call, whatever class is asked for.
 */
package ui.viewmodel;

import androidx.lifecycle.o0_2;
import androidx.lifecycle.p0_2;

public final class ViewModelFactory implements p0_2 {

    @Override
    public final o0_2 a(Class aClass) {
        return new ObjectStoreViewModel();
    }

}
