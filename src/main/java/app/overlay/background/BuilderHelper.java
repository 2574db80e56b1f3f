package app.overlay.background;

import android.app.job.JobInfo;
import android.graphics.ImageDecoder;
import android.net.NetworkRequest;
import android.view.View;

import com.google.android.material.bottomappbar.BottomAppBar;

/**
 * Static wrappers around newer platform setters.
 */
public abstract class BuilderHelper {

	/**
	 * Acts only as a type check: a non-Source argument throws ClassCastException, while null
	 * passes.
	 */
	public static void checkImageSource(Object obj) {
		ImageDecoder.Source source;
		source = (ImageDecoder.Source) obj;
	}

	public static void useHardwareAllocator(ImageDecoder imageDecoder) {
		imageDecoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
	}

	public static void useSoftwareAllocator(ImageDecoder imageDecoder) {
		imageDecoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
	}

	public static void disableMemorySizePolicy(ImageDecoder imageDecoder) {
		imageDecoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
	}

	public static void resetAmbientShadowColor(BottomAppBar bottomAppBar) {
		// A color of 0 is fully transparent, so the ambient outline shadow shows no tint.
		bottomAppBar.setOutlineAmbientShadowColor(0);
	}

	public static void resetSpotShadowColor(BottomAppBar bottomAppBar) {
		// Same as the ambient color: 0 leaves the spot shadow untinted.
		bottomAppBar.setOutlineSpotShadowColor(0);
	}

	public static void markAccessibilityHeading(View view) {
		view.setAccessibilityHeading(true);
	}

	public static void markImportantWhileForeground(JobInfo.Builder builder) {
		builder.setImportantWhileForeground(true);
	}

	public static void requireNetwork(JobInfo.Builder builder, NetworkRequest networkRequest) {
		builder.setRequiredNetwork(networkRequest);
	}
}
