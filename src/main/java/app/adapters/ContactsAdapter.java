/*
 * Feeds a list of ContactItem objects to an Android list view, one row per contact with name,
 * number and photo. Rows are recycled: a fresh row is inflated once and its child views are stored
 * in a ContactViewHolder tag, which later calls read back. The photo is read from the system
 * contacts provider on every bind, with a placeholder when none is found.
 */
package app.adapters;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvinix.overlay.R;

import app.overlay.model.ContactItem;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public final class ContactsAdapter extends BaseAdapter {
    public ArrayList<ContactItem> contacts;
    public Context context;
    public LayoutInflater inflater;

    @Override // android.widget.Adapter
    public final int getCount() {
        return this.contacts.size();
    }

    @Override // android.widget.Adapter
    public final Object getItem(int i) {
        return this.contacts.get(i);
    }

    @Override // android.widget.Adapter
    public final long getItemId(int i) {
        // Ids are the row positions, not contact ids.
        return i;
    }

    @Override // android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        Bitmap bitmap;
        ContactViewHolder itemHolder;
        View view2;
        ContactItem contactItem = this.contacts.get(i);
        if (view == null) {
            ContactViewHolder itemHolder2 = new ContactViewHolder();
            itemHolder = itemHolder2;
            view2 = this.inflater.inflate(R.layout.contact_list_item, viewGroup, false);
            itemHolder.nameView = (TextView) view2.findViewById(R.id.contact_list_item_text_name);
            itemHolder.phoneView = (TextView) view2.findViewById(R.id.contact_list_item_text_phone);
            itemHolder.photoView = (ImageView) view2.findViewById(R.id.contact_list_item_image);
            itemHolder.buttonHolder = view2.findViewById(R.id.contact_list_item_button_holder);
            // The tag holds the holder, so a recycled row passed back in as the convert view skips
            // the findViewById calls.
            view2.setTag(itemHolder);
        } else {
            ContactViewHolder itemHolder3 = (ContactViewHolder) view.getTag();
            itemHolder = itemHolder3;
            view2 = view;
        }
        // 8 is View.GONE: contact rows never show the button area, and a recycled row is hidden
        // again on each bind.
        itemHolder.buttonHolder.setVisibility(8);
        itemHolder.nameView.setText(contactItem.name);
        itemHolder.phoneView.setText(contactItem.number);
        ContentResolver contentResolver = this.context.getContentResolver();
        // The contact id must be a decimal string; anything else makes parseLong throw
        // NumberFormatException.
        long parseLong = Long.parseLong(contactItem.id);
        // Builds the contact's content URI from that id and opens its photo stream; a null stream
        // means there is no photo to show.
        InputStream openContactPhotoInputStream = ContactsContract.Contacts.openContactPhotoInputStream(contentResolver, ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, parseLong));
        if (openContactPhotoInputStream == null) {
            bitmap = null;
        } else {
            bitmap = BitmapFactory.decodeStream(openContactPhotoInputStream);
            try {
                // The stream is closed after decoding; a failed close is only printed and the
                // decoded bitmap is still used.
                openContactPhotoInputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Both a missing stream and a stream BitmapFactory could not decode leave bitmap null and
        // show the placeholder, which also replaces a recycled row's old photo.
        if (bitmap != null) {
            itemHolder.photoView.setImageBitmap(bitmap);
        } else {
            itemHolder.photoView.setImageResource(R.drawable.placeholder_contact_photo);
        }
        return view2;
    }
}
