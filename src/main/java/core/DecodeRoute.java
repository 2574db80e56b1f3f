package core;

import java.util.List;

/**
 * One way to turn data of one type into a resource and then into the wanted type: the decoders to
 * try and the transcoder for the last step.
 */
public final class DecodeRoute {
    public final Class<?> dataClass;
    public final Class<?> resourceClass;
    public final Class<?> transcodeClass;
    public final List decoders;
    public final Object transcoder;
    public final Object listPool;

    public DecodeRoute(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass, List decoders, Object transcoder, Object listPool) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
        this.transcodeClass = transcodeClass;
        this.decoders = decoders;
        this.transcoder = transcoder;
        this.listPool = listPool;
    }
}
