package members;

/** A package view declaration. */
public interface PackageViewDecl {
}
