package deserialized;

/** A type alias declaration. */
public interface TypeAliasDecl {
}
