/*
 * Holds fourteen views of one panel, two text views, eight check boxes, an edit text, an image
 * button and two linear layouts, as public final fields giving callers direct typed access.
 * Nothing here inflates or searches for the views; callers look them up and pass them in, and the
 * class adds no behaviour.
 */
package app.view.binding;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class CheckOptionsBinding {
    public final LinearLayout rootLayout;
    public final TextView titleText;
    public final CheckBox optionOne;
    public final CheckBox optionTwo;
    public final ImageButton closeButton;
    public final LinearLayout actionsLayout;
    public final CheckBox optionThree;
    public final EditText inputEdit;
    public final CheckBox optionFour;
    public final TextView subtitleText;
    public final CheckBox optionFive;
    public final CheckBox optionSix;
    public final CheckBox optionSeven;
    public final CheckBox optionEight;

    /**
     * Stores each argument in its like-named field without null checks; with eight CheckBox
     * parameters in one list, a swapped argument still compiles and silently exchanges two
     * options.
     */
    public CheckOptionsBinding(
            LinearLayout rootLayout,
            TextView titleText,
            CheckBox optionOne,
            CheckBox optionTwo,
            ImageButton closeButton,
            LinearLayout actionsLayout,
            CheckBox optionThree,
            EditText inputEdit,
            CheckBox optionFour,
            TextView subtitleText,
            CheckBox optionFive,
            CheckBox optionSix,
            CheckBox optionSeven,
            CheckBox optionEight) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.closeButton = closeButton;
        this.actionsLayout = actionsLayout;
        this.optionThree = optionThree;
        this.inputEdit = inputEdit;
        this.optionFour = optionFour;
        this.subtitleText = subtitleText;
        this.optionFive = optionFive;
        this.optionSix = optionSix;
        this.optionSeven = optionSeven;
        this.optionEight = optionEight;
    }
}
