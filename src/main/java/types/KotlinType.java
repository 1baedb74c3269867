/*
 * Exposes a type's constructor, through which its supertypes and declaration are reached.
 */
package types;

/** A Kotlin type, made by its type constructor. */
public interface KotlinType {
    TypeConstructor getConstructor();
}
