package operations;

import app.math.ArithmeticOperation;
import calculator.CalculationOperation;

/**
 * A calculation of two values, by kind (0 divide, 1 subtract, 2 multiply, 3 percent, 4 add,
 * 5 power): ArithmeticOperation works it out.
 */
public final class BinaryOperation implements CalculationOperation {
    public final ArithmeticOperation operation;

    public BinaryOperation(double first, double second, int kind) {
        this.operation = new ArithmeticOperation(first, second, kind);
    }

    @Override
    public double evaluate() {
        return operation.evaluate();
    }
}
