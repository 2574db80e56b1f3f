/*
 * Builder whose setters each call j() and then write into the message held in y. The message is
 * cast to LoadPrimaryAppsCoroutine and written through that class's static helpers.
 */
package protos;

import com.google.protobuf.n_2;
import com.google.protobuf.p_2;

public final class SettingsBuilder extends n_2 {

    public SettingsBuilder(p_2 parent) {
        super(parent);
    }

    public void setName(String name) {
        // j() comes first in every setter, before y is cast and written.
        j();
        LoadPrimaryAppsCoroutine.setNameValue((LoadPrimaryAppsCoroutine) y, name);

    }

    public void setCount(long count) {
        j();
        LoadPrimaryAppsCoroutine.setCountValue((LoadPrimaryAppsCoroutine) y, count);

    }

    public void setLimit(long limit) {
        j();
        LoadPrimaryAppsCoroutine.setLimitValue((LoadPrimaryAppsCoroutine) y, limit);

    }

    public void putCount(String key, long value) {
        // A null key is rejected before j() runs, so the builder is left untouched.
        if (key == null) throw new NullPointerException();
        j();
        LoadPrimaryAppsCoroutine.getMutableCounts((LoadPrimaryAppsCoroutine) y).put(key, value);

    }

    public void setNested(LoadPrimaryAppsCoroutine nested) {
        j();
        LoadPrimaryAppsCoroutine.mergeNested((LoadPrimaryAppsCoroutine) y, nested);

    }

}
