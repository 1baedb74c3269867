/*
 * Both fields are final, but the array is kept as passed, so changes the caller makes to it show
 * in the polynomial. For example, {1, 0, 3} stands for x² + 3.
 */
package fields;

/**
 * A polynomial over a Galois field, its coefficients from the highest degree down.
 */
public final class FieldPolynomial {
    public final FieldArithmetic field;

    public final int[] coefficients;

    public FieldPolynomial(FieldArithmetic field, int[] coefficients) {
        this.field = field;
        this.coefficients = coefficients;
    }
}
