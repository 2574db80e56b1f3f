package imaging;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes image files no larger than they are needed.
 */
public final class AppContext {

    private AppContext() {
    }

    /**
     * Decodes the image file at path, sampled down by the largest power of two that keeps it at
     * least reqWidth by reqHeight; null when the file can't be decoded.
     */
    public static Bitmap decodeSampledBitmap(int reqWidth, int reqHeight, String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int sampleSize = 1;
        int width = bounds.outWidth;
        int height = bounds.outHeight;
        while (width / 2 >= reqWidth && height / 2 >= reqHeight) {
            width /= 2;
            height /= 2;
            sampleSize *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }
}
