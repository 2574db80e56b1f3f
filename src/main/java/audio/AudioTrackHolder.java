package audio;

import android.os.ConditionVariable;

/**
 * Owns an audio sink's track; releaseCondition opens once a released track is freed.
 */
public final class AudioTrackHolder {

    public final ConditionVariable releaseCondition = new ConditionVariable(true);
}
