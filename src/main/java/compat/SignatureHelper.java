package compat;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

/**
 * Reads the signing signatures of an installed package (before Android 9).
 */
public class SignatureHelper {

    @SuppressWarnings("deprecation")
    public Signature[] getSigningSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
    }
}
