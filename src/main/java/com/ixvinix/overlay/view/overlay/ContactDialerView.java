/*
 * Combines a phone keypad with a contact list, switched between by two header taps, and passes a
 * typed number to the system dialer. The constructor wires the keypad buttons, reads every contact
 * with a phone number into the contacts list and gives that list to a ContactsAdapter. onClick
 * checks, in order, the header switches, delete, dial and then the key presses. dialNumber only
 * opens the dialer with the number filled in. accept and onMenuButtonClicked do nothing.
 */
package com.ixvinix.overlay.view.overlay;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.h0_2;

import com.ixvinix.overlay.R;

import app.overlay.listeners.OverlayCallback;
import app.overlay.listeners.ContactDialerLongClickListener;
import app.overlay.listeners.AnimatorEndListener;
import app.overlay.model.OverlayConfig;
import app.overlay.model.ContactItem;
import app.adapters.ContactsAdapter;
import app.analytics.Logger2;

import java.util.ArrayList;

public class ContactDialerView extends BaseMenuView implements OverlayCallback,
        View.OnClickListener {

    public static final int DEFAULT_VALUE = 0;

    public final String logTag = "ContactDialerView";


    public final EditText numberInput;
    public final LinearLayout dialerHolder;
    public final LinearLayout contactHolder;
    /**
     * Holds one ContactItem per phone row, in display-name order. It is filled once in the
     * constructor and given to the adapter.
     */
    public final ArrayList contacts;

    public ContactDialerView(Context context) {
        this(context, null);
    }

    public ContactDialerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        android.view.View.inflate(getContext(), R.layout.contact_dialer_view, this);

        numberInput = findViewById(R.id.contact_dialer_view_edit_text_input);

        dialerHolder = findViewById(R.id.contact_dialer_view_dialer_holder);
        contactHolder = findViewById(R.id.contact_dialer_view_contact_holder);

        findViewById(R.id.contact_dialer_view_button_0).setOnClickListener(this);
        findViewById(R.id.contact_dialer_view_button_1).setOnClickListener(this);
        findViewById(R.id.contact_dialer_view_button_2).setOnClickListener(this);
        findViewById(R.id.contact_dialer_view_button_3).setOnClickListener(this);
        findViewById(R.id.contact_dialer_view_button_4).setOnClickListener(this);
        findViewById(R.id.contact_dialer_view_button_5).setOnClickListener(this);
        findViewById(R.id.contact_dialer_view_button_6).setOnClickListener(this);
        findViewById(R.id.contact_dialer_view_button_7).setOnClickListener(this);
        findViewById(R.id.contact_dialer_view_button_8).setOnClickListener(this);
        findViewById(R.id.contact_dialer_view_button_9).setOnClickListener(this);
        findViewById(R.id.contact_dialer_view_button_0).setOnClickListener(this);
        findViewById(R.id.contact_dialer_view_button_astrix).setOnClickListener(this);
        findViewById(R.id.contact_dialer_view_button_number_symbol).setOnClickListener(this);
        findViewById(R.id.contact_dialer_view_header_contacts).setOnClickListener(this);
        findViewById(R.id.contact_dialer_view_button_dial).setOnClickListener(this);
        findViewById(R.id.contact_dialer_view_header_dialer).setOnClickListener(this);
        findViewById(R.id.contact_dialer_view_button_delete).setOnClickListener(this);

        findViewById(R.id.contact_dialer_view_button_delete).setOnLongClickListener(new ContactDialerLongClickListener(this, 0));

        final ListView contactList = findViewById(R.id.contact_dialer_view_list_contact);
        contacts = new ArrayList();


        // Phone rows come one per phone number, so a contact with two numbers appears twice.
        // HAS_PHONE_NUMBER=1 leaves out contacts without a number, and the name sort makes the
        // list alphabetical.
        Cursor contactCursor = getContext().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.CONTACT_ID},
                ContactsContract.Contacts.HAS_PHONE_NUMBER + "=1",
                null,
                ContactsContract.Contacts.DISPLAY_NAME + " ASC");

        if (contactCursor != null) {
            // Column indices are looked up once, outside the loop.
            final int nameColumnIndex = contactCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
            final int numberColumnIndex = contactCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
            final int idColumnIndex = contactCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID);
            // moveToFirst and the count check guard the do-while, which reads the current row
            // before moving on. An empty result adds nothing.
            contactCursor.moveToFirst();
            if (contactCursor.getCount() > 0) {
                do {
                    final ContactItem item = new ContactItem();
                    item.name = null;
                    item.number = null;
                    item.id = null;

                    item.name = contactCursor.getString(nameColumnIndex);
                    item.number = contactCursor.getString(numberColumnIndex);
                    item.id = contactCursor.getString(idColumnIndex);

                    contacts.add(item);
                } while (contactCursor.moveToNext());
            }
            contactCursor.close();
        }

        Context adapterContext = getContext();
        // The adapter gets the same list object that was filled above, so it shows exactly the
        // loaded contacts.
        ContactsAdapter adapter = new ContactsAdapter();
        adapter.context = adapterContext;
        adapter.contacts = contacts;
        adapter.inflater = LayoutInflater.from(adapterContext);
        contactList.setAdapter(adapter);
        contactList.setOnItemClickListener(new h0_2(this, 4));
    }

    @Override
    public final void accept(OverlayConfig overlay) {
    }

    @Override
    public final void onClick(View view) {
        String text;

        // Local copies of the fields. The local contacts here is the contact holder view, which
        // shadows the contact list field.
        View dialer = dialerHolder;
        View contacts = contactHolder;
        EditText numberInput = this.numberInput;

        int id = view.getId();
        if (id == R.id.contact_dialer_view_header_contacts) {

            // Runs only when the contact panel is GONE, so tapping the header of the panel already
            // shown does nothing. The contact panel fades in over 300 ms while the dialer fades
            // out. The panel is made VISIBLE before its fade starts, because a GONE view is not
            // drawn.
            if (dialer != null && contacts != null && contacts.getVisibility() == View.GONE) {

                ObjectAnimator animSwitch = ObjectAnimator.ofFloat(contacts, ALPHA, 0f, 1f);
                ObjectAnimator animSwitchDialer = ObjectAnimator.ofFloat(dialer, ALPHA, 1f, 0f);
                animSwitch.setDuration(300);
                animSwitchDialer.setDuration(300);
                animSwitch.addListener(new AnimatorEndListener(this, 0));
                contacts.setVisibility(View.VISIBLE);
                animSwitch.start();
                animSwitchDialer.start();
            }
            return;
        } else if (id == R.id.contact_dialer_view_header_dialer) {
            // The reverse switch: the dialer fades in and the contacts fade out, under the same
            // GONE check.
            if (dialer != null && contacts != null && dialer.getVisibility() == View.GONE) {
                ObjectAnimator animSwitch = ObjectAnimator.ofFloat(dialer, ALPHA, 0f, 1f);
                ObjectAnimator animSwitchDialer = ObjectAnimator.ofFloat(contacts, ALPHA, 1f, 0f);
                animSwitch.setDuration(300);
                animSwitchDialer.setDuration(300);
                animSwitch.addListener(new AnimatorEndListener(this, 1));

                dialer.setVisibility(View.VISIBLE);
                animSwitch.start();
                animSwitchDialer.start();
            }
            return;
        }

        if (id == R.id.contact_dialer_view_button_delete) {
            // Removes one trailing character, so "123" becomes "12". An empty field is left alone,
            // which also keeps substring from receiving -1.
            if (numberInput != null && !numberInput.getText().toString().isEmpty()) {
                text = numberInput.getText().toString();
                numberInput.setText(text.substring(0, text.length() - 1));
                return;
            }
            return;
        } else if (id == R.id.contact_dialer_view_button_dial) {
            // Dials only when the field is not empty. The raw text is passed, symbols included.
            if (numberInput != null && !numberInput.getText().toString().isEmpty()) {
                dialNumber(numberInput.getText().toString());
                return;
            }
            return;
        }


        // Any ID not listed here falls through with no effect.
        switch (view.getId()) {

            case R.id.contact_dialer_view_button_0:
            case R.id.contact_dialer_view_button_1:
            case R.id.contact_dialer_view_button_2:
            case R.id.contact_dialer_view_button_3:
            case R.id.contact_dialer_view_button_4:
            case R.id.contact_dialer_view_button_5:
            case R.id.contact_dialer_view_button_6:
            case R.id.contact_dialer_view_button_7:
            case R.id.contact_dialer_view_button_8:
            case R.id.contact_dialer_view_button_9:
            case R.id.contact_dialer_view_button_astrix:
            case R.id.contact_dialer_view_button_number_symbol:
                // The text appended is the button's own label, so each key types exactly its
                // label.
                text = ((TextView) view).getText().toString();
                if (numberInput != null) {
                    numberInput.append(text);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int height = MeasureSpec.getSize(heightMeasureSpec);

        if (numberInput != null) {
            // The input's height is a seventh of the given height, so 1400 gives 200. It is set
            // before the super call so this pass already uses it.
            numberInput.getLayoutParams().height = height / 7;
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final void onMenuButtonClicked() {

    }

    // Opens the system dialer with the given number
    public final void dialNumber(final String phoneNumber) {

        try {
            // ACTION_DIAL only pre-fills the dialer and places no call. The number goes into the
            // tel: URI as typed, encoded as the scheme-specific part.
            final Intent intent = new Intent(Intent.ACTION_DIAL);
            // NEW_TASK lets the dialer start even when getContext() is not an Activity. A failure,
            // such as no app handling ACTION_DIAL, is logged and not thrown.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.fromParts("tel", phoneNumber, null));
            getContext().startActivity(intent);
        } catch (final Exception e) {
            Logger2.INSTANCE.error(logTag, "Failed starting call intent", e);
        }
    }
}
