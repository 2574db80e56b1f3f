/*
 * Row for a sidebar profile: it finds the title, icon and pro views and listens for clicks on the
 * whole row. A click passes the bound OverlayAppSettings to the EditSidebarFragment that the
 * ContentAdapter returns, then posts an ActionRunnable built from that adapter and 15 to the main
 * looper.
 */
package app.adapters;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.u1_2;

import com.ixvinix.overlay.R;

import app.settings2.EditSidebarFragment;

import intrinsics.Intrinsics;

import app.overlay.model.OverlayAppSettings;

import app.settings.ActionRunnable;

public final class ProfileViewHolder extends u1_2 implements View.OnClickListener {
    public final ContentAdapter listener;
    public final AppCompatImageView iconView;
    public final AppCompatImageView proButton;
    /**
     * Must be set before the first click, or onClick throws through
     * throwUninitializedPropertyAccessException.
     */
    public OverlayAppSettings profile;
    public final TextView titleView;

    public ProfileViewHolder(ContentAdapter recyclerAdapter, View view) {
        super(view);
        this.listener = recyclerAdapter;
        View findViewById = view.findViewById(R.id.sidebar_item_profile_title);
        Intrinsics.checkNotNullExpressionValue("findViewById(...)", findViewById);
        this.titleView = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.sidebar_item_profile_icon);
        Intrinsics.checkNotNullExpressionValue("findViewById(...)", findViewById2);
        this.iconView = (AppCompatImageView) findViewById2;
        View findViewById3 = view.findViewById(R.id.sidebar_item_pro);
        Intrinsics.checkNotNullExpressionValue("findViewById(...)", findViewById3);
        this.proButton = (AppCompatImageView) findViewById3;
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        ContentAdapter recyclerAdapter = this.listener;
        EditSidebarFragment editSidebarFragment = recyclerAdapter.getListener();
        OverlayAppSettings profile = this.profile;
        if (profile != null) {
            editSidebarFragment.handleProfileClick(profile);
            // The ActionRunnable is posted rather than run, so it executes on the main thread
            // after the current click handling has returned.
            new Handler(Looper.getMainLooper()).post(new ActionRunnable(recyclerAdapter, 15));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("profile");
        throw null;
    }
}
