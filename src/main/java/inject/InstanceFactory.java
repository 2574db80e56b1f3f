package inject;

import app.ads.loader.BaseMenuBinding;

/**
 * Makes a component from the container of the components it depends on.
 */
public interface InstanceFactory {
    Object createComponent(BaseMenuBinding container);
}
