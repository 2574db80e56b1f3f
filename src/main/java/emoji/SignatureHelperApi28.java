package emoji;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

import compat.SignatureHelper;

/**
 * Reads the signing certificates of an installed package from Android 9 on.
 */
public final class SignatureHelperApi28 extends SignatureHelper {

    @Override
    public Signature[] getSigningSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo.getApkContentsSigners();
    }
}
