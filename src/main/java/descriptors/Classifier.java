package descriptors;

/** A class or type alias found in a scope. */
public interface Classifier {
}
