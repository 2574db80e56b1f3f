package viewcompat;

import android.net.Uri;
import android.os.Bundle;

/**
 * Builds a ContentInfoHolder: the extras, link uri and flags are set, then the content is built.
 */
public interface ContentInfoBuilder {

    ContentInfoHolder buildContentInfo();

    void applyExtras(Bundle extras);

    void setUri(Uri uri);

    void setFlags(int flags);
}
