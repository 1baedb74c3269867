/*
 * Card form input that adds nothing to BaseInputView and inherits all its behaviour.
 */
package app.payment.view;

import widget.BaseInputView;

public final class CardFormView extends BaseInputView {
}
