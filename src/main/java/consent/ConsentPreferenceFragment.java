/*
 * Implementers receive the number of the pressed button's action through onAction.
 */
package consent;

/** A consent screen that takes the actions of its buttons (3: close). */
public interface ConsentPreferenceFragment {
    void onAction(int action);
}
