package load;

import java.io.IOException;

import engine.LoadedResource;

/**
 * Decodes data into a resource (Glide's ResourceDecoder): handles tells whether it can.
 */
public interface DataDecoder {

    boolean handles(Object source, DecodeOptions options) throws IOException;

    LoadedResource decode(Object source, int width, int height, DecodeOptions options) throws IOException;
}
