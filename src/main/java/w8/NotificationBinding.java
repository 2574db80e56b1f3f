package w8;

import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * The notification part of the trigger sheet: the wrapper and the text/title match fields with
 * their "contains" buttons, looked up by TriggerSelectBottomSheet and stored as given. The codec
 * code of md.AppServiceProvider reads the same class for the track format it carries, which the
 * sheet leaves null. The last argument is the kind number the caller passes (15) and selects
 * nothing.
 */
public final class NotificationBinding {
    public final LinearLayout root;
    public final AppCompatRadioButton textContainsButton;
    public final EditText textEdit;
    public final AppCompatRadioButton titleContainsButton;
    public final EditText titleEdit;
    /** The track format, when this is a codec configuration. */
    public Object format;

    public NotificationBinding(LinearLayout root, AppCompatRadioButton textContainsButton, EditText textEdit,
            AppCompatRadioButton titleContainsButton, EditText titleEdit, int kind) {
        this.root = root;
        this.textContainsButton = textContainsButton;
        this.textEdit = textEdit;
        this.titleContainsButton = titleContainsButton;
        this.titleEdit = titleEdit;
    }
}
