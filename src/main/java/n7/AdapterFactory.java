package n7;

import java.io.IOException;

import w8.NotificationBinding;

/**
 * Creates the CodecAdapter for the codec configuration given.
 */
public interface AdapterFactory {

    CodecAdapter createAdapter(NotificationBinding configuration) throws IOException;
}
