/*
 * Holds a track's format in final fields, copied one by one from a TrackFormatBuilder, so a format
 * is filled in on the builder and then fixed by the constructor. NONE is built from a fresh
 * builder, so each of its fields keeps the builder's starting value. The creator field rebuilds
 * instances from a Bundle through the MultiModeHandler made with 25.
 */
package app.player;

import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.metadata.Metadata;

import java.util.List;

import app.serial.MultiModeHandler;
import app.video.ColorSpec;

/**
 * The format of a track as saved to a Bundle (the fields of ExoPlayer's Format); NONE has every
 * field unset.
 */
public final class TrackFormat implements BundleValue {

    public static final TrackFormat NONE = new TrackFormat(new TrackFormatBuilder());
    /** Rebuilds a TrackFormat from a Bundle. */
    public static final MultiModeHandler creator = new MultiModeHandler(25);

    public final String id;
    public final String label;
    public final String language;
    public final int selectionFlags;
    public final int roleFlags;
    public final int averageBitrate;
    public final int peakBitrate;
    public final String codecs;
    /**
     * Null unless the builder's metadata was set, since the builder gives it no starting value.
     */
    public final Metadata metadata;
    public final String containerMimeType;
    public final String sampleMimeType;
    public final int maxInputSize;
    /**
     * Holds the builder's list itself, not a copy, so changes made to that list later show here
     * too.
     */
    public final List initializationData;
    /**
     * Null unless set on the builder.
     */
    public final DrmInitData drmInitData;
    public final long subsampleOffsetUs;
    public final int width;
    public final int height;
    public final float frameRate;
    public final int rotationDegrees;
    public final float pixelWidthHeightRatio;
    /**
     * The builder's array itself, not a copy; null unless set on the builder.
     */
    public final byte[] projectionData;
    public final int stereoMode;
    /**
     * Null unless set on the builder; in NONE it stays null.
     */
    public final ColorSpec colorInfo;
    public final int channelCount;
    public final int sampleRate;
    public final int pcmEncoding;
    public final int encoderDelay;
    public final int encoderPadding;
    public final int accessibilityChannel;
    public final int cryptoType;

    /**
     * Copies references as they are, so an unset builder field keeps its starting value here, such
     * as ExoPlayer's empty-format width for an untouched builder.
     */
    public TrackFormat(TrackFormatBuilder builder) {
        id = builder.id;
        label = builder.label;
        language = builder.language;
        selectionFlags = builder.selectionFlags;
        roleFlags = builder.roleFlags;
        averageBitrate = builder.averageBitrate;
        peakBitrate = builder.peakBitrate;
        codecs = builder.codecs;
        metadata = builder.metadata;
        containerMimeType = builder.containerMimeType;
        sampleMimeType = builder.sampleMimeType;
        maxInputSize = builder.maxInputSize;
        initializationData = builder.initializationData;
        drmInitData = builder.drmInitData;
        subsampleOffsetUs = builder.subsampleOffsetUs;
        width = builder.width;
        height = builder.height;
        frameRate = builder.frameRate;
        rotationDegrees = builder.rotationDegrees;
        pixelWidthHeightRatio = builder.pixelWidthHeightRatio;
        projectionData = builder.projectionData;
        stereoMode = builder.stereoMode;
        colorInfo = builder.colorInfo;
        channelCount = builder.channelCount;
        sampleRate = builder.sampleRate;
        pcmEncoding = builder.pcmEncoding;
        encoderDelay = builder.encoderDelay;
        encoderPadding = builder.encoderPadding;
        accessibilityChannel = builder.accessibilityChannel;
        cryptoType = builder.cryptoType;
    }
}
