package target;

import android.graphics.drawable.Drawable;

import request.LoadRequest;
import request.SizeCallback;

/**
 * Where a load puts its resource, and what it is told while it loads (Glide's Target, as the
 * app's targets see it).
 */
public interface LoadTarget {

    void onLoadStarted(Drawable placeholder);

    void onLoadFailed(Drawable errorDrawable);

    void onResourceReady(Object resource);

    void onLoadCleared(Drawable placeholder);

    void getSize(SizeCallback cb);

    void removeCallback(SizeCallback cb);

    void setRequest(LoadRequest request);

    LoadRequest getRequest();

    void onStart();

    void onStop();

    void onDestroy();
}
