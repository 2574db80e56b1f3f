package core;

import java.util.List;

/**
 * The decode routes that load data of one type into the wanted type, tried in order.
 */
public final class LoadRoute {
    public final Class<?> dataClass;
    public final Class<?> resourceClass;
    public final Class<?> transcodeClass;
    public final List<DecodeRoute> decodeRoutes;
    public final Object listPool;

    public LoadRoute(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass, List<DecodeRoute> decodeRoutes, Object listPool) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
        this.transcodeClass = transcodeClass;
        this.decodeRoutes = decodeRoutes;
        this.listPool = listPool;
    }
}
