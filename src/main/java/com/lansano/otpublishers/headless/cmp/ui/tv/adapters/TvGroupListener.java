package com.lansano.otpublishers.headless.cmp.ui.tv.adapters;

/**
 * fromUser tells handlers whether a consent change came from user interaction or was applied by
 * code.
 */
public interface TvGroupListener {
    /**
     * Called when a group has been selected
     *
     * @param position - position of selected group
     * */
    void onGroupSelected(int position);

    /**
     * Called when a group's consent has been changed
     *
     * @param position - position of changed group
     * @param isChecked - whether group's consent has been enabled/disabled
     * @param fromUser - whether the change came from user interaction
     *
     * */
    void onConsentChanged(int position, boolean isChecked, boolean fromUser);

    /**
     * Called when all of the groups should be unselected
     *
     * */
    void onAllGroupsCleared();
}
