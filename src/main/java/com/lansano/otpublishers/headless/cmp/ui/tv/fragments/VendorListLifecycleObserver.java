/*
 * Lifecycle observer that adjusts focus on the TV vendor list screen or its vendor detail panes
 * each time the watched lifecycle emits ON_RESUME. Ids 0 and 1 choose a starting view in the
 * vendor detail or Google vendor detail pane, mark it important for accessibility and post a
 * ViewActionRunnable to it after one second. Id 2 clears focus from the reject, accept and confirm
 * buttons. Id 3 and any other id delegate to the detail panes' own focus methods. Every other
 * event returns without effect, and a required field that is still null ends the call with an
 * exception.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.lansano.otpublishers.headless.Internal.OTHelper;

import java.util.WeakHashMap;

import checks.ArgumentChecks;
import tasks.ViewActionRunnable;
import viewsupport.ViewSupport;

public final class VendorListLifecycleObserver implements LifecycleEventObserver {
    /**
     * Picks the branch: 0 vendor detail focus, 1 Google vendor detail focus, 2 clearing focus from
     * the list buttons, 3 vendor detail requestFocusOnCard, and anything else Google vendor detail
     * requestInitialFocus.
     */
    public final int actionId;
    public final VendorListTVFragment fragment;

    public VendorListLifecycleObserver(VendorListTVFragment vendorListTVFragment, int i) {
        this.actionId = i;
        this.fragment = vendorListTVFragment;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // Holds the chosen target for cases 0 and 1. It stays null when no candidate qualifies,
        // and then nothing is posted.
        View view = null;
        VendorListTVFragment vendorListTVFragment = this.fragment;
        switch (this.actionId) {
            case 0:
                ArgumentChecks.checkParameterIsNotNull("this$0", vendorListTVFragment);
                // compareTo on an enum is 0 only for the same constant, so this tests for
                // ON_RESUME exactly.
                if (event.compareTo(Lifecycle.Event.ON_RESUME) == 0) {
                    VendorDetailTVFragment vendorDetailTVFragment = vendorListTVFragment.vendorDetailTVFragment;
                    if (vendorDetailTVFragment == null) {
                        ArgumentChecks.throwUninitializedPropertyAccessException("vendorDetailTVFragment");
                        throw null;
                    }
                    // prepareForFocus runs before any card visibility is read, so the choice below
                    // sees whatever state it leaves behind.
                    vendorDetailTVFragment.prepareForFocus();
                    View consentCard = vendorDetailTVFragment.consentCard;
                    if (consentCard == null) {
                        ArgumentChecks.throwUninitializedPropertyAccessException("consentCard");
                        throw null;
                    }
                    // Focus goes to the first visible card, else to the first non-empty policy link.
                    if (consentCard.getVisibility() == 0) {
                        view = vendorDetailTVFragment.consentCard;
                        if (view == null) {
                            ArgumentChecks.throwUninitializedPropertyAccessException("consentCard");
                            throw null;
                        }
                    } else {
                        View legIntCard = vendorDetailTVFragment.legIntCard;
                        if (legIntCard == null) {
                            ArgumentChecks.throwUninitializedPropertyAccessException("legIntCard");
                            throw null;
                        }
                        // Example: consentCard GONE and legIntCard VISIBLE (0 is View.VISIBLE)
                        // selects legIntCard; with both hidden, the policy URL texts decide.
                        if (legIntCard.getVisibility() == 0) {
                            view = vendorDetailTVFragment.legIntCard;
                            if (view == null) {
                                ArgumentChecks.throwUninitializedPropertyAccessException("legIntCard");
                                throw null;
                            }
                        } else {
                            TextView tvPolicyUrl = vendorDetailTVFragment.tvPolicyUrl;
                            if (tvPolicyUrl == null) {
                                ArgumentChecks.throwUninitializedPropertyAccessException("tvPolicyUrl");
                                throw null;
                            }
                            // A policy link counts only when its TextView currently shows
                            // characters; an empty or null text skips it.
                            if (!OTHelper.isNullOrEmpty(tvPolicyUrl.getText().toString())) {
                                view = vendorDetailTVFragment.tvPolicyUrl;
                                if (view == null) {
                                    ArgumentChecks.throwUninitializedPropertyAccessException("tvPolicyUrl");
                                    throw null;
                                }
                            } else {
                                TextView tvPolicyLiUrl = vendorDetailTVFragment.tvPolicyLiUrl;
                                if (tvPolicyLiUrl == null) {
                                    ArgumentChecks.throwUninitializedPropertyAccessException("tvPolicyLiUrl");
                                    throw null;
                                }
                                // If this text is empty too, view stays null and this resume
                                // passes without any focus work.
                                if (!OTHelper.isNullOrEmpty(tvPolicyLiUrl.getText().toString())) {
                                    view = vendorDetailTVFragment.tvPolicyLiUrl;
                                    if (view == null) {
                                        ArgumentChecks.throwUninitializedPropertyAccessException("tvPolicyLiUrl");
                                        throw null;
                                    }
                                }
                            }
                        }
                    }
                    if (view != null) {
                        WeakHashMap viewMap = ViewSupport.viewMap;
                        // 1 is IMPORTANT_FOR_ACCESSIBILITY_YES
                        view.setImportantForAccessibility(1);
                        // Runs one second later on the view's message queue, after the current
                        // resume dispatch has finished. The second argument is 7 here and 8 in
                        // case 1.
                        view.postDelayed(new ViewActionRunnable(view, 7), 1000L);
                    }
                }
                return;
            case 1:
                ArgumentChecks.checkParameterIsNotNull("this$0", vendorListTVFragment);
                if (event.compareTo(Lifecycle.Event.ON_RESUME) == 0) {
                    VendorDetailsTvFragment vendorDetailsTvFragment = vendorListTVFragment.googleVendorDetailTVFragment;
                    if (vendorDetailsTvFragment == null) {
                        ArgumentChecks.throwUninitializedPropertyAccessException("googleVendorDetailTVFragment");
                        throw null;
                    }
                    // The Google pane has only two candidates, consentCard and then tvPolicyUrl,
                    // and no prepareForFocus call. With consentCard hidden and an empty policy
                    // URL, nothing is focused.
                    View consentCard = vendorDetailsTvFragment.consentCard;
                    if (consentCard == null) {
                        ArgumentChecks.throwUninitializedPropertyAccessException("consentCard");
                        throw null;
                    }
                    if (consentCard.getVisibility() == 0) {
                        view = vendorDetailsTvFragment.consentCard;
                        if (view == null) {
                            ArgumentChecks.throwUninitializedPropertyAccessException("consentCard");
                            throw null;
                        }
                    } else {
                        TextView tvPolicyUrl = vendorDetailsTvFragment.tvPolicyUrl;
                        if (tvPolicyUrl == null) {
                            ArgumentChecks.throwUninitializedPropertyAccessException("tvPolicyUrl");
                            throw null;
                        }
                        if (!OTHelper.isNullOrEmpty(tvPolicyUrl.getText().toString())) {
                            view = vendorDetailsTvFragment.tvPolicyUrl;
                            if (view == null) {
                                ArgumentChecks.throwUninitializedPropertyAccessException("tvPolicyUrl");
                                throw null;
                            }
                        }
                    }
                    if (view != null) {
                        WeakHashMap viewMap = ViewSupport.viewMap;
                        // Marked important for accessibility before the delayed action is posted,
                        // as in case 0.
                        view.setImportantForAccessibility(1);
                        view.postDelayed(new ViewActionRunnable(view, 8), 1000L);
                    }
                }
                return;
            case 2:
                ArgumentChecks.checkParameterIsNotNull("this$0", vendorListTVFragment);
                if (event.compareTo(Lifecycle.Event.ON_RESUME) == 0) {
                    // Focus is cleared in the order reject, accept, confirm. A null field stops
                    // the chain there with an exception, so the buttons after it keep their focus.
                    View view6 = vendorListTVFragment.btnVlReject;
                    if (view6 != null) {
                        view6.clearFocus();
                        View view7 = vendorListTVFragment.btnVlAccept;
                        if (view7 != null) {
                            view7.clearFocus();
                            View view8 = vendorListTVFragment.btnVlConfirm;
                            if (view8 != null) {
                                view8.clearFocus();
                                return;
                            }
                            ArgumentChecks.throwUninitializedPropertyAccessException("btnVlConfirm");
                            throw null;
                        }
                        ArgumentChecks.throwUninitializedPropertyAccessException("btnVlAccept");
                        throw null;
                    }
                    ArgumentChecks.throwUninitializedPropertyAccessException("btnVlReject");
                    throw null;
                }
                return;
            case 3:
                ArgumentChecks.checkParameterIsNotNull("this$0", vendorListTVFragment);
                if (event.compareTo(Lifecycle.Event.ON_RESUME) == 0) {
                    VendorDetailTVFragment vendorDetailTVFragment3 = vendorListTVFragment.vendorDetailTVFragment;
                    if (vendorDetailTVFragment3 != null) {
                        // Case 3 works on the same vendor detail pane as case 0 but leaves
                        // choosing and focusing the view to requestFocusOnCard.
                        vendorDetailTVFragment3.requestFocusOnCard();
                        return;
                    }
                    ArgumentChecks.throwUninitializedPropertyAccessException("vendorDetailTVFragment");
                    throw null;
                }
                return;
            default:
                ArgumentChecks.checkParameterIsNotNull("this$0", vendorListTVFragment);
                if (event.compareTo(Lifecycle.Event.ON_RESUME) == 0) {
                    VendorDetailsTvFragment vendorDetailsTvFragment2 = vendorListTVFragment.googleVendorDetailTVFragment;
                    if (vendorDetailsTvFragment2 != null) {
                        // The default branch is the Google-pane counterpart of case 3 and handles
                        // every actionId above 3 or below 0.
                        vendorDetailsTvFragment2.requestInitialFocus();
                        return;
                    }
                    ArgumentChecks.throwUninitializedPropertyAccessException("googleVendorDetailTVFragment");
                    throw null;
                }
                return;
        }
    }
}
