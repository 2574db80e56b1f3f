package config;

import androidx.core.provider.FontRequest;

import java.util.List;

/**
 * A downloadable-font request under the name its caller builds it by: the provider's authority and
 * package, the query, and the provider's certificates, kept as the FontRequest they make.
 */
public final class NotificationBinding {
    public final FontRequest request;

    public NotificationBinding(String providerAuthority, String providerPackage, String query, List<List<byte[]>> certificates) {
        this.request = new FontRequest(providerAuthority, providerPackage, query, certificates);
    }
}
