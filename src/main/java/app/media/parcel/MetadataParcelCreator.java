/*
 * Rebuilds objects from an Android Parcel, using the integer fixed at construction to pick both
 * the reader and the array type. Some kinds pass the parcel to the target type's own CREATOR or
 * constructor, and some read primitives in a fixed order. Others parse a header-delimited record:
 * MetaCodes.readHeader gives the position where the record stops, and each loop turn reads one
 * header int and dispatches on its low 16 bits. Unknown ids go to skipField, and checkEnd runs
 * once the loop exits. newArray follows the same numbering, so kinds 0 to 28 must map to the same
 * type in both methods, and any other value falls through to zzc in both.
 */
package app.media.parcel;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.ixvinix.overlay.media.MediaAppDetails;
import com.google.android.exoplayer2.metadata.id3.GeobFrame;
import com.google.android.exoplayer2.metadata.id3.InternalFrame;
import com.google.android.exoplayer2.metadata.id3.MlltFrame;
import com.google.android.exoplayer2.metadata.id3.PrivFrame;
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame;
import com.google.android.exoplayer2.metadata.id3.UrlLinkFrame;
import com.google.android.exoplayer2.metadata.mp4.MdtaMetadataEntry;
import com.google.android.exoplayer2.metadata.mp4.MotionPhotoMetadata;
import com.google.android.exoplayer2.metadata.mp4.SlowMotionData;
import com.google.android.exoplayer2.metadata.mp4.SmtaMetadataEntry;
import com.google.android.exoplayer2.metadata.scte35.PrivateCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceInsertCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceNullCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceScheduleCommand;
import com.google.android.exoplayer2.metadata.scte35.TimeSignalCommand;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.scheduler.Requirements;
import com.google.android.gms.ads.internal.offline.buffering.zza;
import com.google.android.gms.ads.internal.overlay.zzc;
import com.google.android.gms.ads.internal.zzl;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate;
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;
import com.google.android.gms.common.server.FavaDiagnosticsEntity;
import com.google.firebase.perf.util.Timer;

import parcels.MetaCodes;

import java.util.ArrayList;

// One creator shared by many parcelable types; kind selects which type is built.
public final class MetadataParcelCreator implements Parcelable.Creator {
    /**
     * Read by both createFromParcel and newArray; it is never changed after construction, so one
     * instance always builds one type.
     */
    public final int kind;

    /**
     * No range check is made: a value outside 0..28, including a negative one, silently selects
     * the final zzc branch in both methods.
     */
    public MetadataParcelCreator(int kind) {
        this.kind = kind;
    }

    /**
     * Tests kind against each value in turn; the first match consumes the parcel from its current
     * position, so the parcel must already sit at the start of that type's data, written in the
     * order read here.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int kind = this.kind;
        if (kind == 0) {
            return GeobFrame.CREATOR.createFromParcel(parcel);
        }
        if (kind == 1) {
            return InternalFrame.CREATOR.createFromParcel(parcel);
        }
        if (kind == 2) {
            return MlltFrame.CREATOR.createFromParcel(parcel);
        }
        if (kind == 3) {
            return PrivFrame.CREATOR.createFromParcel(parcel);
        }
        if (kind == 4) {
            return TextInformationFrame.CREATOR.createFromParcel(parcel);
        }
        if (kind == 5) {
            return UrlLinkFrame.CREATOR.createFromParcel(parcel);
        }
        if (kind == 6) {
            // Java evaluates arguments left to right, so the first long read becomes the first
            // Timer argument; a writer that wrote them the other way round would get the two
            // values swapped.
            return new Timer(parcel.readLong(), parcel.readLong());
        }
        if (kind == 7) {
            return MdtaMetadataEntry.CREATOR.createFromParcel(parcel);
        }
        // Field ids of the safe-parcel format, taken from the low 16 bits of each field header.
        char second = 2;
        // The if-chains of kinds 18 to 28 compare the char-cast header against these locals and
        // the literals 4 and 5; kind 17 and the final branch use switch literals instead.
        char third = 3;
        char first = 1;
        if (kind == 8) {
            return MotionPhotoMetadata.CREATOR.createFromParcel(parcel);
        }
        if (kind == 9) {
            ArrayList segments = new ArrayList();
            // The Segment class loader is passed so readList can resolve the Segment elements
            // stored in the list.
            parcel.readList(segments, SlowMotionData.Segment.class.getClassLoader());
            return new SlowMotionData(segments);
        }
        if (kind == 10) {
            // Read order is start, end, then divisor; for example, longs 1000 and 2000 followed by
            // int 4 give Segment(1000, 2000, 4).
            long start = parcel.readLong();
            long end = parcel.readLong();
            int divisor = parcel.readInt();
            return new SlowMotionData.Segment(start, end, divisor);
        }
        if (kind == 11) {
            return SmtaMetadataEntry.CREATOR.createFromParcel(parcel);
        }
        if (kind == 12) {
            return PrivateCommand.CREATOR.createFromParcel(parcel);
        }
        if (kind == 13) {
            return SpliceInsertCommand.CREATOR.createFromParcel(parcel);
        }
        if (kind == 14) {
            // Nothing is read from the parcel for this kind.
            return new SpliceNullCommand();
        }
        if (kind == 15) {
            return SpliceScheduleCommand.CREATOR.createFromParcel(parcel);
        }
        if (kind == 16) {
            return TimeSignalCommand.CREATOR.createFromParcel(parcel);
        }
        if (kind == 17) {
            // Each turn reads one header int; casting it to char keeps its low 16 bits as the
            // field id, and the matching reader consumes that field's payload.
            int end = MetaCodes.readHeader(parcel);
            // These defaults are what reaches the constructor for any id missing from the parcel:
            // false, 0, 0.0f or null.
            boolean boolField2 = false;
            boolean boolField3 = false;
            boolean boolField5 = false;
            int intField7 = 0;
            boolean boolField8 = false;
            boolean boolField9 = false;
            boolean boolField10 = false;
            float floatField6 = 0.0f;
            String stringField4 = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                // Handles ids 2 to 10; id 1 has no case and goes to default like any other unknown
                // id.
                switch ((char) header) {
                    case 2:
                        boolField2 = MetaCodes.readBoolean(header, parcel);
                        break;
                    case 3:
                        boolField3 = MetaCodes.readBoolean(header, parcel);
                        break;
                    case 4:
                        stringField4 = MetaCodes.readString(header, parcel);
                        break;
                    case 5:
                        boolField5 = MetaCodes.readBoolean(header, parcel);
                        break;
                    case 6:
                        floatField6 = MetaCodes.readFloat(header, parcel);
                        break;
                    case 7:
                        intField7 = MetaCodes.readInt(header, parcel);
                        break;
                    case 8:
                        boolField8 = MetaCodes.readBoolean(header, parcel);
                        break;
                    case 9:
                        boolField9 = MetaCodes.readBoolean(header, parcel);
                        break;
                    case 10:
                        boolField10 = MetaCodes.readBoolean(header, parcel);
                        break;
                    default:
                        // Unrecognised ids are handed to skipField along with their header, and
                        // the loop does not stop on them.
                        MetaCodes.skipField(header, parcel);
                        break;
                }
            }
            // Reached once dataPosition is no longer below end.
            MetaCodes.checkEnd(end, parcel);
            // Arguments follow the field ids 2 through 10 in ascending order.
            return new zzl(boolField2, boolField3, stringField4, boolField5, floatField6, intField7, boolField8, boolField9, boolField10);
        }
        if (kind == 18) {
            int end = MetaCodes.readHeader(parcel);
            boolean boolField1 = false;
            int intField2 = 0;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                char fieldId = (char) header;
                // A header whose low 16 bits are 2 fails this test and the != second test, so it
                // lands in the final else and reads the int; ids other than 1 and 2 are skipped.
                if (fieldId == first) {
                    boolField1 = MetaCodes.readBoolean(header, parcel);
                } else if (fieldId != second) {
                    MetaCodes.skipField(header, parcel);
                } else {
                    intField2 = MetaCodes.readInt(header, parcel);
                }
            }
            MetaCodes.checkEnd(end, parcel);
            return new ModuleAvailabilityResponse(boolField1, intField2);
        }
        if (kind == 19) {
            int end = MetaCodes.readHeader(parcel);
            PendingIntent pendingIntent = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                // Only id 1 is read, as a PendingIntent through PendingIntent.CREATOR; if it is
                // absent, null goes to the constructor.
                if (((char) header) != first) {
                    MetaCodes.skipField(header, parcel);
                } else {
                    pendingIntent = (PendingIntent) MetaCodes.readParcelable(parcel, header, PendingIntent.CREATOR);
                }
            }
            MetaCodes.checkEnd(end, parcel);
            return new ModuleInstallIntentResponse(pendingIntent);
        }
        if (kind == 20) {
            int end = MetaCodes.readHeader(parcel);
            int intField1 = 0;
            boolean boolField2 = false;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                char fieldId = (char) header;
                // Same shape as kind 18, with the types swapped: id 1 is the int and id 2 the
                // boolean.
                if (fieldId == first) {
                    intField1 = MetaCodes.readInt(header, parcel);
                } else if (fieldId != second) {
                    MetaCodes.skipField(header, parcel);
                } else {
                    boolField2 = MetaCodes.readBoolean(header, parcel);
                }
            }
            MetaCodes.checkEnd(end, parcel);
            return new ModuleInstallResponse(intField1, boolField2);
        }
        if (kind == 21) {
            int end = MetaCodes.readHeader(parcel);
            int intField1 = 0;
            int intField2 = 0;
            int intField5 = 0;
            // Boxed Longs stay null when ids 3 or 4 are absent, so the constructor can tell a
            // missing value from zero.
            Long longField3 = null;
            Long longField4 = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                char fieldId = (char) header;
                // The ladder covers ids 1 to 5; with id 5 the != 5 test fails and the final else
                // reads the int.
                if (fieldId == first) {
                    intField1 = MetaCodes.readInt(header, parcel);
                } else if (fieldId == second) {
                    intField2 = MetaCodes.readInt(header, parcel);
                } else if (fieldId == third) {
                    longField3 = MetaCodes.readLongObject(header, parcel);
                } else if (fieldId == 4) {
                    longField4 = MetaCodes.readLongObject(header, parcel);
                } else if (fieldId != 5) {
                    MetaCodes.skipField(header, parcel);
                } else {
                    intField5 = MetaCodes.readInt(header, parcel);
                }
            }
            MetaCodes.checkEnd(end, parcel);
            return new ModuleInstallStatusUpdate(intField1, intField2, longField3, longField4, intField5);
        }
        if (kind == 22) {
            return DownloadRequest.CREATOR.createFromParcel(parcel);
        }
        if (kind == 23) {
            return StreamKey.CREATOR.createFromParcel(parcel);
        }
        if (kind == 24) {
            int end = MetaCodes.readHeader(parcel);
            String stringField4 = null;
            String stringField3 = null;
            // Stays null, not an empty list, when id 1 never appears.
            ArrayList features = null;
            boolean boolField2 = false;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                char fieldId = (char) header;
                if (fieldId == first) {
                    // Id 1 holds a typed list whose elements are built with Feature.CREATOR.
                    features = MetaCodes.readTypedList(parcel, header, Feature.CREATOR);
                } else if (fieldId == second) {
                    boolField2 = MetaCodes.readBoolean(header, parcel);
                } else if (fieldId == third) {
                    stringField3 = MetaCodes.readString(header, parcel);
                } else if (fieldId != 4) {
                    MetaCodes.skipField(header, parcel);
                } else {
                    stringField4 = MetaCodes.readString(header, parcel);
                }
            }
            MetaCodes.checkEnd(end, parcel);
            // Arguments are passed in id order 1 to 4.
            return new ApiFeatureRequest(features, boolField2, stringField3, stringField4);
        }
        if (kind == 25) {
            // MediaAppDetails does its own reading through its parcel constructor.
            return new MediaAppDetails(parcel);
        }
        if (kind == 26) {
            // A single int is read and handed to the Requirements constructor.
            return new Requirements(parcel.readInt());
        }
        if (kind == 27) {
            int end = MetaCodes.readHeader(parcel);
            String stringField1 = null;
            String stringField2 = null;
            String stringField3 = null;
            // Ids 1 to 3 are each read as a string; any id that is missing leaves its string null.
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                char fieldId = (char) header;
                if (fieldId == first) {
                    stringField1 = MetaCodes.readString(header, parcel);
                } else if (fieldId == second) {
                    stringField2 = MetaCodes.readString(header, parcel);
                } else if (fieldId != third) {
                    MetaCodes.skipField(header, parcel);
                } else {
                    stringField3 = MetaCodes.readString(header, parcel);
                }
            }
            MetaCodes.checkEnd(end, parcel);
            return new zza(stringField1, stringField2, stringField3);
        }
        if (kind == 28) {
            int end = MetaCodes.readHeader(parcel);
            int intField1 = 0;
            String stringField2 = null;
            int intField3 = 0;
            // Id 1 is an int, id 2 a string and id 3 an int; other ids are skipped.
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                char fieldId = (char) header;
                if (fieldId == first) {
                    intField1 = MetaCodes.readInt(header, parcel);
                } else if (fieldId == second) {
                    stringField2 = MetaCodes.readString(header, parcel);
                } else if (fieldId != third) {
                    MetaCodes.skipField(header, parcel);
                } else {
                    intField3 = MetaCodes.readInt(header, parcel);
                }
            }
            MetaCodes.checkEnd(end, parcel);
            return new FavaDiagnosticsEntity(intField1, stringField2, intField3);
        }
        // Reached for kind 29 and above and for any negative kind; it parses the record whose ids
        // run from 2 to 11.
        int end = MetaCodes.readHeader(parcel);
        String stringField2 = null;
        String stringField3 = null;
        String stringField4 = null;
        String stringField5 = null;
        String stringField6 = null;
        String stringField7 = null;
        String stringField8 = null;
        Intent intent = null;
        IBinder binder = null;
        boolean boolField11 = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Ids 2 to 8 are strings, 9 an Intent, 10 a binder and 11 a boolean; id 1 and unknown
            // ids are skipped.
            switch ((char) header) {
                case 2:
                    stringField2 = MetaCodes.readString(header, parcel);
                    break;
                case 3:
                    stringField3 = MetaCodes.readString(header, parcel);
                    break;
                case 4:
                    stringField4 = MetaCodes.readString(header, parcel);
                    break;
                case 5:
                    stringField5 = MetaCodes.readString(header, parcel);
                    break;
                case 6:
                    stringField6 = MetaCodes.readString(header, parcel);
                    break;
                case 7:
                    stringField7 = MetaCodes.readString(header, parcel);
                    break;
                case 8:
                    stringField8 = MetaCodes.readString(header, parcel);
                    break;
                case 9:
                    // The Intent is built through Intent.CREATOR and cast back from the generic
                    // return value.
                    intent = (Intent) MetaCodes.readParcelable(parcel, header, Intent.CREATOR);
                    break;
                case 10:
                    binder = MetaCodes.readBinder(header, parcel);
                    break;
                case 11:
                    boolField11 = MetaCodes.readBoolean(header, parcel);
                    break;
                default:
                    MetaCodes.skipField(header, parcel);
                    break;
            }
        }
        MetaCodes.checkEnd(end, parcel);
        // Arguments follow ids 2 through 11 in order.
        return new zzc(stringField2, stringField3, stringField4, stringField5, stringField6, stringField7, stringField8, intent, binder, boolField11);
    }

    /**
     * Allocates an array of the type that createFromParcel builds for the same kind, with every
     * slot null; the default case mirrors the zzc fallback of createFromParcel.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 0:
                return new GeobFrame[size];
            case 1:
                return new InternalFrame[size];
            case 2:
                return new MlltFrame[size];
            case 3:
                return new PrivFrame[size];
            case 4:
                return new TextInformationFrame[size];
            case 5:
                return new UrlLinkFrame[size];
            case 6:
                return new Timer[size];
            case 7:
                return new MdtaMetadataEntry[size];
            case 8:
                return new MotionPhotoMetadata[size];
            case 9:
                return new SlowMotionData[size];
            case 10:
                return new SlowMotionData.Segment[size];
            case 11:
                return new SmtaMetadataEntry[size];
            case 12:
                return new PrivateCommand[size];
            case 13:
                return new SpliceInsertCommand[size];
            case 14:
                return new SpliceNullCommand[size];
            case 15:
                return new SpliceScheduleCommand[size];
            case 16:
                return new TimeSignalCommand[size];
            case 17:
                return new zzl[size];
            case 18:
                return new ModuleAvailabilityResponse[size];
            case 19:
                return new ModuleInstallIntentResponse[size];
            case 20:
                return new ModuleInstallResponse[size];
            case 21:
                return new ModuleInstallStatusUpdate[size];
            case 22:
                return new DownloadRequest[size];
            case 23:
                return new StreamKey[size];
            case 24:
                return new ApiFeatureRequest[size];
            case 25:
                return new MediaAppDetails[size];
            case 26:
                return new Requirements[size];
            case 27:
                return new zza[size];
            case 28:
                return new FavaDiagnosticsEntity[size];
            default:
                return new zzc[size];
        }
    }
}
