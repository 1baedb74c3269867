package members;

/** A value parameter declaration. */
public interface ValueParameterDecl {
}
