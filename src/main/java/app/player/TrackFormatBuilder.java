/*
 * Gathers a track format's fields before TrackFormat copies them into final fields, so an
 * untouched builder yields the same values as TrackFormat.NONE.
 */
package app.player;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.metadata.Metadata;

import java.util.List;

import app.video.ColorSpec;

/**
 * The fields of a TrackFormat while it is built; each starts at the value of ExoPlayer's empty
 * Format.
 */
public final class TrackFormatBuilder {

    /**
     * Built once, only so that each field below can read ExoPlayer's default for it.
     */
    private static final Format EMPTY = new Format.Builder().build();

    public String id = EMPTY.id;
    public String label = EMPTY.label;
    public String language = EMPTY.language;
    public int selectionFlags = EMPTY.selectionFlags;
    public int roleFlags = EMPTY.roleFlags;
    public int averageBitrate = EMPTY.averageBitrate;
    public int peakBitrate = EMPTY.peakBitrate;
    public String codecs = EMPTY.codecs;
    /**
     * Starts null, as do drmInitData, projectionData and colorInfo, since these four are not read
     * from EMPTY.
     */
    public Metadata metadata;
    public String containerMimeType = EMPTY.containerMimeType;
    public String sampleMimeType = EMPTY.sampleMimeType;
    public int maxInputSize = EMPTY.maxInputSize;
    /**
     * Starts as the list object that EMPTY holds, so every builder left untouched, and each format
     * built from one, shares that same list.
     */
    public List initializationData = EMPTY.initializationData;
    public DrmInitData drmInitData;
    public long subsampleOffsetUs = EMPTY.subsampleOffsetUs;
    public int width = EMPTY.width;
    public int height = EMPTY.height;
    public float frameRate = EMPTY.frameRate;
    public int rotationDegrees = EMPTY.rotationDegrees;
    public float pixelWidthHeightRatio = EMPTY.pixelWidthHeightRatio;
    public byte[] projectionData;
    public int stereoMode = EMPTY.stereoMode;
    public ColorSpec colorInfo;
    public int channelCount = EMPTY.channelCount;
    public int sampleRate = EMPTY.sampleRate;
    public int pcmEncoding = EMPTY.pcmEncoding;
    public int encoderDelay = EMPTY.encoderDelay;
    public int encoderPadding = EMPTY.encoderPadding;
    public int accessibilityChannel = EMPTY.accessibilityChannel;
    public int cryptoType = EMPTY.cryptoType;
}
