package calculator;

/**
 * The calculator's keys as the key listener drives them, under the listener's names for the
 * state: each call hands the state to the calculator view's CalculatorController, lets it do the
 * work, and takes the state back. baseValue, secondValue, resetValue, lastOperation,
 * displayedNumber and lastKey are the controller's first operand, second operand, awaiting-operand
 * flag, operator, display text and last input.
 */
public final class CalculatorImpl {
    public final CalculatorController controller;
    public double baseValue;
    public double secondValue;
    public boolean resetValue;
    public String lastOperation;
    public String displayedNumber;
    public String lastKey;

    public CalculatorImpl(CalculatorController controller) {
        this.controller = controller;
        pull();
    }

    /** Drops grouping commas and a needless leading zero, keeping text with a decimal point. */
    public static String formatString(String number) {
        return CalculatorController.normalizeNumber(number);
    }

    public void addDigit(int digit) {
        push();
        controller.onDigitPressed(digit);
        pull();
    }

    public void handleOperation(String operation) {
        push();
        controller.onOperatorPressed(operation);
        pull();
    }

    public void calculateResult(boolean updateFormula) {
        push();
        controller.performOperation(updateFormula);
        pull();
    }

    public double getDisplayedNumberAsDouble() {
        push();
        return controller.getDisplayNumber();
    }

    public void setValue(String value) {
        push();
        controller.showValue(value);
        pull();
    }

    public void setFormula(String formula) {
        controller.showFormula(formula);
    }

    private void push() {
        controller.firstOperand = baseValue;
        controller.secondOperand = secondValue;
        controller.awaitingOperand = resetValue;
        controller.operator = lastOperation;
        controller.display = displayedNumber;
        controller.lastInput = lastKey;
    }

    private void pull() {
        baseValue = controller.firstOperand;
        secondValue = controller.secondOperand;
        resetValue = controller.awaitingOperand;
        lastOperation = controller.operator;
        displayedNumber = controller.display;
        lastKey = controller.lastInput;
    }
}
