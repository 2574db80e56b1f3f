package backendimpl;

import backends.Backend;
import transport.TransportEvent;

/**
 * Stand-in for a data-transport backend that adds its metadata to events (not served here); the
 * event is passed on unchanged.
 */
public class DecoratingBackend implements Backend {
    public TransportEvent decorate(TransportEvent event) {
        return event;
    }
}
