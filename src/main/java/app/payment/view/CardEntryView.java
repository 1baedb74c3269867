/*
 * Card entry input that adds nothing to BaseInputView and inherits all its behaviour.
 */
package app.payment.view;

import widget.BaseInputView;

public final class CardEntryView extends BaseInputView {
}
