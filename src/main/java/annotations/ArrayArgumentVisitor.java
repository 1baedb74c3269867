package annotations;

/** Visits the elements of one array argument of an annotation. */
public interface ArrayArgumentVisitor {
}
