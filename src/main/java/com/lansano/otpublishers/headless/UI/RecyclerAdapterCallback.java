/*
 * Has a single abstract method, so a lambda can implement it.
 */
package com.lansano.otpublishers.headless.UI;

/** Told by a consent dialog's list of an action taken in it; 1 closes the dialog. */
public interface RecyclerAdapterCallback {
    void onDialogAction(int buttonType);
}
