package ui.pooling;

import java.util.ArrayList;

/**
 * The listeners a view in a pooling container (a recycled list) wants told when it is released,
 * kept in the view's tag.
 */
public final class PoolingContainerListenerHolder {
    public final ArrayList listeners = new ArrayList();
}
