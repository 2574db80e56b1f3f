/*
 * Drives a calculator overlay. Digit presses build the number held in display, operator presses
 * run the pending operation, and results go to a CalculatorView as a value line and a formula
 * line. Binary operators are evaluated on the next operator press, from firstOperand and the
 * displayed number. Root and factorial run at once on the displayed number. The arithmetic comes
 * from the CalculationOperation returned for the operator name and both operands; when none is
 * returned, operands and display stay as they were.
 */
package calculator;

import android.content.Context;
import android.util.Log;

import calculator.CalculationOperation;
import com.ixvinix.overlay.view.overlay.CalculatorView;
import com.bumptech.glide.e_2;
import lf.g_2;
import regex.StringUtils;
import systemui.SystemUiController;

public final class CalculatorController {

    public final Context context;
    public final CalculatorView view;
    public double firstOperand;
    public double secondOperand;
    public boolean awaitingOperand;
    public String operator;
    public String display;
    public String lastInput;

    /**
     * showValue("0") both shows 0 and sets display, so getDisplayNumber can parse a value before
     * any digit is typed.
     */
    public CalculatorController(CalculatorView view, Context context) {
        this.context = context;
        this.view = view;
        firstOperand = 0.0D;
        secondOperand = 0.0D;
        awaitingOperand = false;
        operator = "";
        display = "";
        lastInput = "";
        showValue("0");
        showFormula("");
    }

    /**
     * Text with a decimal point is kept as typed, so a trailing "." or zeros after it survive.
     * Otherwise commas are stripped and the number is reparsed and reformatted.
     */
    public static String normalizeNumber(String number) {
        if (StringUtils.contains(number, ".")) {
            return number;
        }
        return SystemUiController.formatNumber(Double.parseDouble(StringUtils.replace(number, ",", "")));
    }

    /**
     * Null and unknown names, including "equals", map to "", which performOperation treats as no
     * formula to show.
     */
    public static String operatorSymbol(String operation) {
        if (operation != null) {
            switch (operation) {
                case "plus":
                    return "+";
                case "minus":
                    return "-";
                case "multiply":
                    return "*";
                case "divide":
                    return "/";
                case "power":
                    return "^";
                case "root":
                    return "\u221A";
                case "percent":
                    return "%";
                case "factorial":
                    return "!";
                default:
                    break;
            }
        }
        return "";
    }

    /**
     * Root is shown before the first operand, factorial after it, and binary symbols between both
     * operands. The result then replaces firstOperand and the display, so chained operator presses
     * accumulate.
     */
    public final void performOperation(boolean updateFormula) {
        if (updateFormula) {
            String first = SystemUiController.formatNumber(this.firstOperand);
            String second = SystemUiController.formatNumber(this.secondOperand);
            String symbol = operatorSymbol(this.operator);
            if (symbol.equals("\u221A")) {
                this.showFormula(symbol.concat(first));
            } else if (symbol.equals("!")) {
                this.showFormula(first.concat(symbol));
            } else if (symbol.length() > 0) {
                this.showFormula(first + symbol + second);
            }
        }

        String currentOperator = this.operator;
        g_2.b(currentOperator);
        CalculationOperation operation = e_2.m(currentOperator, this.firstOperand, this.secondOperand);
        Log.i("CalcTrace", "oper " + this.operator);
        if (operation != null) {
            double result = operation.calculate();
            this.showValue(SystemUiController.formatNumber(result));
            this.firstOperand = result;
        }
    }

    public final double getDisplayNumber() {
        String value = this.display;
        g_2.b(value);
        // Commas are stripped so grouped text parses; any other non-numeric display throws
        // NumberFormatException.
        return Double.parseDouble(StringUtils.replace(value, ",", ""));
    }

    public final void onOperatorPressed(String input) {
        // A percent press after a digit, with an operator pending, applies percent to firstOperand
        // and the typed number. It shows a formula such as "200+10%", stores the result as
        // secondOperand, then applies the pending operator without redrawing the formula.
        if (g_2.a(this.lastInput, "digit") && this.operator != null && this.operator.length() != 0
                && input.equals("percent")) {
            String previousOperator = this.operator;
            CalculationOperation operation = e_2.m("percent", this.firstOperand, this.getDisplayNumber());
            if (operation != null) {
                double result = operation.calculate();
                this.showFormula(SystemUiController.formatNumber(this.firstOperand)
                        + operatorSymbol(this.operator)
                        + SystemUiController.formatNumber(this.getDisplayNumber())
                        + "%");
                this.secondOperand = result;
                this.performOperation(false);
            }
            // Setting lastInput back to the operator name rather than "digit" keeps a following
            // operator press from evaluating again.
            this.lastInput = previousOperator;
            this.operator = previousOperator;
            this.awaitingOperand = true;
            return;
        } else if (g_2.a(this.lastInput, "digit") && !input.equals("root") && !input.equals("factorial")) {
            this.secondOperand = this.getDisplayNumber();
            this.performOperation(true);
            // This rereads display, which holds the result if an operation ran, or else the typed
            // number; that is how the first operator press seeds firstOperand.
            this.firstOperand = this.getDisplayNumber();
        }

        // The new operator becomes pending, and awaitingOperand makes the next digit start over
        // from "0".
        this.awaitingOperand = true;
        this.lastInput = input;
        this.operator = input;
        // Unary operators are applied right away to the number on display.
        if (input.equals("root")) {
            this.firstOperand = this.getDisplayNumber();
            this.performOperation(true);
            this.awaitingOperand = false;
        }

        if (input.equals("factorial")) {
            this.firstOperand = this.getDisplayNumber();
            this.performOperation(true);
            this.awaitingOperand = false;
        }
    }

    public final void onDigitPressed(int digit) {
        // After equals the operator becomes "equals", which has no symbol, so a later evaluation
        // shows no formula.
        if (g_2.a(this.lastInput, "equals")) {
            this.operator = "equals";
        }

        this.lastInput = "digit";
        if (this.awaitingOperand) {
            this.display = "0";
        }

        this.awaitingOperand = false;
        // Zero on a display of exactly "0" is dropped to avoid leading zeros; other digits are
        // appended and normalized.
        if (digit == 0) {
            if (!g_2.a(this.display, "0")) {
                String current = this.display;
                g_2.b(current);
                this.showValue(normalizeNumber(current.concat("0")));
            }
        } else {
            String current = this.display;
            g_2.b(current);
            this.showValue(normalizeNumber(current + digit));
        }
    }

    public final void showFormula(String formula) {
        this.view.setFormula(formula, this.context);
    }

    /**
     * Each value shown here is also stored in display, which getDisplayNumber parses back.
     */
    public final void showValue(String value) {
        g_2.e("value", value);
        this.view.setValue(value, this.context);
        this.display = value;
    }
}
