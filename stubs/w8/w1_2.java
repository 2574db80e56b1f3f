/* Stand-in for the Google Mobile Ads SDK's request data (which no registry serves): what an ad request asked for; nothing is sent. */
package w8;

import android.os.Bundle;

public final class w1_2 {

    public final Bundle extras;

    public w1_2(Bundle extras) {
        this.extras = extras;
    }
}
