package androidx.appcompat.widget;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.dialogs.IconSelectionListener;
import app.dialogs.SelectIconDialog;
import app.overlay.iconpicker.IconPackDialog;
import app.overlay.iconpicker.OnIconSelectedListener;

/**
 * The item listener of the icon source list (com.bumptech.glide.c_2.showIconSourceDialog):
 * 0 apps: the app picker, reporting to the selection listener;
 * 1 gallery: the system image picker, whose result (request code 100) the fragment, or else the
 * activity, receives;
 * 2 icon packs: the icon pack picker;
 * 3 default floating app: the selection listener is told the pick was dismissed, which puts the
 * default icon back.
 */
public final class f0_2 implements DialogInterface.OnClickListener {
    public final FragmentActivity activity;
    public final IconSelectionListener selectionListener;
    public final Fragment fragment;
    public final OnIconSelectedListener packListener;

    public f0_2(FragmentActivity activity, IconSelectionListener selectionListener, Fragment fragment, OnIconSelectedListener packListener) {
        this.activity = activity;
        this.selectionListener = selectionListener;
        this.fragment = fragment;
        this.packListener = packListener;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onClick(DialogInterface dialog, int which) {
        FragmentManager manager = fragment != null ? fragment.getChildFragmentManager() : activity.getSupportFragmentManager();
        switch (which) {
            case 0: {
                SelectIconDialog selectIconDialog = new SelectIconDialog();
                selectIconDialog.n0(activity.getSupportFragmentManager(), "dialog");
                selectIconDialog.listener = selectionListener;
                return;
            }
            case 1: {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                if (fragment != null) {
                    fragment.startActivityForResult(intent, 100);
                } else {
                    activity.startActivityForResult(intent, 100);
                }
                return;
            }
            case 2:
                new IconPackDialog().n0(manager, "iconPacks");
                return;
            case 3:
                if (selectionListener != null) {
                    selectionListener.onDismissed();
                }
                return;
            default:
                return;
        }
    }
}
