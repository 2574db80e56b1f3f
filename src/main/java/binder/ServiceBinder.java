package binder;

import android.os.Binder;

import com.ixvinix.overlay.model.service.BaseService;

/**
 * The local binder a BaseService hands out: it gives the bound client the service itself.
 */
public final class ServiceBinder extends Binder {
    public final BaseService service;

    public ServiceBinder(BaseService service) {
        this.service = service;
    }
}
