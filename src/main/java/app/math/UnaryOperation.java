package app.math;

import calculator.CalculationOperation;

public final class UnaryOperation implements CalculationOperation {
    public final int kind;

    public final double value;

    public UnaryOperation(double a, int kind) {
        this.kind = kind;
        this.value = a;
    }

    // 0 factorial of the truncated value, anything else square root
    @Override
    public final double evaluate() {
        switch (this.kind) {
            case 0:
                double result = 1;
                if (this.value != 0 && this.value != 1) {
                    // The cast truncates toward zero, so 4.7 gives 4! = 24. Negatives and values
                    // below 2 give 1.
                    for (int i = 1; i <= (int) this.value; i++) {
                        result *= i;
                    }
                }
                return result;
            default:
                // A negative value gives NaN, and unlike ArithmeticOperation nothing maps it to 0.
                return Math.sqrt(this.value);
        }
    }
}
