package widget;

/** Base of the payment SDK's card input views. */
public abstract class BaseInputView {
}
