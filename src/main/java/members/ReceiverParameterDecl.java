package members;

/** A receiver parameter declaration. */
public interface ReceiverParameterDecl {
}
