package app.ads.task;

import com.google.android.gms.internal.ads.ij;

/**
 * Told when the user has watched a reward ad to its end.
 */
public interface RewardListener {

    void onUserEarnedReward(ij reward);
}
