package members;

/** A module declaration. */
public interface ModuleDecl {
}
