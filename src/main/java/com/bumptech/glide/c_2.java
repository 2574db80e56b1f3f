/*
 * Static helpers for several unrelated jobs: parcel null flags, string appending, freezing a map
 * builder, shape corner choice, coroutine frame creation and interception, RSA key decoding and
 * signature checks, reading a finished future, int settings kept in a content provider, style
 * lookup merging, background elevation, small dialogs and CSS color text. The methods share no
 * state. Each one-letter method at the end forwards its arguments unchanged to one of the named
 * methods. readParcelable and writeParcelable must be used as a pair, because each reads or writes
 * the presence flag the other expects.
 */
package com.bumptech.glide;

import android.app.Activity;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.widget.f0_2;
import androidx.fragment.app.FragmentActivity;

import app.dialogs.AlertBuilder;
import builders.HashMapBuilder;
import common.AppContext;
import app.context.Continuation;
import app.context.ContextKey;
import app.context.ContinuationInterceptor;
import app.context.CoroutineContext;
import app.context.EmptyContext;
import app.dialogs.IconSelectionListener;
import app.dialogs.SelectIconDialog;
import dispatching.DispatchedContinuation;
import elevation.ElevationOverlay;
import functions.BinaryFunction;
import functions.UnaryFunction;
import futures.ResultFuture;
import app.overlay.iconpicker.IconDialogFragment;
import app.overlay.iconpicker.OnIconSelectedListener;
import impl.BaseContinuation;
import impl.ContinuationFrame;
import internal.Intrinsics;
import intrinsics.BlockContinuation;
import intrinsics.RestrictedBlockContinuation;
import platform.SdkInfo;
import prefs.StringFormatter;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.RoundedCornerTreatment;
import shape.ShapeBackground;
import shape.ShapeState;
import styles.StyleSet;
import tasks.Dispatcher;
import text.LenientFormatter;
import views.ViewElevation;
import views.ViewHelper;

import com.ixvinix.overlay.OverlaysApp;
import com.ixvinix.overlay.R;
import com.ixvinix.overlay.model.provider.preferences.MultiProvider;
import com.google.android.gms.internal.ads.yh0;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutionException;

/**
 * Every member is static, so the class is used only through its methods and is never instantiated
 * for state.
 */
public abstract class c_2 {
    /**
     * A nonzero int flag means the object's data follows and creator reads it. A zero flag yields
     * null. The flag must have been written by writeParcelable at this same position.
     */
    public static final Object readParcelable(Parcel parcel, Parcelable.Creator creator) {
        if (parcel.readInt() != 0) {
            return creator.createFromParcel(parcel);
        }
        return null;
    }

    /**
     * Writes 1 and then the object's own fields, passing flags i through, or writes only 0 for
     * null. The reader relies on this flag to know whether data follows.
     */
    public static final void writeParcelable(Parcel parcel, Parcelable parcelable, int i) {
        if (parcelable != null) {
            parcel.writeInt(1);
            parcelable.writeToParcel(parcel, i);
        } else {
            parcel.writeInt(0);
        }
    }

    /**
     * A non-null transform always wins, and its result is appended whatever obj is. A null obj
     * goes down the CharSequence branch, and StringBuilder appends the text "null" for it.
     * Characters are appended as a single char. Any other object is appended as its String.valueOf
     * text.
     */
    public static final void appendValue(StringBuilder sb, Object obj, UnaryFunction transform) throws IOException {
        if (transform != null) {
            sb.append((CharSequence) transform.invoke(obj));
        } else if (obj == null ? true : obj instanceof CharSequence) {
            sb.append((CharSequence) obj);
        } else if (obj instanceof Character) {
            sb.append(((Character) obj).charValue());
        } else {
            sb.append((CharSequence) String.valueOf(obj));
        }
    }

    /**
     * Marks the builder read-only after the checkMutable call. An empty builder (size 0 or less)
     * is swapped for the shared EMPTY instance, so callers must use the returned map rather than
     * the argument.
     */
    public static final HashMapBuilder finalizeOrEmpty(HashMapBuilder builder) {
        builder.checkMutable();
        builder.readOnly = true;
        return builder.size <= 0 ? HashMapBuilder.EMPTY : builder;
    }

    /**
     * Type 1 gives a cut corner. Type 0 and every other value, for example 5, give a rounded
     * corner.
     */
    public static final com.google.android.material.shape.CornerTreatment createByType(int i) {
        return i != 0 ? i != 1 ? new RoundedCornerTreatment() : new CutCornerTreatment() : new RoundedCornerTreatment();
    }

    /**
     * When block is a BaseContinuation, its own create builds the frame. Otherwise the block is
     * wrapped, and the context is taken from the second argument, not the first.
     */
    public static final Continuation createCoroutineFrame(Continuation continuation, Continuation receiver, BinaryFunction block) {
        Continuation result;
        Intrinsics.checkParameterNotNull("<this>", block);
        if (block instanceof BaseContinuation) {
            return ((BaseContinuation) block).create(receiver, continuation);
        }
        CoroutineContext context = receiver.getContext();
        // With an empty context the restricted wrapper is used, and it is given no context. Any
        // other context is passed to the full block wrapper.
        if (context == EmptyContext.INSTANCE) {
            result = new RestrictedBlockContinuation(receiver, continuation, block);
        } else {
            result = new BlockContinuation(receiver, context, block, continuation);
        }
        return result;
    }

    /**
     * The yh0.h result only sets the builder's starting capacity and does not change the text. For
     * "Foo" the result is ".Foo,.Foo *".
     */
    public static String buildKeepRule(String s) {
        int h1 = yh0.h(yh0.h(5, s), s);
        return new StringBuilder(h1).append(".").append(s).append(",.").append(s).append(" *").toString();
    }

    /**
     * Expects Base64 (default flags) of an X.509 SubjectPublicKeyInfo RSA key. Text that is not
     * valid Base64 raises IllegalArgumentException from the decoder, and it is not caught here.
     */
    public static PublicKey decodePublicKey(String str) throws IOException {
        try {
            byte[] decode = Base64.decode(str, 0);
            return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(decode));
        } catch (NoSuchAlgorithmException e) {
            // A missing RSA provider becomes an unchecked exception. A malformed key is logged and
            // surfaces as a checked IOException.
            throw new RuntimeException(e);
        } catch (InvalidKeySpecException e) {
            String message = "Invalid key specification: " + e;
            Log.w("IABUtil/Security", message);
            throw new IOException(message);
        }
    }

    /**
     * Precondition: the future must already be done, or IllegalStateException is thrown before any
     * get. Interrupts during get are swallowed and get is retried. The thread's interrupt flag is
     * restored before returning or rethrowing, so callers still see it.
     */
    public static Object getUninterruptibly(ResultFuture future) throws ExecutionException {
        if (!future.isDone()) {
            throw new IllegalStateException(LenientFormatter.format("Future was expected to be done: %s", future));
        }
        boolean interrupted = false;
        while (true) {
            try {
                Object value = future.get();
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                return value;
            } catch (InterruptedException e) {
                interrupted = true;
            } catch (Throwable th) {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                // ExecutionException and unchecked failures from get pass through unchanged after
                // the interrupt flag is restored.
                throw th;
            }
        }
    }

    /**
     * Reads the "value" column of the first row the provider returns for this key.
     * getColumnIndexOrThrow throws if that column is absent. A null cursor or an empty result
     * gives 0. A stored 7 reads back as 7, and a stored -2 reads back as 0.
     */
    public static int readIntSetting(String str) {
        int i = MultiProvider.version;
        Uri uri = d_2.buildUri(2, 0, str);
        OverlaysApp instance = OverlaysApp.instance;
        Cursor query = AppContext.get().getContentResolver().query(uri, null, null, null, null, null);
        int result = 0;
        if (query != null) {
            if (query.moveToFirst()) {
                int value = query.getInt(query.getColumnIndexOrThrow("value"));
                // -2 and 0 both mean the setting is not set
                if (!(value == -2 || value == 0)) {
                    result = value;
                }
            }
            query.close();
        }
        return result;
    }

    /**
     * Continuations that are not frames are returned as they are. For a frame, the result is
     * cached in frame.intercepted, so repeated calls return the same object.
     */
    public static final Continuation intercepted(Continuation continuation) {
        ContinuationFrame frame;
        Intrinsics.checkParameterNotNull("<this>", continuation);
        if (continuation instanceof ContinuationFrame) {
            frame = (ContinuationFrame) continuation;
        } else {
            frame = null;
        }
        if (frame == null) {
            return continuation;
        }
        Continuation result = frame.intercepted;
        if (result != null) {
            return result;
        }
        // The interceptor found under ContextKey.INSTANCE is cast to Dispatcher. Without one, the
        // frame caches and returns itself.
        ContinuationInterceptor interceptor = (ContinuationInterceptor) frame.getContext().get(ContextKey.INSTANCE);
        if (interceptor != null) {
            result = new DispatchedContinuation((Dispatcher) interceptor, frame);
        } else {
            result = continuation;
        }
        frame.intercepted = result;
        return result;
    }

    /**
     * The list is immutable and has exactly one element, which may be null.
     */
    public static List singletonListOf(Object value) {
        List singletonList = Collections.singletonList(value);
        Intrinsics.checkValueNotNull("singletonList(...)", singletonList);
        return singletonList;
    }

    /**
     * Takes the value first and the key second, the reverse of the usual key-value order. Because
     * readIntSetting treats 0 and -2 as unset, storing -2 here reads back as 0.
     */
    public static void storeIntSetting(int i, String str) {
        int version = MultiProvider.version;
        Uri uri = d_2.buildUri(2, i, str);
        ContentValues values = StringFormatter.valuesFor("key", str);
        values.put("value", Integer.valueOf(i));
        OverlaysApp instance = OverlaysApp.instance;
        StringFormatter.update(uri, values, null, null);
    }

    /**
     * Adds the StyleSet that map holds for each name. With styles null and a single name, the
     * map's own set is returned without copying. With styles null and several names, a new set
     * collects them. With styles null and no names (null array or empty array), the result is
     * null.
     */
    public static StyleSet mergeLookups(StyleSet styles, String[] names, Map map) {
        int i = 0;
        if (styles == null) {
            if (names == null) {
                return null;
            }
            if (names.length == 1) {
                return (StyleSet) map.get(names[0]);
            }
            if (names.length > 1) {
                StyleSet merged = new StyleSet();
                int length = names.length;
                while (i < length) {
                    merged.add((StyleSet) map.get(names[i]));
                    i++;
                }
                return merged;
            }
        } else {
            // With a non-null styles, lookups are added into it in place and the same object is
            // returned. For names {"a","b"}, map.get("a") and then map.get("b") are added.
            if (names != null && names.length == 1) {
                styles.add((StyleSet) map.get(names[0]));
                return styles;
            } else if (names != null && names.length > 1) {
                int length = names.length;
                while (i < length) {
                    styles.add((StyleSet) map.get(names[i]));
                    i++;
                }
            }
        }
        return styles;
    }

    /**
     * Backgrounds that are not ShapeBackground are left as they are.
     */
    public static void setBackgroundElevation(ViewGroup viewGroup, float f) {
        Drawable background = viewGroup.getBackground();
        if (background instanceof ShapeBackground) {
            ((ShapeBackground) background).setElevation(f);
        }
    }

    /**
     * Does nothing unless the background has an enabled elevation overlay. The walk adds up the
     * elevation of each ancestor that is a View and stops at the first parent that is not a View.
     * For example, ancestors at 2 and 4 give 6.
     */
    public static void updateElevationFromParents(View view, ShapeBackground shapeBackground) {
        ElevationOverlay b = shapeBackground.state.elevationOverlay;
        if (!(b == null || !b.enabled)) {
            float f = 0.0f;
            ViewParent parent = view.getParent();
            while (parent instanceof View) {
                WeakHashMap animators = ViewHelper.animators;
                f += ViewElevation.getElevation((View) parent);
                parent = parent.getParent();
            }
            ShapeState state = shapeBackground.state;
            // Calls updateElevation only when the summed value differs from the stored one, so an
            // unchanged total skips the update.
            if (state.parentElevation != f) {
                state.parentElevation = f;
                shapeBackground.updateElevation();
            }
        }
    }

    public static void updateBackgroundElevation(ViewGroup viewGroup) {
        Drawable background = viewGroup.getBackground();
        if (background instanceof ShapeBackground) {
            updateElevationFromParents(viewGroup, (ShapeBackground) background);
        }
    }

    /**
     * When z is true, a list dialog offers apps, gallery and icon packs. A fourth "default
     * floating app" entry is added only when fragment is an IconDialogFragment. The f0_2 instance
     * receives the item clicks together with both callbacks. When z is false, a SelectIconDialog
     * is used instead.
     */
    public static void showIconSourceDialog(boolean z, FragmentActivity activity, androidx.fragment.app.Fragment fragment, IconSelectionListener extraCallback, OnIconSelectedListener customIconCallback) {
        if (z) {
            CharSequence[] charSequenceArr = {activity.getString(R.string.profiles_dialog_icon_source_apps), activity.getString(R.string.profiles_dialog_icon_source_gallery), activity.getString(R.string.profiles_dialog_icon_source_packs)};
            if (fragment != null && (fragment instanceof IconDialogFragment)) {
                charSequenceArr = Arrays.copyOf(charSequenceArr, 4);
                charSequenceArr[3] = activity.getString(R.string.profiles_dialog_icon_default_floating_app);
            }
            AlertBuilder builder = new AlertBuilder(activity);
            builder.setTitle(activity.getString(R.string.profiles_dialog_icon_source_title));
            builder.setItems((CharSequence[]) charSequenceArr, new f0_2(activity, extraCallback, fragment, customIconCallback));
            builder.create().show();
            return;
        }
        SelectIconDialog selectIconDialog = new SelectIconDialog();
        selectIconDialog.n0(activity.getSupportFragmentManager(), "dialog");
        // The listener is assigned after the n0 call that receives the fragment manager and the
        // "dialog" tag.
        selectIconDialog.listener = extraCallback;
    }

    /**
     * Builds an untitled, cancelable dialog that shows the message. The negative button is added
     * only when negativeText is non-null, and it gets no click listener. The dialog is shown here
     * and returned so the caller can keep a handle to it.
     */
    public static androidx.appcompat.app.AlertDialog showAlertDialog(Activity activity, String message, String positiveText, String negativeText, DialogInterface.OnClickListener onClickListener) {
        AlertBuilder builder = new AlertBuilder(activity).setTitle(null);
        builder.params.message = message;
        builder.setPositiveButton(positiveText, onClickListener);
        builder.params.cancelable = true;
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, null);
        }
        androidx.appcompat.app.AlertDialog create = builder.create();
        create.show();
        return create;
    }

    /**
     * Alpha is scaled to 0..1 with three decimals. Locale.US keeps a dot as the decimal separator.
     * For example, 0x80FF0000 gives "rgba(255,0,0,0.502)".
     */
    public static String toRgbaString(int i) {
        Object[] objArr = {Integer.valueOf(Color.red(i)), Integer.valueOf(Color.green(i)), Integer.valueOf(Color.blue(i)), Double.valueOf(((double) Color.alpha(i)) / 255.0d)};
        int level = SdkInfo.level;
        return String.format(Locale.US, "rgba(%d,%d,%d,%.3f)", objArr);
    }

    /**
     * Returns FALSE, never null, for bad Base64, a failed check, an invalid key or a
     * SignatureException. Only a missing SHA1withRSA algorithm escapes, as RuntimeException.
     */
    public static Boolean verifySignature(PublicKey publicKey, String signedData, String encodedSignature) {
        byte[] signatureBytes;
        try {
            signatureBytes = Base64.decode(encodedSignature, 0);
        } catch (IllegalArgumentException e) {
            Log.w("IABUtil/Security", "Base64 decoding failed.");
            return Boolean.FALSE;
        }
        try {
            Signature signature = Signature.getInstance("SHA1withRSA");
            signature.initVerify(publicKey);
            // The signed text is turned into bytes with the platform default charset, so the
            // signer must have used the same encoding.
            signature.update(signedData.getBytes());
            if (!signature.verify(signatureBytes)) {
                Log.w("IABUtil/Security", "Signature verification failed...");
                return Boolean.FALSE;
            }
            return Boolean.TRUE;
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (InvalidKeyException e) {
            Log.e("IABUtil/Security", "Invalid key specification.");
        } catch (SignatureException e) {
            Log.e("IABUtil/Security", "Signature exception.");
        }
        return Boolean.FALSE;
    }

    /** The short name callers use for showAlertDialog. */
    public static androidx.appcompat.app.AlertDialog s(Activity activity, String message, String positiveText, String negativeText, DialogInterface.OnClickListener onClickListener) {
        return showAlertDialog(activity, message, positiveText, negativeText, onClickListener);
    }

    /** The short names callers use for the methods above. */
    public static int j(String key) {
        return readIntSetting(key);
    }

    /**
     * Keeps storeIntSetting's value-then-key argument order.
     */
    public static void m(int value, String key) {
        storeIntSetting(value, key);
    }

    public static PublicKey h(String base64Key) throws IOException {
        return decodePublicKey(base64Key);
    }

    public static Boolean u(PublicKey publicKey, String signedData, String encodedSignature) {
        return verifySignature(publicKey, signedData, encodedSignature);
    }

    public static List l(Object value) {
        return singletonListOf(value);
    }

    public static void r(boolean z, FragmentActivity activity, androidx.fragment.app.Fragment fragment, IconSelectionListener extraCallback, OnIconSelectedListener customIconCallback) {
        showIconSourceDialog(z, activity, fragment, extraCallback, customIconCallback);
    }
}
