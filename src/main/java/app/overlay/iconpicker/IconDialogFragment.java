/*
 * Bottom-sheet dialog that edits an overlay profile's name, icon, size, transparency and
 * start-minimized flag. onCreateView inflates the layout and builds the view bindings.
 * onViewCreated restores the profile from its serialized argument, wires the listeners and fills
 * the controls. Each icon callback (image result, icon-pack pick, app package choice, dismissal)
 * rewrites the profile's appPackage and icon pair in place and rebinds the preview. The profile
 * field is shared with the click listener and the save job, and binding must be set by
 * onCreateView before getBinding is used.
 */
package app.overlay.iconpicker;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;

import java.io.FileNotFoundException;

import com.ixvinix.overlay.R;

import app.ads.AppListSerializer;
import app.ads.IconPack;
import app.analytics.Logger2;
import app.dialogs.BottomSheetAppDialog;
import app.dialogs.IconSelectionListener;
import app.overlay.model.OverlayAppSettings;
import app.overlay.support.OverlayNames;
import app.overlay.ui.IconBinder;
import app.util.AppUtils;
import overlay.ui.OverlayViewBindings;

import tf.l0_2;

public final class IconDialogFragment extends BottomSheetAppDialog implements IconSelectionListener, OnIconSelectedListener {
    /**
     * Set once in onCreateView; every access goes through getBinding, which throws while this is
     * still null.
     */
    public OverlayViewBindings binding;
    /**
     * Deserialized in onViewCreated. It is null when the argument is missing or of another type.
     * The icon callbacks mutate it in place, and the save job reads it later.
     */
    public OverlayAppSettings profile;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 100 is handled; other results go to the superclass alone.
        if (requestCode == 100) {
            Logger2 logger2 = Logger2.INSTANCE;
            try {
                // Lets the FileNotFoundException catch below compile; the bitmap loader throws it undeclared
                if (false) {
                    throw (FileNotFoundException) null;
                }
                // A null intent gives a null Uri, which is passed on as is. Any failure other than
                // FileNotFoundException is only logged by the generic catch.
                Uri uri = intent != null ? intent.getData() : null;
                Bitmap bitmap = com.bumptech.glide.f_2.k(this.n(), uri);
                BitmapDrawable drawable = new BitmapDrawable(this.getResources(), bitmap);
                OverlayAppSettings overlayAppSettings = this.profile;
                // Each icon source clears the other: a custom drawable clears appPackage here,
                // while onIconSelected sets appPackage and clears icon.
                if (overlayAppSettings != null) {
                    overlayAppSettings.appPackage = null;
                }
                if (overlayAppSettings != null) {
                    overlayAppSettings.icon = drawable;
                }
                // Runs even when profile is null, so the binder then receives null.
                IconBinder.bindIcon(overlayAppSettings, (AppCompatImageView) this.getBinding().clearButton, false);
            }
            catch (FileNotFoundException fileNotFoundException) {
                logger2.error(AppUtils.getClassSimpleName(this), "File not found", fileNotFoundException);
                // Only the missing-file case reaches the user, as a long toast (1 is
                // Toast.LENGTH_LONG).
                Toast.makeText(this.n(), this.getString(R.string.profiles_dialog_icon_image_not_found_err), 1).show();
            }
            catch (Exception exception) {
                logger2.error(AppUtils.getClassSimpleName(this), "Exception", exception);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        lf.g_2.e("inflater", inflater);
        View view = inflater.inflate(R.layout.profile_icon_dialog, container, false);
        // missingId always holds the ID being looked up, so the first absent view is the one named
        // in the exception below.
        int missingId = R.id.icon_dialog_icon;
        AppCompatImageView icon = (AppCompatImageView) zb.b_2.n(R.id.icon_dialog_icon, view);
        if (icon != null) {
            missingId = R.id.icon_dialog_minimizer;
            LinearLayout minimizer = (LinearLayout) zb.b_2.n(R.id.icon_dialog_minimizer, view);
            if (minimizer != null) {
                missingId = R.id.icon_dialog_name;
                EditText name = (EditText) zb.b_2.n(R.id.icon_dialog_name, view);
                if (name != null) {
                    missingId = R.id.icon_dialog_save;
                    TextView save = (TextView) zb.b_2.n(R.id.icon_dialog_save, view);
                    if (save != null) {
                        missingId = R.id.icon_dialog_seekbar;
                        SeekBar sizeBar = (SeekBar) zb.b_2.n(R.id.icon_dialog_seekbar, view);
                        if (sizeBar != null) {
                            missingId = R.id.icon_dialog_size_text;
                            TextView sizeText = (TextView) zb.b_2.n(R.id.icon_dialog_size_text, view);
                            if (sizeText != null) {
                                missingId = R.id.icon_dialog_start_minimized;
                                AppCompatCheckBox startMinimized = (AppCompatCheckBox) zb.b_2.n(R.id.icon_dialog_start_minimized, view);
                                if (startMinimized != null) {
                                    missingId = R.id.icon_dialog_transparency_bar;
                                    SeekBar transparencyBar = (SeekBar) zb.b_2.n(R.id.icon_dialog_transparency_bar, view);
                                    if (transparencyBar != null) {
                                        missingId = R.id.icon_dialog_transparency_value;
                                        TextView transparencyValue = (TextView) zb.b_2.n(R.id.icon_dialog_transparency_value, view);
                                        if (transparencyValue != null) {
                                            // Constructor order decides which binding field gets
                                            // each view. The listeners and handlers use those
                                            // field names, so reordering the arguments changes
                                            // which view they touch.
                                            this.binding = new OverlayViewBindings((LinearLayout) view, icon, minimizer, name, save, sizeBar, sizeText,
                                                    startMinimized, transparencyBar, transparencyValue);
                                            return (LinearLayout) this.getBinding().root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        lf.g_2.e("view", view);
        BaseBundle arguments = this.L;
        String profileKey;
        if (arguments != null) {
            // The profile arrives serialized under icon_dialog_profile_key; a missing key leaves
            // profileKey null.
            profileKey = arguments.getString("icon_dialog_profile_key", null);
        } else {
            profileKey = null;
        }
        if (profileKey != null) {
            Object deserialized = AppListSerializer.INSTANCE.deserialize(profileKey);
            // A deserialized value of any other type is dropped to null rather than cast.
            this.profile = deserialized instanceof OverlayAppSettings ? (OverlayAppSettings) deserialized : null;
        }
        // The listeners below are still attached when profile is null; only the filling under the
        // next profile check is skipped.
        if (this.profile == null) {
            this.o0();
        }
        ((TextView) this.getBinding().recyclerView).setOnClickListener(new IconDialogClickListener(this, 0));
        ((SeekBar) this.getBinding().anchorView).setOnSeekBarChangeListener(new IconSeekBarListener(this, 0));
        ((SeekBar) this.getBinding().emptyContainer).setOnSeekBarChangeListener(new IconSeekBarListener(this, 1));
        OverlayAppSettings overlayAppSettings = this.profile;
        if (overlayAppSettings != null) {
            IconBinder.bindIcon(overlayAppSettings, (AppCompatImageView) this.getBinding().clearButton, false);
            l0_2 scope = l0_2.x;
            ag.d_2 dispatcher = tf.c0_2.a;
            // Launched through the same call shape the save click uses, with this profile and
            // dialog captured.
            tf.v_2.i(scope, yf.n_2.a, new ProfileLoadJob(overlayAppSettings, this, null), 2);
            int eventType = overlayAppSettings.eventType;
            // For event types 20 and 29 the filterField layout is hidden (8 is View.GONE).
            if (eventType == 20 || eventType == 29) {
                ((LinearLayout) this.getBinding().filterField).setVisibility(8);
            }
            ((AppCompatCheckBox) this.getBinding().imageView).setChecked(overlayAppSettings.startMinimized);
            String title = OverlayNames.getDisplayTitle(overlayAppSettings);
            ((EditText) this.getBinding().filterLabel).setText(title);
            OverlayViewBindings overlayViewBindings = this.getBinding();
            // Puts the cursor after the filled title, so typing appends to it.
            int length = ((EditText) this.getBinding().filterLabel).getText().length();
            ((EditText) overlayViewBindings.filterLabel).setSelection(length);
        }
        ((AppCompatImageView) this.getBinding().clearButton).setOnClickListener(new IconDialogClickListener(this, 1));
    }

    @Override
    public final void onIconPicked(IconPack iconPack, String string) {
        lf.g_2.b(iconPack);
        // The drawable for the picked key replaces any app package, following the same pattern as
        // an image result.
        Drawable drawable = iconPack.getIcon(string);
        OverlayAppSettings overlayAppSettings = this.profile;
        if (overlayAppSettings != null) {
            overlayAppSettings.appPackage = null;
        }
        if (overlayAppSettings != null) {
            overlayAppSettings.icon = drawable;
        }
        IconBinder.bindIcon(overlayAppSettings, (AppCompatImageView) this.getBinding().clearButton, false);
    }

    @Override
    public final void onDismissed() {
        // Dismissal clears both appPackage and icon, so the binder gets a profile with neither
        // source set.
        OverlayAppSettings overlayAppSettings = this.profile;
        if (overlayAppSettings != null) {
            overlayAppSettings.appPackage = null;
        }
        if (overlayAppSettings != null) {
            overlayAppSettings.icon = null;
        }
        IconBinder.bindIcon(overlayAppSettings, (AppCompatImageView) this.getBinding().clearButton, false);
    }

    @Override
    public final void onIconSelected(String appPackage) {
        // Null or empty package names are ignored and leave the preview unchanged.
        if (appPackage != null && appPackage.length() != 0) {
            OverlayAppSettings overlayAppSettings = this.profile;
            if (overlayAppSettings != null) {
                overlayAppSettings.appPackage = appPackage;
            }
            if (overlayAppSettings != null) {
                overlayAppSettings.icon = null;
            }
            IconBinder.bindIcon(overlayAppSettings, (AppCompatImageView) this.getBinding().clearButton, false);
        }
    }

    /**
     * Ends in an exception when called before onCreateView has set binding.
     */
    public final OverlayViewBindings getBinding() {
        OverlayViewBindings overlayViewBindings = this.binding;
        if (overlayViewBindings == null) {
            lf.g_2.h("binding");
            throw null;
        }
        return overlayViewBindings;
    }
}
