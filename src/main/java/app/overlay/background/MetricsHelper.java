package app.overlay.background;

import android.content.pm.PackageManager;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;

import com.google.android.gms.internal.ads.z8_2;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;

/**
 * Static wrappers around media metrics builders and package checksum requests.
 */
public abstract class MetricsHelper {

	/**
	 * Returns the builder so calls can be chained; the track and DRM setters below return nothing.
	 */
	public static PlaybackMetrics.Builder withPlayerName(PlaybackMetrics.Builder builder) {
		return builder.setPlayerName("AndroidXMedia3");
	}

	public static PlaybackMetrics.Builder withPlayerVersion(PlaybackMetrics.Builder builder) {
		return builder.setPlayerVersion("1.5.0-beta01");
	}

	public static void withDrmType(PlaybackMetrics.Builder builder, int i) {
		builder.setDrmType(i);
	}

	public static void withLanguageRegion(TrackChangeEvent.Builder builder, String str) {
		builder.setLanguageRegion(str);
	}

	public static void withLanguage(TrackChangeEvent.Builder builder, String str) {
		builder.setLanguage(str);
	}

	public static void withAudioSampleRate(TrackChangeEvent.Builder builder, int i) {
		builder.setAudioSampleRate(i);
	}

	public static void withVideoFrameRate(TrackChangeEvent.Builder builder, float f) {
		builder.setVideoFrameRate(f);
	}

	public static void requestPackageChecksums(PackageManager manager,
                                                  String packageName,
                                                  ArrayList arrayList,
                                                  z8_2 callback)
             throws PackageManager.NameNotFoundException, CertificateEncodingException {
     // includeSplits is false, so only the base APK is covered. An uninstalled package throws
     // NameNotFoundException, and an unencodable certificate in arrayList throws
     // CertificateEncodingException.
     manager.requestChecksums(packageName,false,8,arrayList,callback);
    }

	public  static void requestInstallerChecksums(PackageManager manager,
												  String packageName,
												  ArrayList arrayList,
												  z8_2 callback)
			throws PackageManager.NameNotFoundException, CertificateEncodingException {
		// Issues the same call, with the same arguments, as requestPackageChecksums.
		manager.requestChecksums(packageName,false,8,arrayList,callback);
	}
}
