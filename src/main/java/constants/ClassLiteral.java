package constants;

/** A class literal given as an annotation argument. */
public class ClassLiteral {
}
