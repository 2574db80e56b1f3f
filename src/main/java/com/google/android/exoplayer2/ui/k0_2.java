package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.u0_2;
import androidx.recyclerview.widget.u1_2;

import java.util.ArrayList;

import app.adapters.OverlayItemHolder;
import app.binding.OverlayTypeRowBinding;
import app.overlay.support.OverlayNames;
import app.work.OverlayHelper;

/**
 * The rows of the overlay-type picker: one per type in f, each showing the type's icon and name.
 * e is the context, g the overlay helper and h the picker dialog; OverlayItemHolder handles the
 * clicks.
 */
public final class k0_2 extends u0_2 {

    public Context e;
    public ArrayList f;
    public OverlayHelper g;
    public Object h;

    @Override
    public int e() {
        return f == null ? 0 : f.size();
    }

    @Override
    public void i(u1_2 holder, int position) {
        int type = (Integer) f.get(position);
        ViewGroup row = (ViewGroup) holder.x;
        // The row's image shows the type's icon and its text the type's name.
        for (int index = 0; index < row.getChildCount(); index++) {
            View child = row.getChildAt(index);
            if (child instanceof ImageView) {
                ((ImageView) child).setImageResource(OverlayHelper.iconFor(type));
            } else if (child instanceof TextView) {
                ((TextView) child).setText(OverlayNames.getOverlayName(type, false));
            }
        }
    }

    @Override
    public u1_2 j(ViewGroup parent, int viewType) {
        return new OverlayItemHolder(this,
                OverlayTypeRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }
}
