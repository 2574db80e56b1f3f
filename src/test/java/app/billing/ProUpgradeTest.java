package app.billing;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.bumptech.glide.f_2;
import com.ixvinix.overlay.activity.SplashActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher connects the billing client and asks for the user's purchases: with none, Pro stays locked. */
@RunWith(RobolectricTestRunner.class)
public class ProUpgradeTest {

    @Test
    public void withoutAPurchaseProStaysLocked() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(f_2.S(RuntimeEnvironment.getApplication()));
    }
}
