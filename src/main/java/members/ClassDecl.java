package members;

/** A class declaration. */
public interface ClassDecl {
}
