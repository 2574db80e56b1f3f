package calculator;

import android.content.Context;

/**
 * Two-line calculator output: a formula line and a value line, each set with a Context.
 */
public interface CalculatorDisplay {
    void setFormula(String formula, Context context);
    void setValue(String value, Context context);
}
