// Minimal stand-in: a corner size as used by app.serial.MultiModeHandler, whose code for it is a
// lambda of Material's carousel (MaskableFrameLayout, Material 1.8 and later; the build uses 1.4.0).
package app.shape;

public interface Corner {
}
