package g6;

import app.ads.loader.BaseMenuBinding;

/**
 * Makes a component from the container of the components it depends on.
 */
public interface ComponentFactory {
    Object createComponent(BaseMenuBinding container);
}
