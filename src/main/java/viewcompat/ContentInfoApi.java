/*
 * Each method makes exactly one platform ContentInfo.Builder call. Setters change the builder in
 * place, and create returns the new builder.
 */
package viewcompat;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

/**
 * The platform ContentInfo.Builder calls (API 31) the content builders use.
 */
public final class ContentInfoApi {

    private ContentInfoApi() {
    }

    /**
     * The clip is the content itself; source is one of the platform ContentInfo source constants.
     */
    public static ContentInfo.Builder create(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }

    public static void setExtras(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }

    public static void setLinkUri(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }

    public static void setFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }
}
