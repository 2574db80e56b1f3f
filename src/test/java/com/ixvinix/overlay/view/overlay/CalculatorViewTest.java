/*
 * Builds CalculatorView directly on the Robolectric application and drives it only through the
 * buttons of its binding, reading each result from inputText.
 */
package com.ixvinix.overlay.view.overlay;

import static org.junit.Assert.assertEquals;

import app.view.binding.CalculatorViewBinding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The calculator overlay: keys pressed on its buttons give the result on its display. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorViewTest {

    @Test
    public void addsWhatIsTyped() {
        CalculatorView view = new CalculatorView(RuntimeEnvironment.getApplication());
        CalculatorViewBinding keys = view.calculatorBinding;
        keys.buttonTwo.performClick();
        keys.buttonPlus.performClick();
        keys.buttonThree.performClick();
        keys.buttonEquals.performClick();
        // 2 + 3 shows as "5", with no decimal part.
        assertEquals("5", keys.inputText.getText().toString());
    }

    /** 5 + 10 % shows 5.5, and the + typed before the percent then adds the 2 typed next. */
    @Test
    public void keepsTheOperatorBeforeAPercent() {
        CalculatorView view = new CalculatorView(RuntimeEnvironment.getApplication());
        CalculatorViewBinding keys = view.calculatorBinding;
        keys.buttonFive.performClick();
        keys.buttonPlus.performClick();
        keys.buttonOne.performClick();
        keys.buttonZero.performClick();
        // With 5 + 10 typed, the percent takes 10 % of 5, which is 0.5, and shows 5 + 0.5 = 5.5.
        keys.buttonPerc.performClick();
        keys.buttonTwo.performClick();
        keys.buttonEquals.performClick();
        // The + stays pending after the percent, so 5.5 + 2 gives 7.5.
        assertEquals("7.5", keys.inputText.getText().toString());
    }
}
