/*
 * Routes taps on the buttons of one contact row in a ContactDialerView, matching the clicked view
 * by identity. The slide button animates a view sideways, the call button opens the contact's
 * system record, and the button held as smsButton dials the contact's number. A tap on any other
 * view is ignored.
 */
package app.overlay.listeners;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.util.Property;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.appcompat.widget.c_2;
import androidx.appcompat.widget.h0_2;

import app.analytics.Logger2;
import app.overlay.model.ContactItem;
import com.ixvinix.overlay.view.overlay.ContactDialerView;

public final class ContactDialerClickListener implements View.OnClickListener {

    public final /* synthetic */ ImageButton callButton;
    /**
     * Its y field holds the ContactDialerView, which is cast at each use.
     */
    public final /* synthetic */ h0_2 dialerHolder;
    public final /* synthetic */ ContactItem contact;
    public final /* synthetic */ Button slideButton;
    public final /* synthetic */ View slideTarget;
    public final /* synthetic */ ImageButton smsButton;

    public ContactDialerClickListener(h0_2 h0Var, Button button, View view, ImageButton imageButton, ContactItem contactItem, ImageButton imageButton2) {
        this.dialerHolder = h0Var;
        this.slideButton = button;
        this.slideTarget = view;
        this.callButton = imageButton;
        this.contact = contactItem;
        this.smsButton = imageButton2;
    }

    public final void onClick(View view) {
        Button button = this.slideButton;
        h0_2 h0Var = this.dialerHolder;
        if (view == button) {
            Property property = View.TRANSLATION_X;
            float[] fArr = new float[1];
            // The target translationX equals the dialer's measured width, so a 300-pixel-wide
            // dialer moves slideTarget 300 pixels right over 250 ms. Before measurement the width
            // is 0, and the view does not move.
            fArr[0] = (float) ((ContactDialerView) h0Var.y).getMeasuredWidth();
            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this.slideTarget, property, new float[]{fArr[0]});
            ofFloat.setDuration(250).start();
            ofFloat.addListener(new c_2(this, 4));
        } else if (view == this.callButton) {
            ContactDialerView contactDialerView = (ContactDialerView) h0Var.y;
            String str = this.contact.id;
            int i = ContactDialerView.DEFAULT_VALUE;
            contactDialerView.getClass();
            try {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, String.valueOf(str)));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                contactDialerView.getContext().startActivity(intent);
            } catch (Exception e) {
                Logger2.INSTANCE.error(contactDialerView.logTag, "Failed starting contact view intent", e);
            }
        } else if (view == this.smsButton) {
            ((ContactDialerView) h0Var.y).dialNumber(this.contact.number);
        }
    }
}
