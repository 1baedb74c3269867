package fields;

/**
 * A Galois field, GF(2^m), in which the Reed-Solomon polynomials are computed. The encoder only
 * hands it to its polynomials.
 */
public final class FieldArithmetic {
}
