/*
 * Holds the calculator layout's twenty digit, operator and clear buttons, its delete icon and its
 * input field as final fields, so the calculator code reaches each view by name; nothing here
 * looks views up or reacts to taps.
 */
package app.view.binding;

import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * The views of calculator_view, looked up by CalculatorView and passed in directly; stored as
 * given, in the constructor's order.
 */
public final class CalculatorViewBinding {
    public final AppCompatButton buttonC;
    public final AppCompatButton buttonDecimal;
    public final AppCompatButton buttonDivide;
    public final AppCompatButton buttonEight;
    public final AppCompatButton buttonEquals;
    public final AppCompatButton buttonFive;
    public final AppCompatButton buttonFour;
    public final AppCompatButton buttonMinus;
    public final AppCompatButton buttonMultiply;
    public final AppCompatButton buttonNine;
    public final AppCompatButton buttonOne;
    public final AppCompatButton buttonPerc;
    public final AppCompatButton buttonPlus;
    public final AppCompatButton buttonPm;
    public final AppCompatButton buttonSeven;
    public final AppCompatButton buttonSix;
    public final AppCompatButton buttonSqrRoot;
    public final AppCompatButton buttonThree;
    public final AppCompatButton buttonTwo;
    public final AppCompatButton buttonZero;
    /**
     * Typed as an image view, unlike the twenty keys above it.
     */
    public final AppCompatImageView deleteButton;
    /**
     * The one text field; as a plain EditText, it accepts any EditText subclass the layout uses.
     */
    public final EditText inputText;

    /**
     * Twenty of the parameters share the AppCompatButton type, so swapping two arguments still
     * compiles and binds one key's view to another key's field; callers must pass them in the
     * listed order. No argument is checked for null, so a missing view only shows up when its
     * field is first used.
     */
    public CalculatorViewBinding(AppCompatButton buttonC, AppCompatButton buttonDecimal, AppCompatButton buttonDivide, AppCompatButton buttonEight, AppCompatButton buttonEquals, AppCompatButton buttonFive, AppCompatButton buttonFour, AppCompatButton buttonMinus, AppCompatButton buttonMultiply, AppCompatButton buttonNine, AppCompatButton buttonOne, AppCompatButton buttonPerc, AppCompatButton buttonPlus, AppCompatButton buttonPm, AppCompatButton buttonSeven, AppCompatButton buttonSix, AppCompatButton buttonSqrRoot, AppCompatButton buttonThree, AppCompatButton buttonTwo, AppCompatButton buttonZero, AppCompatImageView deleteButton, EditText inputText) {
        this.buttonC = buttonC;
        this.buttonDecimal = buttonDecimal;
        this.buttonDivide = buttonDivide;
        this.buttonEight = buttonEight;
        this.buttonEquals = buttonEquals;
        this.buttonFive = buttonFive;
        this.buttonFour = buttonFour;
        this.buttonMinus = buttonMinus;
        this.buttonMultiply = buttonMultiply;
        this.buttonNine = buttonNine;
        this.buttonOne = buttonOne;
        this.buttonPerc = buttonPerc;
        this.buttonPlus = buttonPlus;
        this.buttonPm = buttonPm;
        this.buttonSeven = buttonSeven;
        this.buttonSix = buttonSix;
        this.buttonSqrRoot = buttonSqrRoot;
        this.buttonThree = buttonThree;
        this.buttonTwo = buttonTwo;
        this.buttonZero = buttonZero;
        this.deleteButton = deleteButton;
        this.inputText = inputText;
    }
}
