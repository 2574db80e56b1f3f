/*
 * Stands in for many small callbacks: the kind given at construction selects the branch in
 * createComponent and fromBundle, while the other methods behave the same for every kind.
 * fromBundle turns Bundles back into Cue, TrackOverrides, TrackOverride or ColorSpec values. parse
 * reads a JSON object into a BuildIdMapping, and createComponent maps a kind to one registrar
 * factory or executor. onFailure logs, while onError and handle ignore their input.
 */
package app.text;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Layout;
import android.util.JsonReader;
import android.util.Log;

import androidx.appcompat.widget.z_2;

import app.ads.loader.BaseMenuBinding;
import app.media.parcel.FrameFilter;
import app.serial.JsonParser;
import app.serial.MultiModeHandler;

import async.FailureListener;

import collect.BaseList;
import collect.FixedList;
import collect.ListCursor;

import com.google.android.material.textfield.u_2;
import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import context.EmptyContext;

import core.StringFormatter;

import crash.BuildIdMapping;

import deferred.DeferredCallback;
import deferred.DeferredValue;

import errors.ExceptionHandler;

import functional.Transform;

import inject.InstanceFactory;
import inject.LazyValue;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

import model.ResultRecord;

import app.player.BundleCreator;
import app.player.BundleValue;
import app.player.TrackFormat;

import primitives.IntArrayList;

import selection.TrackOverride;
import selection.TrackOverrides;

import source.FormatGroup;

import util.Support;

import app.video.ColorSpec;

public final class MultiServiceHandler implements BundleCreator, InstanceFactory, u_2, DeferredCallback, FrameFilter, FailureListener, Transform, ExceptionHandler, JsonParser {
    /**
     * Chosen once at construction; kind 0 is the Cue reader used by Cue.BUILDER_FACTORY.
     */
    public final int kind;

    public MultiServiceHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onError(Exception e) {
    }

    @Override
    public Object apply(Object value) {
        // Only casts; a value of any other type throws ClassCastException.
        return (ResultRecord) value;
    }

    @Override
    public boolean accept(int mode, int b1, int b2, int b3, int b4) {
        // Matches one of two fixed four-value patterns; in mode 2 the fourth value is not checked,
        // so only the first three must match.
        return (b1 == 67 && b2 == 79 && b3 == 77 && (b4 == 77 || mode == 2)) || (b1 == 77 && b2 == 76 && b3 == 76 && (b4 == 84 || mode == 2));
    }

    @Override
    public Object createComponent(BaseMenuBinding container) {
        // Kinds without their own case, including 0 and 2, fall through to the default factory.
        switch (this.kind) {
            case 1:
                return AbtRegistrar.a(container);
            case 3:
                return FirebaseSessionsRegistrar.f(container);
            case 4:
                return FirebaseSessionsRegistrar.e(container);
            case 5:
                return FirebaseSessionsRegistrar.d(container);
            case 6:
                return FirebaseSessionsRegistrar.c(container);
            case 7:
                return FirebaseSessionsRegistrar.a(container);
            case 8:
                return FirebaseSessionsRegistrar.b(container);
            case 14:
                return FirebaseInstallationsRegistrar.a(container);
            case 17:
                // Kinds 17 to 19 return an executor taken from a LazyValue on ExecutorsRegistrar
                // instead of building one from the container.
                return (ScheduledExecutorService) ExecutorsRegistrar.a_3.get();
            case 18:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 19:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            case 20:
                LazyValue executor = ExecutorsRegistrar.a_3;
                // Kind 20 returns the shared EmptyContext without using the container.
                return EmptyContext.INSTANCE;
            default:
                return FirebasePerfRegistrar.a(container);
        }
    }

    @Override
    public Object parse(JsonReader jsonReader) throws IOException {
        // Expects a single JSON object whose three string fields may come in any order; unknown
        // names are skipped.
        jsonReader.beginObject();
        String str = null;
        String str2 = null;
        String str3 = null;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            nextName.getClass();
            switch (nextName) {
                case "arch":
                    String nextString = jsonReader.nextString();
                    if (nextString != null) {
                        str = nextString;
                        break;
                    } else {
                        throw new NullPointerException("Null arch");
                    }
                case "buildId":
                    str2 = jsonReader.nextString();
                    if (str2 == null) {
                        throw new NullPointerException("Null buildId");
                    }
                    break;
                case "libraryName":
                    str3 = jsonReader.nextString();
                    if (str3 == null) {
                        throw new NullPointerException("Null libraryName");
                    }
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        // str holds arch, str2 holds buildId and str3 holds libraryName, while BuildIdMapping
        // takes them in the order arch, libraryName, buildId.
        if (str != null && str3 != null && str2 != null) {
            return new BuildIdMapping(str, str3, str2);
        }
        // Lists each missing name in the order arch, libraryName, buildId; with only arch present,
        // the appended text is " libraryName buildId".
        StringBuilder sb = new StringBuilder();
        if (str == null) {
            sb.append(" arch");
        }
        if (str3 == null) {
            sb.append(" libraryName");
        }
        if (str2 == null) {
            sb.append(" buildId");
        }
        throw new IllegalStateException(StringFormatter.concat("Missing required properties:", sb));
    }

    @Override
    public BundleValue fromBundle(Bundle bundle) {
        boolean containsKey;
        switch (this.kind) {
            case 0:
                // Keys are field numbers written with Integer.toString in radix 36; keys 0 to 3
                // hold the text, the two alignments and the bitmap, and an absent key yields null.
                CharSequence charSequence = bundle.getCharSequence(Integer.toString(0, 36));
                if (charSequence == null) {
                    charSequence = null;
                }
                Layout.Alignment alignment = (Layout.Alignment) bundle.getSerializable(Integer.toString(1, 36));
                if (alignment == null) {
                    alignment = null;
                }
                Layout.Alignment alignment2 = (Layout.Alignment) bundle.getSerializable(Integer.toString(2, 36));
                if (alignment2 == null) {
                    alignment2 = null;
                }
                Bitmap bitmap = (Bitmap) bundle.getParcelable(Integer.toString(3, 36));
                if (bitmap == null) {
                    bitmap = null;
                }
                float f = -3.4028235E38f;
                int i2 = Integer.MIN_VALUE;
                // line and lineType are read only as a pair: if either key is missing, both stay
                // unset at -Float.MAX_VALUE and Integer.MIN_VALUE.
                boolean z = bundle.containsKey(Integer.toString(4, 36)) && bundle.containsKey(Integer.toString(5, 36));
                if (z) {
                    float f2 = bundle.getFloat(Integer.toString(4, 36));
                    int i3 = bundle.getInt(Integer.toString(5, 36));
                    f = f2;
                    i2 = i3;
                }
                // Each remaining field falls back to its unset value when its key is absent, where
                // getFloat or getInt alone would return 0.
                int i4 = bundle.containsKey(Integer.toString(6, 36)) ? bundle.getInt(Integer.toString(6, 36)) : Integer.MIN_VALUE;
                float f3 = bundle.containsKey(Integer.toString(7, 36)) ? bundle.getFloat(Integer.toString(7, 36)) : -3.4028235E38f;
                int i5 = bundle.containsKey(Integer.toString(8, 36)) ? bundle.getInt(Integer.toString(8, 36)) : Integer.MIN_VALUE;
                float f4 = -3.4028235E38f;
                int i6 = Integer.MIN_VALUE;
                // textSize (key 10) and textSizeType (key 9) are likewise taken only together.
                boolean z2 = bundle.containsKey(Integer.toString(10, 36)) && bundle.containsKey(Integer.toString(9, 36));
                if (z2) {
                    float f5 = bundle.getFloat(Integer.toString(10, 36));
                    int i7 = bundle.getInt(Integer.toString(9, 36));
                    i6 = i7;
                    f4 = f5;
                }
                float f6 = bundle.containsKey(Integer.toString(11, 36)) ? bundle.getFloat(Integer.toString(11, 36)) : -3.4028235E38f;
                float f7 = bundle.containsKey(Integer.toString(12, 36)) ? bundle.getFloat(Integer.toString(12, 36)) : -3.4028235E38f;
                containsKey = bundle.containsKey(Integer.toString(13, 36));
                int i8 = containsKey ? bundle.getInt(Integer.toString(13, 36)) : -16777216;
                // The window colour only counts as set when a colour value is present too.
                boolean z3 = bundle.getBoolean(Integer.toString(14, 36), false) && containsKey;
                int i9 = bundle.containsKey(Integer.toString(15, 36)) ? bundle.getInt(Integer.toString(15, 36)) : Integer.MIN_VALUE;
                // Shear defaults to 0 rather than to an unset marker.
                float f8 = bundle.containsKey(Integer.toString(16, 36)) ? bundle.getFloat(Integer.toString(16, 36)) : 0.0f;
                // Arguments follow the constructor order, so key 9's int goes in as textSizeType,
                // ahead of key 10's float, textSize.
                return new Cue(charSequence, alignment, alignment2, bitmap, f, i2, i4, f3, i5, i6, f4, f6, f7, z3, i8, i9, f8);
            case 25:
                MultiServiceHandler multiServiceHandler = TrackOverride.creator;
                ListCursor emptyCursor = BaseList.EMPTY_CURSOR;
                // Kind 25 rebuilds each stored override through TrackOverride.creator from the
                // list under key 0.
                List p = Support.fromBundleList(multiServiceHandler, bundle.getParcelableArrayList(Integer.toString(0, 36)), FixedList.EMPTY);
                z_2 builder = new z_2(4);
                for (int i10 = 0; i10 < p.size(); i10++) {
                    TrackOverride trackOverride = (TrackOverride) p.get(i10);
                    // Each override is handed to the builder together with its own trackGroup, and
                    // the built result becomes the TrackOverrides.
                    builder.j(trackOverride.trackGroup, trackOverride);
                }
                return new TrackOverrides(builder.d());
            case 26:
                Bundle bundle2 = bundle.getBundle(Integer.toString(0, 36));
                // Kind 26 requires the nested Bundle under key 0; getClass throws
                // NullPointerException if it is missing.
                bundle2.getClass();
                MultiModeHandler multiModeHandler = TrackFormat.creator;
                ListCursor emptyFormatCursor = BaseList.EMPTY_CURSOR;
                List p2 = Support.fromBundleList(multiModeHandler, bundle2.getParcelableArrayList(Integer.toString(0, 36)), FixedList.EMPTY);
                // The nested Bundle's list under key 0 becomes the TrackFormat array of the
                // FormatGroup.
                FormatGroup formatGroup = new FormatGroup((TrackFormat[]) p2.toArray(new TrackFormat[0]));
                int[] intArray = bundle.getIntArray(Integer.toString(1, 36));
                // For the track indices under key 1, an absent array uses the single-argument
                // constructor and an empty array gives an empty list; [2, 5] is wrapped as
                // IntArrayList(0, 2, [2, 5]), spanning the whole array.
                return intArray == null ? new TrackOverride(formatGroup) : new TrackOverride(formatGroup, intArray.length == 0 ? Collections.emptyList() : new IntArrayList(0, intArray.length, intArray));
            default:
                // Any other kind builds a ColorSpec: the three ints default to -1 when absent, and
                // the byte array is null when key 3 is missing.
                return new ColorSpec(bundle.getInt(Integer.toString(0, 36), -1), bundle.getInt(Integer.toString(1, 36), -1), bundle.getInt(Integer.toString(2, 36), -1), bundle.getByteArray(Integer.toString(3, 36)));
        }
    }

    @Override
    public void handle(DeferredValue value) {
    }

    @Override
    public void onFailure(Exception exc) {
        // Logs under the FirebaseCrashlytics tag with the exception attached and does not rethrow.
        Log.e("FirebaseCrashlytics", "Error fetching settings.", exc);
    }
}
