package members;

/** A package fragment declaration. */
public interface PackageFragmentDecl {
}
