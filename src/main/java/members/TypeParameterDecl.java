package members;

/** A type parameter declaration. */
public interface TypeParameterDecl {
}
