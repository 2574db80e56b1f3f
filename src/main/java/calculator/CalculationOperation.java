package calculator;

/**
 * One calculation of the calculator (a binary operation or a function of one value).
 */
public interface CalculationOperation {
    double evaluate();

    /** The result (the same as evaluate). */
    default double calculate() {
        return evaluate();
    }
}
