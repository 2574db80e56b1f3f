/*
 * Computes, once at class load, one shared DEFAULT set of colour viewing parameters and exposes
 * them as public final fields. The static block derives a white point by multiplying
 * ColorMatrices.transform by ColorMatrices.referenceWhite, and an adaptation level from
 * ColorMatrices.backgroundY(). It then turns these into per-channel adaptation factors and passes
 * them through a saturating response to get the white's combined value. The constructor only
 * stores its arguments, so any other instance carries whatever values its caller computed.
 */
package app.color;

public final class ViewingConditions {

    public final float chromaInduction;
    public final float brightnessInduction;
    public final float nonlinearityZ;
    public final float whiteAppearance;
    public final float backgroundRatio;
    public final float surroundImpact;
    public final float adaptationFactor;
    /**
     * Stored by reference and not copied, so every reader of DEFAULT shares one array and a write
     * to an element is seen everywhere.
     */
    public final float[] chromaticAdaptation;
    public final float luminanceAdaptation;
    public final float luminanceAdaptationRoot;

    static {

        float adaptingLuminance = (float) (ColorMatrices.backgroundY() * 63.66197723675813 / 100.0);
        float[] whitePoint = {
                ColorMatrices.transform[0][0]*ColorMatrices.referenceWhite[0] + ColorMatrices.transform[0][1]*ColorMatrices.referenceWhite[1] + ColorMatrices.transform[0][2]*ColorMatrices.referenceWhite[2],
                ColorMatrices.transform[1][0]*ColorMatrices.referenceWhite[0] + ColorMatrices.transform[1][1]*ColorMatrices.referenceWhite[1] + ColorMatrices.transform[1][2]*ColorMatrices.referenceWhite[2],
                ColorMatrices.transform[2][0]*ColorMatrices.referenceWhite[0] + ColorMatrices.transform[2][1]*ColorMatrices.referenceWhite[1] + ColorMatrices.transform[2][2]*ColorMatrices.referenceWhite[2]
        };
        // The condition tests the constant 1.0f, so 0.69f is always chosen.
        float surroundImpact = 1.0f >= 0.9 ? 0.69f : 0.655f;
        float scaling = (1.0f - 0.2777778f * (float) Math.exp((-adaptingLuminance - 42.0f) / 92.0f)) * 1.0f;
        // Clamps the factor into [0, 1]. Example: with adaptingLuminance 0, exp(-42/92) ≈ 0.634,
        // times 0.2777778 ≈ 0.176, giving 0.824, which passes unchanged.
        double d0 = scaling; if (d0 > (1)) {scaling = 1;}else if (d0 < (0)){scaling = 0;}
        // Blends full adaptation (100 / white) with none (1): scaling 1 gives 100 / whitePoint[i],
        // and scaling 0 gives 1 for every channel.
        float[] chromaticAdaptation = {
                100.0f / whitePoint[0] * scaling + 1.0f - scaling,
                100.0f / whitePoint[1] * scaling + 1.0f - scaling,
                100.0f / whitePoint[2] * scaling + 1.0f - scaling
        };
        float sinExponent = 1.0f/(1.0f + 5.0f * adaptingLuminance);
        sinExponent = (float) (sinExponent*sinExponent*sinExponent*sinExponent);
        float unity = 1f-sinExponent;
        // For adaptingLuminance 0, sinExponent is 1 and unity is 0, so adaptation is 0; larger
        // luminance moves the weight onto the cube-root term.
        float adaptation = sinExponent * adaptingLuminance + 0.1f * unity * unity * (float) Math.cbrt(5.0 * adaptingLuminance);
        float b = ColorMatrices.backgroundY() / ColorMatrices.referenceWhite[1];
        float z = 1.48f + (float) Math.sqrt(b);
        // Example: b = 0.2 gives 0.2^0.2 ≈ 0.725, so N_c ≈ 1.0 and z = 1.48 + 0.447 ≈ 1.93.
        float N_c = 0.725f / (float) Math.pow(b, 0.2);
        float[] rgbAdapted = new float[3];
        for (int i = 0; i < 3; i++){
            float factor = chromaticAdaptation[i] * adaptation;
            double assumedCone = factor * whitePoint[i] / 100.0;
            rgbAdapted[i] = (float) Math.pow(assumedCone, 0.42);
        }
        float[] rgbModifier = new float[3];
        for (int i = 0; i < 3; i++){
            // Rises toward 400 as rgbAdapted grows; rgbAdapted 1 gives 400 / 28.13 ≈ 14.2.
            rgbModifier[i] = 400.0f * rgbAdapted[i] / (rgbAdapted[i] + 27.13f);
        }
        // Arguments follow the constructor order: b becomes backgroundRatio, N_c fills both
        // induction fields, 1.0f becomes adaptationFactor and the fourth root of adaptation
        // becomes luminanceAdaptationRoot.
        DEFAULT = new ViewingConditions(b,
                N_c*(2f*rgbModifier[0] + rgbModifier[1] + 0.05f * rgbModifier[2]),
                N_c, N_c, surroundImpact, 1.0f,
                chromaticAdaptation, adaptation,
                (float) Math.pow(adaptation, 0.25), (float) z);

    }
    public ViewingConditions(float n, float aw, float nbb,
                              float ncb, float c, float nc, float[] rgbD, float fl,
                              float fLRoot, float z) {
        backgroundRatio = n;
        whiteAppearance = aw;
        brightnessInduction = nbb;
        chromaInduction = ncb;
        surroundImpact = c;
        adaptationFactor = nc;
        chromaticAdaptation = rgbD;
        luminanceAdaptation = fl;
        luminanceAdaptationRoot = fLRoot;
        nonlinearityZ = z;
    }
    /**
     * Assigned once by the static block above, so the first use of this class runs all of the
     * ColorMatrices lookups.
     */
    public static final ViewingConditions DEFAULT;
}
