/*
 * Immutable value holding a video's width, height, rotation in degrees and pixel ratio, compared
 * field by field. DEFAULT has a ratio of 1 and zero size and rotation.
 */
package app.tasks;

import app.player.BundleValue;

public final class VideoSize implements BundleValue {
    public static final VideoSize DEFAULT = new VideoSize(1.0f, 0, 0, 0);
    public final int height;
    public final float pixelRatio;
    public final int rotationDegrees;
    public final int width;

    /**
     * Takes the pixel ratio first, ahead of width, height and rotation.
     */
    public VideoSize(float pixelRatio, int width, int height, int rotationDegrees) {
        this.width = width;
        this.height = height;
        this.rotationDegrees = rotationDegrees;
        this.pixelRatio = pixelRatio;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoSize)) {
            return false;
        }
        VideoSize videoSize = (VideoSize) obj;
        if (this.width == videoSize.width && this.height == videoSize.height && this.rotationDegrees == videoSize.rotationDegrees && this.pixelRatio == videoSize.pixelRatio) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Combines width, height and rotation with multiplier 31 and adds the ratio's raw float
        // bits. For DEFAULT this gives 6464647 + 1065353216 = 1071817863.
        return Float.floatToRawIntBits(this.pixelRatio) + ((((((this.width + 217) * 31) + this.height) * 31) + this.rotationDegrees) * 31);
    }
}
