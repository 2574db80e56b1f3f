/*
 * Sends each calculator key press to the CalculatorImpl held by a CalculatorView, and the
 * listener's fixed mode number chooses the action. Modes 0, 2, 4 to 10 and 12 enter the digits 0,
 * 1, 2 to 8 and 9. Modes 11 and 13 to 18 pass an operation name to handleOperation, mode 1
 * deletes, mode 3 clears, mode 19 evaluates, and any other mode adds a decimal point. Every branch
 * first reads the view's calculatorImpl, so the view must have set it before the first click. The
 * listener keeps no calculator state of its own; it only edits the calculator's fields and calls
 * its methods.
 */
package app.overlay.listeners;

import android.view.View;

import com.ixvinix.overlay.view.overlay.CalculatorView;

import java.util.regex.Pattern;

import calculator.CalculatorImpl;
import lf.Intrinsics;
import regex.StringUtils;

/**
 * Click listener for a calculator key; the mode selects the key.
 */
public final class CalculatorClickListener implements View.OnClickListener {

    /**
     * Fixed at construction and used to pick the branch in onClick, so one listener instance
     * serves one key; any value not matched by a case falls to the decimal-point branch.
     */
    public final int mode;
    /**
     * View whose calculatorImpl field every branch acts on.
     */
    public final CalculatorView calculator;

    public CalculatorClickListener(CalculatorView calculator, int mode){
        this.mode = mode;
        this.calculator = calculator;
    }

    /**
     * calculatorImpl is read from the view on every click rather than cached here, so a calculator
     * set after the listener was made is still used; when it is null the branch ends in an
     * exception before any state is touched.
     */
    @Override
    public final void onClick(View view) {
        CalculatorView calculator1 = calculator;
        switch (mode){
            case 0: {
                CalculatorImpl calculatorImpl = calculator1.calculatorImpl;
                if (calculatorImpl == null) {
                    Intrinsics.throwUninitializedProperty("calculatorImpl");
                    throw null;
                }
                // The digit passed to addDigit differs from the mode number in most branches (mode
                // 4 enters 2, mode 12 enters 9), so check the mapping in the overview before
                // adding keys.
                calculatorImpl.addDigit(0);
                return;
            }
            case 1: {
                CalculatorImpl calculatorImpl = calculator1.calculatorImpl;
                if (calculatorImpl == null) {
                    Intrinsics.throwUninitializedProperty("calculatorImpl");
                    throw null;
                }
                // Delete on a value containing "NaN" does not remove one character; it resets both
                // operands, the reset flag, the last operation, the displayed number and the last
                // key, then shows "0" with an empty formula, exactly as mode 3 does.
                if (StringUtils.contains(calculatorImpl.displayedNumber, "NaN", false)) {
                    calculatorImpl.baseValue = 0.0;
                    calculatorImpl.secondValue = 0.0;
                    calculatorImpl.resetValue = false;
                    calculatorImpl.lastOperation = "";
                    calculatorImpl.displayedNumber = "";
                    calculatorImpl.lastKey = "";
                    calculatorImpl.setValue("0");
                    calculatorImpl.setFormula("");
                } else {
                    // Remove the last character, falling back to "0"
                    String value = "0";
                    String number = calculatorImpl.displayedNumber;
                    Intrinsics.checkNotNull(number);
                    int length = number.length();
                    // displayedNumber must not be null here. The shortest kept length is 1, or 2
                    // when the number holds a minus sign: "123" becomes "12" and "-12" becomes
                    // "-1", while "7" and "-7" both become "0", so "-7" is not left as "-".
                    if (length > (!StringUtils.contains(number, "-") ? 1 : 2)) {
                        value = number.substring(0, length - 1);
                    }
                    // A decimal point left at the end by the deletion is stripped before
                    // formatting, so "1.5" becomes "1." and then "1".
                    Pattern pattern = Pattern.compile("\\.$");
                    String trimmed = pattern.matcher(value).replaceAll("");
                    // This branch itself changes no operand, operation or key field; it only hands
                    // the formatted text to setValue.
                    calculatorImpl.setValue(CalculatorImpl.formatString(trimmed));
                }
                return;
            }
            case 2: {
                CalculatorImpl calculatorImpl = calculator1.calculatorImpl;
                if (calculatorImpl == null) {
                    Intrinsics.throwUninitializedProperty("calculatorImpl");
                    throw null;
                }
                calculatorImpl.addDigit(1);
                return;
            }
            case 3: {
                CalculatorImpl calculatorImpl = calculator1.calculatorImpl;
                if (calculatorImpl == null) {
                    Intrinsics.throwUninitializedProperty("calculatorImpl");
                    throw null;
                }
                // Clear zeroes both operands, drops the reset flag, empties the last operation,
                // the displayed number and the last key, then shows "0" with an empty formula; the
                // "NaN" case of delete repeats this same sequence.
                calculatorImpl.baseValue = 0.0;
                calculatorImpl.secondValue = 0.0;
                calculatorImpl.resetValue = false;
                calculatorImpl.lastOperation = "";
                calculatorImpl.displayedNumber = "";
                calculatorImpl.lastKey = "";
                calculatorImpl.setValue("0");
                calculatorImpl.setFormula("");
                return;
            }
            case 4: {
                CalculatorImpl calculatorImpl = calculator1.calculatorImpl;
                if (calculatorImpl == null) {
                    Intrinsics.throwUninitializedProperty("calculatorImpl");
                    throw null;
                }
                calculatorImpl.addDigit(2);
                return;
            }
            case 5: {
                CalculatorImpl calculatorImpl = calculator1.calculatorImpl;
                if (calculatorImpl == null) {
                    Intrinsics.throwUninitializedProperty("calculatorImpl");
                    throw null;
                }
                calculatorImpl.addDigit(3);
                return;
            }
            case 6: {
                CalculatorImpl calculatorImpl = calculator1.calculatorImpl;
                if (calculatorImpl == null) {
                    Intrinsics.throwUninitializedProperty("calculatorImpl");
                    throw null;
                }
                calculatorImpl.addDigit(4);
                return;
            }
            case 7: {
                CalculatorImpl calculatorImpl = calculator1.calculatorImpl;
                if (calculatorImpl == null) {
                    Intrinsics.throwUninitializedProperty("calculatorImpl");
                    throw null;
                }
                calculatorImpl.addDigit(5);
                return;
            }
            case 8: {
                CalculatorImpl calculatorImpl = calculator1.calculatorImpl;
                if (calculatorImpl == null) {
                    Intrinsics.throwUninitializedProperty("calculatorImpl");
                    throw null;
                }
                calculatorImpl.addDigit(6);
                return;
            }
            case 9: {
                CalculatorImpl calculatorImpl = calculator1.calculatorImpl;
                if (calculatorImpl == null) {
                    Intrinsics.throwUninitializedProperty("calculatorImpl");
                    throw null;
                }
                calculatorImpl.addDigit(7);
                return;
            }
            case 10: {
                CalculatorImpl calculatorImpl = calculator1.calculatorImpl;
                if (calculatorImpl == null) {
                    Intrinsics.throwUninitializedProperty("calculatorImpl");
                    throw null;
                }
                calculatorImpl.addDigit(8);
                return;
            }
            case 11: {
                CalculatorImpl calculatorImpl = calculator1.calculatorImpl;
                if (calculatorImpl == null) {
                    Intrinsics.throwUninitializedProperty("calculatorImpl");
                    throw null;
                }
                // The operation name strings are the only link to handleOperation, so "plus",
                // "minus", "multiply", "divide", "plus_minus", "percent" and "root" must match
                // what it checks, letter for letter.
                calculatorImpl.handleOperation("plus");
                return;
            }
            case 12: {
                CalculatorImpl calculatorImpl = calculator1.calculatorImpl;
                if (calculatorImpl == null) {
                    Intrinsics.throwUninitializedProperty("calculatorImpl");
                    throw null;
                }
                calculatorImpl.addDigit(9);
                return;
            }
            case 13: {
                CalculatorImpl calculatorImpl = calculator1.calculatorImpl;
                if (calculatorImpl == null) {
                    Intrinsics.throwUninitializedProperty("calculatorImpl");
                    throw null;
                }
                calculatorImpl.handleOperation("minus");
                return;
            }
            case 14: {
                CalculatorImpl calculatorImpl = calculator1.calculatorImpl;
                if (calculatorImpl == null) {
                    Intrinsics.throwUninitializedProperty("calculatorImpl");
                    throw null;
                }
                calculatorImpl.handleOperation("multiply");
                return;
            }
            case 15: {
                CalculatorImpl calculatorImpl = calculator1.calculatorImpl;
                if (calculatorImpl == null) {
                    Intrinsics.throwUninitializedProperty("calculatorImpl");
                    throw null;
                }
                calculatorImpl.handleOperation("divide");
                return;
            }
            case 16: {
                CalculatorImpl calculatorImpl = calculator1.calculatorImpl;
                if (calculatorImpl == null) {
                    Intrinsics.throwUninitializedProperty("calculatorImpl");
                    throw null;
                }
                calculatorImpl.handleOperation("plus_minus");
                return;
            }
            case 17: {
                CalculatorImpl calculatorImpl = calculator1.calculatorImpl;
                if (calculatorImpl == null) {
                    Intrinsics.throwUninitializedProperty("calculatorImpl");
                    throw null;
                }
                calculatorImpl.handleOperation("percent");
                return;
            }
            case 18: {
                CalculatorImpl calculatorImpl = calculator1.calculatorImpl;
                if (calculatorImpl == null) {
                    Intrinsics.throwUninitializedProperty("calculatorImpl");
                    throw null;
                }
                calculatorImpl.handleOperation("root");
                return;
            }
            case 19: {
                CalculatorImpl calculatorImpl = calculator1.calculatorImpl;
                if (calculatorImpl == null) {
                    Intrinsics.throwUninitializedProperty("calculatorImpl");
                    throw null;
                }
                // When equals was the last key, calculateResult(true) runs with the operand fields
                // as they stand; the display is not read into secondValue.
                if (Intrinsics.areEqual(calculatorImpl.lastKey, "equals")) {
                    calculatorImpl.calculateResult(true);
                }
                // After a digit, the displayed number becomes the second operand before the
                // calculation, and lastKey becomes "equals". If nothing changes lastKey in
                // between, the next equals press takes the branch above. Any other lastKey, such
                // as the empty one left by clear, makes this key do nothing.
                if (Intrinsics.areEqual(calculatorImpl.lastKey, "digit")) {
                    calculatorImpl.secondValue = calculatorImpl.getDisplayedNumberAsDouble();
                    calculatorImpl.calculateResult(true);
                    calculatorImpl.lastKey = "equals";
                }
                return;
            }
            default: {
                CalculatorImpl calculatorImpl = calculator1.calculatorImpl;
                if (calculatorImpl == null) {
                    Intrinsics.throwUninitializedProperty("calculatorImpl");
                    throw null;
                }
                String number = calculatorImpl.displayedNumber;
                Intrinsics.checkNotNull(number);
                // The point is appended only when the display has none, so "12" becomes "12."
                // while "12.5" goes back unchanged; a null displayedNumber fails the checkNotNull
                // just above.
                calculatorImpl.setValue(!StringUtils.contains(number, ".") ? number.concat(".") : number);
                return;
            }
        }
    }
}
