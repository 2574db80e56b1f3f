package apiclient;

import com.google.android.gms.common.api.Api;

/**
 * A Play services API client, as the connection code names it.
 */
public interface ApiClient extends Api.Client {
}
