package app.color;

/**
 * The fixed quantities of the CAM16 colour appearance model that the default viewing conditions are
 * worked out from: the matrix from CIE XYZ to the CAM16 cone responses, the D65 reference white
 * (Y = 100) and the luminance of a mid-grey background.
 */
public final class ColorMatrices {

    /** CIE XYZ to CAM16 RGB, one row per cone response. */
    public static final float[][] transform = {
            {0.401288f, 0.650173f, -0.051461f},
            {-0.250268f, 1.204414f, 0.045854f},
            {-0.002079f, 0.048952f, 0.953127f}
    };

    /** The D65 white point in XYZ, scaled so that Y is 100. */
    public static final float[] referenceWhite = {95.047f, 100.0f, 108.883f};

    private ColorMatrices() {
    }

    /**
     * The relative luminance Y (0 to 100) of a background at L* 50, the inverse of the CIE L*
     * function: Y = 100 * ((L* + 16) / 116)^3 above the linear segment.
     */
    public static float backgroundY() {
        double ft = (50.0 + 16.0) / 116.0;
        double ft3 = ft * ft * ft;
        double epsilon = 216.0 / 24389.0;
        double kappa = 24389.0 / 27.0;
        double y = ft3 > epsilon ? ft3 : (116.0 * ft - 16.0) / kappa;
        return (float) (y * 100.0);
    }
}
