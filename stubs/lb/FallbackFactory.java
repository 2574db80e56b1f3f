// Neighbour of ExoPlayer's codec-adapter factory code that md.AppServiceProvider holds (the
// synchronous adapter factory it falls back to below Android 12). That internal adapter is not part
// of this build, so asking for one fails the way a codec that cannot be created fails, with an
// IOException, and the player reports the error.
package lb;

import java.io.IOException;

import n7.CodecAdapter;
import w8.NotificationBinding;

public final class FallbackFactory {
    public final int kind;

    public FallbackFactory(int kind) {
        this.kind = kind;
    }

    public CodecAdapter createAdapter(NotificationBinding configuration) throws IOException {
        throw new IOException("No synchronous codec adapter in this build");
    }
}
