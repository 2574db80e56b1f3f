/*
 * Gathers many unrelated callbacks in one class, and the final mode field picks the branch each
 * interface method runs. JSON parsing of crash-report records, serialization of messages and
 * reports to bytes, reading transport contexts from SQLite, rebuilding player objects from Bundle
 * keys, forwarding transition and player events, and preference actions are each chosen by a
 * switch on mode. A mode value that a given switch does not list falls to that method's default
 * branch. The create, resolve, accept, onComplete and onFailure methods ignore mode entirely.
 * Instances hold no state besides mode, and the thread-record parser builds a mode-4 instance to
 * parse each frame.
 */
package app.serial;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;
import android.widget.Toast;

import androidx.preference.Preference;
import androidx.preference.k_2;
import androidx.transition.Transition;

import app.overlay.ui.OverlayManager;
import app.backend.BackendContextBuilder;
import app.components.InstanceFactory;
import app.components.QualifiedType;
import core.AppContext;
import app.deps.DependencyContainer;
import app.encoding.PayloadTransformer;
import app.analytics.Analytics;
import app.analytics.Logger2;
import app.mediautil.Checks;
import app.mediautil.ListenerEvent;
import app.mediautil.SdkInfo;
import app.media.parcel.FrameFilter;
import app.player.BundleCreator;
import app.player.BundleValue;
import app.player.ClippingBase;
import app.player.ClippingBuilder;
import app.player.ClippingConfiguration;
import app.player.MediaTiming;
import app.player.Placement;
import app.player.PlayerHost;
import app.player.Segment;
import app.player.Toggle;
import app.player.TrackFormat;
import app.player.TrackFormatBuilder;
import app.priority.Priorities;
import app.proto.ProtoMessage;
import app.overlay.support.RatingPrompt;
import app.report.BinaryImage;
import app.report.CrashReport;
import app.report.FileEntry;
import app.report.RolloutAssignmentBuilder;
import app.report.RolloutVariant;
import app.report.ThreadRecord;
import app.shape.ClampedCorner;
import app.shape.Corner;
import app.shape.CornerTransform;
import app.shape.FixedCorner;
import app.storage.QueryFunction;
import app.tasks.CompletionListener;
import async.FailureListener;
import tasks.PendingTask;
import app.text.Strings;
import app.transition.TransitionEvent;
import app.transition.TransitionObserver;
import app.transport.BackendContext;
import app.util.AppUtils;
import app.version.VersionEntry;
import app.version.VersionPublisher;
import app.version.VersionRegistry;
import app.video.ColorSpec;

import com.ixvinix.overlay.OverlaysApp;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoTimeoutException;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.gms.internal.ads.yh0;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.protobuf.p_2;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class MultiModeHandler implements JsonParser,
        TransitionEvent,
        CompletionListener, FailureListener, QueryFunction, PayloadTransformer, k_2, FrameFilter, CornerTransform,
        InstanceFactory, ListenerEvent,
        BundleCreator {

    // Selects which of the callback behaviours this instance performs.
    public final int mode;

    /**
     * No range check is made, so for example mode 99 makes dispatch call onResume, apply encode a
     * CrashReport and parse delegate to ProtoCodec.readJson.
     */
    public MultiModeHandler(int mode) {
        this.mode = mode;
    }

    @Override
    public void dispatch(TransitionObserver host, Transition transition) {
        // Only modes 5 to 7 pass the transition on; mode 8 and the default branch call the
        // argument-less onPause and onResume.
        switch (mode) {
            case 5: {
                host.onStart(transition);
                break;
            }
            case 6: {
                host.onEnd(transition);
                break;
            }
            case 7: {
                host.onCancel(transition);
                break;
            }
            case 8: {
                host.onPause();
                break;
            }
            default: {
                host.onResume();
                break;
            }
        }
    }


    @Override
    public Object apply(Object in) {
        // The input type depends on mode: a SQLiteDatabase for 12, a ProtoMessage for 13 and a
        // CrashReport otherwise, and a mismatched input fails with ClassCastException at the cast.
        switch (mode) {
            case 12: {
                // Joining with events and selecting distinct rows yields each transport context
                // that has at least one event, and lists it once however many events point at it.
                Cursor cursor = ((SQLiteDatabase) in)
                        .rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        new String[0]);
                ArrayList list;
                try {
                    list = new ArrayList<>();
                    while (cursor.moveToNext()) {
                        BackendContextBuilder builder = BackendContext.builder();
                        // Columns are read by position in the SELECT list: 1 is backend_name, 2 is
                        // priority and 3 is extras.
                        builder.setBackendName(cursor.getString(1));
                        builder.priority = Priorities.fromValue(cursor.getInt(2));
                        String extras = cursor.getString(3);
                        // A NULL extras column stays null instead of being passed to
                        // Base64.decode; stored text is decoded with DEFAULT flags.
                        builder.extras = extras == null ? null : Base64.decode(extras, Base64.DEFAULT);
                        list.add(builder.build());
                    }
                } finally {
                    // The finally block closes the cursor even when reading a row throws, so the
                    // cursor is released on every exit path.
                    cursor.close();
                }
                // A join with no matching rows gives an empty list, not null.
                return list;
            }
            case 13: {
                p_2 message = (ProtoMessage) in;
                try {
                    // The value from message.h(null) sizes both the byte array and the f_2 wrapper
                    // around it, and message.i then writes into that wrapper.
                    int length = message.h(null);
                    byte[] bytes = new byte[length];
                    com.google.protobuf.f_2 output = new com.google.protobuf.f_2(length, bytes);
                    message.i(output);
                    // The array is returned only when output.f makes the difference zero; any
                    // other value is treated as a short write and raises IllegalStateException.
                    if (length - output.f == 0) {
                        return bytes;
                    } else {
                        throw new IllegalStateException("Did not write as much data as expected.");
                    }
                } catch (IOException ex) {
                    throw new RuntimeException("Serializing " + ProtoMessage.class.getName() + " to a byte array " +
                            "threw an IOException (should never happen).", ex);
                }
            }
            default: {
                CrashReport event = (CrashReport) in;
                // The report is first encoded to a String by ProtoCodec.encoder and then turned
                // into UTF-8 bytes.
                return ProtoCodec.encoder.encode(event).getBytes(Charset.forName("UTF-8"));
            }
        }
    }

    @Override
    public boolean accept(int p0, int p1, int p2, int p3, int p4) {
        // Returns false for every input and every mode; none of the five arguments is read.
        return false;
    }

    @Override
    public Object create(DependencyContainer container) {
        // Requests the set bound to VersionEntry from the container and hands it to the publisher.
        Set set = container.setOf(QualifiedType.of(VersionEntry.class));
        VersionRegistry registry = VersionRegistry.instance;
        // Double-checked initialization of the shared VersionRegistry: the unlocked read skips the
        // lock once an instance exists, and the second read inside the class lock stops two
        // threads that both saw null from creating two registries.
        if (registry == null) {
            synchronized (VersionRegistry.class) {
                registry = VersionRegistry.instance;
                if (registry == null) {
                    registry = new VersionRegistry(0);
                    VersionRegistry.instance = registry;
                }
            }
        }
        // A new VersionPublisher is made on every call, while the registry is shared across calls.
        return new VersionPublisher(set, registry);
    }


    @Override
    public Corner resolve(Corner in) {
        int i = MaskableFrameLayout.J;
        // Only FixedCorner inputs are converted, into a ClampedCorner of the same size; every
        // other Corner, including null, is returned unchanged.
        if (in instanceof FixedCorner) {
            FixedCorner value = (FixedCorner) in;

            return new ClampedCorner(value.size);
        }
        return in;
    }

    @Override
    public boolean e(Preference preference) {
        // Mode 14 stops all services through the shared OverlayManager and any other mode sends a
        // feedback email; both branches return true.
        switch (mode) {
            case 14: {
                OverlayManager controller = OverlayManager.shared;
                controller.stopAllServices();
                return true;
            }
            default: {
                AppUtils.sendFeedbackEmail();
                return true;
            }
        }
    }

    @Override
    public Object parse(JsonReader reader) throws IOException {
        // Modes 0 to 3 each build a FileEntry, a rollout assignment, a ThreadRecord or a
        // BinaryImage from one JSON object, and any other mode hands the reader to
        // ProtoCodec.readJson.
        switch (mode) {
            case 0: {
                String path = null;
                byte[] contents = null;
                // Keys may arrive in any order and unknown keys are skipped with skipValue, so
                // required fields are checked only after the whole object has been consumed.
                reader.beginObject();
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    switch (name) {
                        case "filename":
                            String value = reader.nextString();
                            if (value == null) {
                                throw new NullPointerException("Null filename");
                            }
                            path = value;
                            break;
                        case "contents": {
                            // contents arrives as Base64 text and is decoded with NO_WRAP into raw
                            // bytes.
                            byte[] value1 = Base64.decode(reader.nextString(), Base64.NO_WRAP);
                            if (value1 == null) {
                                throw new NullPointerException("Null contents");
                            }
                            contents = value1;
                            break;
                        }
                        default:
                            reader.skipValue();
                            break;
                    }
                }
                reader.endObject();
                // Each missing required key adds its name to the message; with neither key present
                // the appended text is " filename contents".
                if (path == null || contents == null) {
                    StringBuilder messages = new StringBuilder();
                    if (path == null) {
                        messages.append(" filename");
                    }
                    if (contents == null) {
                        messages.append(" contents");
                    }

                    throw new IllegalStateException(Strings.concat("Missing required properties:", messages));
                }
                return new FileEntry(path, contents);
            }
            case 1: {
                // Fields are stored on a builder as they are read, and build() is called only
                // after the closing brace.
                RolloutAssignmentBuilder reader1 = new RolloutAssignmentBuilder();

                reader.beginObject();
                while (reader.hasNext()) {
                    String value;
                    String name = reader.nextName();
                    switch (name) {
                        case "parameterKey":
                            value = reader.nextString();
                            if (value == null) {
                                throw new NullPointerException("Null parameterKey");
                            }
                            reader1.parameterKey = value;
                            break;
                        case "parameterValue":
                            value = reader.nextString();
                            if (value == null) {
                                throw new NullPointerException("Null parameterValue");
                            }
                            reader1.parameterValue = value;
                            break;
                        case "templateVersion":
                            reader1.templateVersion = reader.nextLong();
                            // Bit 1 of the builder's flags is set alongside the value, marking
                            // templateVersion as seen.
                            reader1.flags |= 1;
                            break;
                        case "rolloutVariant":
                            String rolloutId = null;
                            String variantId = null;
                            // rolloutVariant is a nested object parsed in place; both rolloutId
                            // and variantId must appear in it, or the parse fails before the outer
                            // object is finished.
                            reader.beginObject();
                            while (reader.hasNext()) {
                                String name1 = reader.nextName();
                                switch (name1) {
                                    case "rolloutId":
                                        String rolloutId1 = reader.nextString();
                                        if (rolloutId1 == null) {
                                            throw new NullPointerException("Null rolloutId");
                                        }
                                        rolloutId = rolloutId1;
                                        break;
                                    case "variantId": {
                                        String variantId1 = reader.nextString();
                                        if (variantId1 == null) {
                                            throw new NullPointerException("Null variantId");
                                        }
                                        variantId = variantId1;
                                        break;
                                    }
                                    default:
                                        reader.skipValue();
                                        break;
                                }
                            }
                            reader.endObject();
                            if (rolloutId == null || variantId == null) {
                                StringBuilder messages = new StringBuilder();
                                if (rolloutId == null) {
                                    messages.append(" rolloutId");
                                }
                                if (variantId == null) {
                                    messages.append(" variantId");
                                }
                                throw new IllegalStateException(Strings.concat("Missing required properties:", messages));
                            }
                            reader1.rolloutVariant = new RolloutVariant(rolloutId, variantId);
                            break;
                        default:
                            reader.skipValue();
                            break;
                    }
                }
                reader.endObject();
                return reader1.build();
            }
            case 2: {
                // importance is a primitive whose default 0 is also a legal value, so bit 0x1 of
                // flags is what records whether the key appeared.
                int importance = 0;
                String name = null;
                List frames = null;
                byte flags = 0;
                reader.beginObject();
                while (reader.hasNext()) {
                    String name1 = reader.nextName();
                    switch (name1) {
                        case "name":
                            String name2 = reader.nextString();
                            if (name2 == null) {
                                throw new NullPointerException("Null name");
                            }
                            name = name2;
                            break;
                        case "importance":
                            importance = reader.nextInt();
                            flags = (byte) (flags | 0x1);
                            break;
                        case "frames": {
                            // Each element of the frames array is parsed by a new mode-4 instance,
                            // whose parse falls to the default branch and so to
                            // ProtoCodec.readJson.
                            List list = ProtoCodec.readList(reader, new MultiModeHandler(4));
                            if (list == null) {
                                throw new NullPointerException("Null frames");
                            }
                            frames = list;
                            break;
                        }
                        default:
                            reader.skipValue();
                            break;
                    }
                }
                reader.endObject();
                // flags can only be 0 or 1 here, so flags != 1 means importance was missing; an
                // object with name and frames but no importance appends only " importance".
                if (flags != 1 || name == null || frames == null) {
                    StringBuilder messages = new StringBuilder();
                    if (name == null) {
                        messages.append(" name");
                    }
                    if ((flags & 0x1) == 0) {
                        messages.append(" importance");
                    }
                    if (frames == null) {
                        messages.append(" frames");
                    }
                    throw new IllegalStateException(Strings.concat("Missing required properties:", messages));
                }
                return new ThreadRecord(name, importance, frames);
            }
            case 3: {
                // baseAddress and size are tracked by bits 0x1 and 0x2, so flags must equal 3
                // before a BinaryImage is built; uuid and unknown keys are optional.
                long size = 0L;
                long baseAddress = 0L;
                String name = null;
                String uuid = null;
                byte flags = 0;
                reader.beginObject();
                while (reader.hasNext()) {
                    String name1 = reader.nextName();
                    switch (name1) {
                        case "baseAddress":
                            baseAddress = reader.nextLong();
                            flags = (byte) (flags | 0x1);
                            break;
                        case "size":
                            size = reader.nextLong();
                            flags = (byte) (flags | 0x2);
                            break;
                        case "name":
                            String name2 = reader.nextString();
                            if (name2 == null) {
                                throw new NullPointerException("Null name");
                            }
                            name = name2;
                            break;
                        case "uuid": {
                            // uuid arrives Base64-encoded, is decoded to bytes and then to text
                            // with CrashReport.CHARSET.
                            byte[] bs = Base64.decode(reader.nextString(), Base64.NO_WRAP);
                            String string = new String(bs, CrashReport.CHARSET);
                            uuid = string;
                            break;
                        }
                        default:
                            reader.skipValue();
                            break;
                    }
                }
                reader.endObject();
                // For example, an object with name and size but no baseAddress leaves flags at 2,
                // so only " baseAddress" is appended.
                if (flags != 3 || name == null) {
                    StringBuilder messages = new StringBuilder();
                    if ((flags & 0x1) == 0) {
                        messages.append(" baseAddress");
                    }
                    if ((flags & 0x2) == 0) {
                        messages.append(" size");
                    }
                    if (name == null) {
                        messages.append(" name");
                    }

                    throw new IllegalStateException(Strings.concat("Missing required properties:", messages));
                }
                return new BinaryImage(baseAddress, size, name, uuid);
            }
            default: {
                return ProtoCodec.readJson(reader);
            }
        }
    }

    @Override
    public BundleValue fromBundle(Bundle bundle) {
        // Modes 25 to 28 rebuild a TrackFormat, a Toggle, a Segment and a ClippingConfiguration,
        // and any other mode builds a MediaTiming from top-level keys.
        switch (mode) {
            case 25: {
                TrackFormatBuilder builder = new TrackFormatBuilder();
                if (bundle != null) {
                    // The class loader is set on the bundle before the getParcelable calls below,
                    // so parcelable values are unmarshalled with the loader of Checks.
                    ClassLoader classLoader = Checks.class.getClassLoader();
                    int sdkInt = SdkInfo.sdkInt;
                    bundle.setClassLoader(classLoader);
                }

                // Keys are field indexes written in base 36, so index 10 is "a", 22 is "m" and 29
                // is "t"; each absent string or number falls back to the matching field of
                // TrackFormat.NONE.
                String androidVideoMediaService = bundle.getString(Integer.toString(0, 36));
                TrackFormat format = TrackFormat.NONE;
                String str = format.id;
                if (androidVideoMediaService == null) {
                    androidVideoMediaService = str;
                }
                builder.id = androidVideoMediaService;
                androidVideoMediaService = bundle.getString(Integer.toString(1, 36));
                str = format.label;

                if (androidVideoMediaService == null) {
                    androidVideoMediaService = str;
                }
                builder.label = androidVideoMediaService;
                androidVideoMediaService = bundle.getString(Integer.toString(2, 36));
                str = format.language;

                if (androidVideoMediaService == null) {
                    androidVideoMediaService = str;
                }
                builder.language = androidVideoMediaService;
                builder.selectionFlags = bundle.getInt(Integer.toString(3, 36), format.selectionFlags);
                builder.roleFlags = bundle.getInt(Integer.toString(4, 36), format.roleFlags);
                builder.averageBitrate = bundle.getInt(Integer.toString(5, 36), format.averageBitrate);
                builder.peakBitrate = bundle.getInt(Integer.toString(6, 36), format.peakBitrate);
                androidVideoMediaService = bundle.getString(Integer.toString(7, 36));
                str = format.codecs;

                if (androidVideoMediaService == null) {
                    androidVideoMediaService = str;
                }
                builder.codecs = androidVideoMediaService;
                Metadata metadata = (Metadata) bundle.getParcelable(Integer.toString(8, 36));
                Metadata metadata1 = format.metadata;

                if (metadata == null) {
                    metadata = metadata1;
                }
                builder.metadata = metadata;
                androidVideoMediaService = bundle.getString(Integer.toString(9, 36));
                str = format.containerMimeType;

                if (androidVideoMediaService == null) {
                    androidVideoMediaService = str;
                }
                builder.containerMimeType = androidVideoMediaService;
                androidVideoMediaService = bundle.getString(Integer.toString(10, 36));
                str = format.sampleMimeType;

                if (androidVideoMediaService == null) {
                    androidVideoMediaService = str;
                }
                builder.sampleMimeType = androidVideoMediaService;
                builder.maxInputSize = bundle.getInt(Integer.toString(11, 36), format.maxInputSize);

                // Initialization blobs sit under numbered keys "c_0", "c_1" and so on; the loop
                // reads them in order and stops at the first missing key, so an empty bundle
                // yields an empty list and blobs after a gap are not read.
                ArrayList initializationData = new ArrayList();
                int index = 0;
                do {
                    String prefix = Integer.toString(12, 36);
                    String suffix = Integer.toString(index, 36);
                    // The value from yh0.h serves only as the StringBuilder's starting capacity;
                    // the key text itself is the prefix, an underscore and the suffix.
                    int capacity = yh0.h(yh0.h(1, prefix), suffix);
                    androidVideoMediaService = new StringBuilder(capacity).append(prefix).append("_").append(suffix)
                            .toString();

                    byte[] datum = bundle.getByteArray(androidVideoMediaService);
                    if (datum == null) {
                        break;
                    }
                    initializationData.add(datum);
                    index++;
                } while (true);
                builder.initializationData = initializationData;
                // drmInitData and projectionData have no fallback and stay null when their keys
                // are absent.
                builder.drmInitData = (DrmInitData) bundle.getParcelable(Integer.toString(13, 36));
                builder.subsampleOffsetUs = bundle.getLong(Integer.toString(14, 36), format.subsampleOffsetUs);
                builder.width = bundle.getInt(Integer.toString(15, 36), format.width);
                builder.height = bundle.getInt(Integer.toString(16, 36), format.height);
                builder.frameRate = bundle.getFloat(Integer.toString(17, 36), format.frameRate);
                builder.rotationDegrees = bundle.getInt(Integer.toString(18, 36), format.rotationDegrees);
                builder.pixelWidthHeightRatio = bundle.getFloat(Integer.toString(19, 36), format.pixelWidthHeightRatio);
                builder.projectionData = bundle.getByteArray(Integer.toString(20, 36));
                builder.stereoMode = bundle.getInt(Integer.toString(21, 36), format.stereoMode);

                // Color information is a nested bundle under key "m"; when it is missing colorInfo
                // is null, and inside it each int defaults to -1 and the byte array to null.
                Bundle handler = bundle.getBundle(Integer.toString(22, 36));
                builder.colorInfo = handler == null ? null
                        : new ColorSpec(handler.getInt(Integer.toString(0, 36), -1),
                        handler.getInt(Integer.toString(1, 36), -1),
                        handler.getInt(Integer.toString(2, 36), -1),
                        handler.getByteArray(Integer.toString(3, 36)));
                builder.channelCount = bundle.getInt(Integer.toString(23, 36), format.channelCount);
                builder.sampleRate = bundle.getInt(Integer.toString(24, 36), format.sampleRate);
                builder.pcmEncoding = bundle.getInt(Integer.toString(25, 36), format.pcmEncoding);
                builder.encoderDelay = bundle.getInt(Integer.toString(26, 36), format.encoderDelay);
                builder.encoderPadding = bundle.getInt(Integer.toString(27, 36), format.encoderPadding);
                builder.accessibilityChannel = bundle.getInt(Integer.toString(28, 36), format.accessibilityChannel);
                builder.cryptoType = bundle.getInt(Integer.toString(29, 36), format.cryptoType);

                return new TrackFormat(builder);
            }
            case 26: {
                boolean playWhenReady = false;
                // The int under key "0" must equal 0, and -1 is used when the key is absent, so a
                // missing key fails the check.
                Checks.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 0);

                // Key "1" decides the constructor: when it is true the boolean under "2" is passed
                // to Toggle, otherwise the no-argument Toggle is returned.
                if (bundle.getBoolean(Integer.toString(1, 36), false)) {
                    playWhenReady = bundle.getBoolean(Integer.toString(2, 36), false);
                    return new Toggle(playWhenReady);
                }

                return new Toggle();
            }
            case 27: {
                // id defaults to an empty string, and the nested bundles under "1", "2" and "3"
                // each fall back to their DEFAULT constant when absent.
                String id = bundle.getString(Integer.toString(0, 36), "");

                MediaTiming timing;
                Bundle handler = bundle.getBundle(Integer.toString(1, 36));
                if (handler == null) {
                    timing = MediaTiming.DEFAULT;
                } else {
                    // These keys and fallbacks mirror the default branch, which reads the same
                    // five values from a flat bundle.
                    timing = new MediaTiming(handler.getLong(Integer.toString(0, 36), -9223372036854775807L),
                            handler.getLong(Integer.toString(1, 36), -9223372036854775807L),
                            handler.getLong(Integer.toString(2, 36), -9223372036854775807L),
                            handler.getFloat(Integer.toString(3, 36), -3.4028235E38f),
                            handler.getFloat(Integer.toString(4, 36), -3.4028235E38f));
                }

                Placement placement;
                handler = bundle.getBundle(Integer.toString(2, 36));
                if (handler == null) {
                    placement = Placement.DEFAULT;
                } else {
                    placement = (Placement) Placement.CREATOR.fromBundle(handler);
                }

                ClippingConfiguration clippingProperties;
                handler = bundle.getBundle(Integer.toString(3, 36));
                if (handler == null) {
                    clippingProperties = ClippingConfiguration.DEFAULT;
                } else {
                    // Clipping data goes through ClippingBase.CREATOR and is then cast, so a
                    // creator returning any other type fails here with ClassCastException.
                    clippingProperties = (ClippingConfiguration) ClippingBase.CREATOR.fromBundle(handler);
                }

                // The third Segment argument is always null on this path.
                return new Segment(id, clippingProperties, null, timing, placement);
            }
            case 28: {
                ClippingBuilder builder = new ClippingBuilder();

                long startPositionUs = bundle.getLong(Integer.toString(0, 36), 0L);
                // startPositionUs defaults to 0 and is checked to be non-negative before it is
                // stored.
                Checks.checkArgument(startPositionUs >= 0);
                builder.startPositionUs = startPositionUs;

                long endPositionUs = bundle.getLong(Integer.toString(1, 36), Long.MIN_VALUE);
                // endPositionUs defaults to Long.MIN_VALUE, which passes as-is; any other value
                // must be zero or more, so -1 fails while 0 passes.
                Checks.checkArgument(endPositionUs == Long.MIN_VALUE || endPositionUs >= 0);
                builder.endPositionUs = endPositionUs;

                // The three flags default to false when their keys are absent.
                builder.relativeToLiveWindow = bundle.getBoolean(Integer.toString(2, 36), false);
                builder.relativeToDefaultPosition = bundle.getBoolean(Integer.toString(3, 36), false);
                builder.startsAtKeyFrame = bundle.getBoolean(Integer.toString(4, 36), false);
                return new ClippingConfiguration(builder);
            }
            default: {
                return new MediaTiming(bundle.getLong(Integer.toString(0, 36), -9223372036854775807L),
                        bundle.getLong(Integer.toString(1, 36), -9223372036854775807L),
                        bundle.getLong(Integer.toString(2, 36), -9223372036854775807L),
                        bundle.getFloat(Integer.toString(3, 36), -3.4028235E38f),
                        bundle.getFloat(Integer.toString(4, 36), -3.4028235E38f));
            }
        }
    }

    @Override
    public void releasePlayer(PlayerHost player) {
        // Mode 22 reports a release timeout to the player as an unexpected ExoPlaybackException
        // with code 1003, mode 23 does nothing, and any other mode calls finish().
        switch (mode) {
            case 22: {
                ExoTimeoutException e = new ExoTimeoutException(ExoTimeoutException.TIMEOUT_OPERATION_RELEASE);
                player.reportError(ExoPlaybackException.createForUnexpected(e, 1003));
                break;
            }
            case 23: {
                // Nothing to notify for this event.
                break;
            }
            default: {
                player.finish();
                break;
            }
        }
    }

    @Override
    public void onComplete(PendingTask _unused_) {
        // The task argument is not read, so the same steps run whatever the review request
        // produced.
        Toast toast;
        RatingPrompt prompter = RatingPrompt.INSTANCE;

        Logger2 logger = Logger2.INSTANCE;
        // Logs through Logger2 under RatingPrompt's simple class name and records a "rating
        // complete" analytics event before thanking the user.
        logger.info(AppUtils.getClassSimpleName(prompter), "Rating: Review request complete, keep asking for next time");
        Analytics.INSTANCE.logSelectContent("rating flow", -1, "rating complete");

        OverlaysApp app = OverlaysApp.instance;
        // The toast is built on the context returned by AppContext.getContext and shown for
        // LENGTH_LONG.
        toast = Toast.makeText(AppContext.getContext(), "Thank you!", Toast.LENGTH_LONG);
        toast.show();
    }

    @Override
    public void onFailure(Exception e) {
        // Passes the exception unchanged to RatingPrompt.onReviewError, whatever the mode.
        RatingPrompt.INSTANCE.onReviewError(e);
    }
}
