package app.overlay.web;

import android.widget.ImageView;

/**
 * A screen part that shows one image: ActionTask's kind 1 puts the decoded bitmap into imageView on
 * the main thread.
 */
public abstract class ImageViewer {
    public ImageView imageView;
}
