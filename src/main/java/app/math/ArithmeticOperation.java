package app.math;

import calculator.CalculationOperation;

public final class ArithmeticOperation implements CalculationOperation {
    public final int operation;

    public final double left;

    public final double right;

    public ArithmeticOperation(double a, double b, int operation) {
        this.operation = operation;
        this.left = a;
        this.right = b;
    }

    // 0 divide, 1 subtract, 2 multiply, 3 percentage, 4 add, anything else power; invalid results give 0
    @Override
    public final double evaluate() {
        switch (this.operation) {
            case 0:
                // Division by zero returns 0 rather than infinity or NaN.
                return (this.right != 0) ? (this.left / this.right) : 0;
            case 1:
                return (this.left - this.right);
            case 2:
                return (this.left * this.right);
            case 3:
                // Percent of left: left 200 and right 15 give 30. A zero right returns 0.
                return (this.right != 0) ? ((this.left / 100) * this.right) : 0;
            case 4:
                return (this.left + this.right);
            default:
                double result = Math.pow(this.left, this.right);
                // Overflowing and undefined powers, such as pow(-8, 0.5), return 0. Add, subtract
                // and multiply can still yield infinity.
                return Double.isInfinite(result) || Double.isNaN(result) ? 0 : result;
        }
    }
}
