/*
 * Routes a view click to one of sixteen behaviours, chosen by the integer actionType given at
 * construction, so one listener class serves message and card views, consent buttons, list
 * adapters and consent fragments. The constructor stores target and argument untyped, and onClick
 * casts each one to the types its branch expects. A listener built with a mismatched actionType,
 * target or argument therefore fails with ClassCastException only when it is clicked. Branches
 * either forward to a static handler on the target's class, update adapter or view-model state, or
 * show a details dialog through the activity's support FragmentManager.
 */
package app.dispatch;

import consent.ConsentPreferenceFragment;

import state.ActionState;

import utils.ValueUtils;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.braze.models.cards.CaptionedImageCard;
import com.braze.models.cards.ImageOnlyCard;
import com.braze.models.cards.ShortNewsCard;
import com.braze.models.cards.TextAnnouncementCard;
import com.braze.ui.inappmessage.views.InAppMessageFullView;
import com.braze.ui.widget.CaptionedImageCardView;
import com.braze.ui.widget.ImageOnlyCardView;
import com.braze.ui.widget.ShortNewsCardView;
import com.braze.ui.widget.TextAnnouncementCardView;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.lansano.otpublishers.headless.UI.UIProperty.BannerProperty;
import com.lansano.otpublishers.headless.UI.adapter.K_2;
import com.lansano.otpublishers.headless.UI.adapter.M_2;
import com.lansano.otpublishers.headless.UI.adapter.SingleChoiceAdapter;
import com.lansano.otpublishers.headless.UI.adapter.SingleChoiceHolder;
import com.lansano.otpublishers.headless.UI.fragment.IllustrationDetailsFragment;
import com.lansano.otpublishers.headless.UI.fragment.PhoneBannerFragment;
import com.lansano.otpublishers.headless.UI.fragment.PhoneSdkListFragment;
import com.lansano.otpublishers.headless.UI.fragment.PhoneVendorListFragment;
import com.lansano.otpublishers.headless.UI.viewmodel.SdkListViewModel;
import com.lansano.otpublishers.headless.databinding.SdkListBinding;
import com.lansano.otpublishers.headless.cmp.ui.datamodels.PcData;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/*
 * Shared click listener; actionType selects which action runs on the target and argument.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Read on every click: values 0 to 14 have their own case, and every other value, negatives
     * included, falls to the default branch.
     */
    public final int actionType;
    /**
     * Object the action works on, cast per branch: a card or message view, an ActionState, an
     * adapter or a fragment.
     */
    public final Object target;
    /**
     * Second operand, cast per branch: a card model, a ConsentPreferenceFragment, a JSONObject, a
     * view holder, a list item or a view binding.
     */
    public final Object argument;

    /**
     * Parameter order is target, actionType, argument, which differs from the field order.
     */
    public ActionClickListener(Object target, int actionType, Object argument) {
        this.actionType = actionType;
        this.target = target;
        this.argument = argument;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = actionType;
        Object obj = argument;
        Object obj2 = target;
        switch (i) {
            // Cases 0 to 4 pass the target, the argument and the clicked view to a static method
            // on the target's own view class.
            case 0:
                InAppMessageFullView.g((InAppMessageFullView) obj2, (View) obj, view);
                break;
            case 1:
                CaptionedImageCardView.i((CaptionedImageCardView) obj2, (CaptionedImageCard) obj, view);
                break;
            case 2:
                ImageOnlyCardView.i((ImageOnlyCardView) obj2, (ImageOnlyCard) obj, view);
                break;
            case 3:
                ShortNewsCardView.i((ShortNewsCardView) obj2, (ShortNewsCard) obj, view);
                break;
            case 4:
                TextAnnouncementCardView.i((TextAnnouncementCardView) obj2, (TextAnnouncementCard) obj, view);
                break;
            // Cases 5 and 6 run identical steps with the state in target and the fragment in
            // argument; after any click, triggered is true whether or not it was set before.
            case 5: {
                ActionState actionState = (ActionState) obj2;
                ((ConsentPreferenceFragment) obj).onAction(3);
                if (!actionState.triggered) {
                    actionState.triggered = true;
                }
                break;
            }
            case 6: {
                ActionState actionState = (ActionState) obj2;
                ((ConsentPreferenceFragment) obj).onAction(3);
                if (!actionState.triggered) {
                    actionState.triggered = true;
                }
                break;
            }
            // Builds a new details dialog and passes its tag under the bundle key "string". It
            // then hands the dialog the adapter's fields and the clicked JSONObject and shows it.
            // The adapter's i must be a FragmentActivity, or the cast throws.
            case 7: {
                com.lansano.otpublishers.headless.UI.adapter.IllustrationPurposesAdapter adapter = (com.lansano.otpublishers.headless.UI.adapter.IllustrationPurposesAdapter) obj2;
                IllustrationDetailsFragment detailsFragment = new IllustrationDetailsFragment();
                Bundle bundle = new Bundle();
                bundle.putString("string", "OT_IAB_ILLUSTRATION_DETAILS_TAG");
                detailsFragment.setArguments(bundle);
                detailsFragment.B = adapter.a_2;
                detailsFragment.F = (JSONObject) obj;
                detailsFragment.w = adapter.h;
                if (!detailsFragment.isAdded()) {
                    FragmentManager supportFragmentManager = ((FragmentActivity) adapter.i).getSupportFragmentManager();
                    FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                    transaction.remove(detailsFragment);
                    detailsFragment.show(transaction, "OT_IAB_ILLUSTRATION_DETAILS_TAG");
                }
                break;
            }
            case 8: {
                SingleChoiceAdapter adapter = (SingleChoiceAdapter) obj2;
                // Only one button stays checked: uncheck the previous one, then remember the new one
                CompoundButton previousButton = adapter.d;
                if (previousButton != null) {
                    previousButton.setChecked(false);
                }
                // The holder's button is checked and stored so that the next click in this adapter
                // unchecks it. On the first click nothing is stored yet, and the null check skips
                // the uncheck.
                SingleChoiceHolder holder = (SingleChoiceHolder) obj;
                holder.b.setChecked(true);
                adapter.d = holder.b;
                break;
            }
            // Cases 9 to 11 call the adapter's stored function with the clicked ListItem's a
            // field; they differ only in the adapter type and the field that holds the function.
            case 9: {
                com.lansano.otpublishers.headless.UI.adapter.E_2 adapter = (com.lansano.otpublishers.headless.UI.adapter.E_2) obj2;
                adapter.e.invoke(((com.lansano.otpublishers.headless.UI.DataModels.ListItem) obj).a);
                break;
            }
            case 10: {
                K_2 adapter = (K_2) obj2;
                adapter.f.invoke(((com.lansano.otpublishers.headless.UI.DataModels.ListItem) obj).a);
                break;
            }
            case 11: {
                M_2 adapter = (M_2) obj2;
                adapter.e.invoke(((com.lansano.otpublishers.headless.UI.DataModels.ListItem) obj).a);
                break;
            }
            // Opens the banner's policy link URL with the fragment's context; requireContext
            // throws if the fragment is not attached.
            case 12: {
                PhoneBannerFragment bannerFragment = (PhoneBannerFragment) obj2;
                BannerProperty otBannerUIProperty = (BannerProperty) obj;
                com.lansano.otpublishers.headless.Internal.SdkUtils.openLink(bannerFragment.requireContext(), otBannerUIProperty.policyLink.url);
                break;
            }
            case 13: {
                PhoneSdkListFragment sdkListFragment = (PhoneSdkListFragment) obj2;
                // The state of the binding's e button is applied to every SDK item in the view
                // model's list.
                boolean checked = ((SdkListBinding) obj).e.isChecked();
                SdkListViewModel value = (SdkListViewModel) sdkListFragment.r.getValue();
                // Rebuild the id list and lookup map from the current items, then apply the toggle to all of them
                ArrayList ids = value.p;
                ids.clear();
                LinkedHashMap idMap = value.q;
                idMap.clear();
                // ValueUtils.requireValue is applied to value.t before iterating. With an empty
                // item list, ids stays empty and the SDK receives an empty array.
                for (com.lansano.otpublishers.headless.UI.DataModels.SdkItem item : (Iterable<com.lansano.otpublishers.headless.UI.DataModels.SdkItem>) ValueUtils.requireValue(value.t)) {
                    ids.add(item.a);
                    String id = item.a;
                    String key = value.n.o(id);
                    // An item whose id yields a null key from value.n.o still goes into ids but
                    // gets no map entry; every non-null key maps to the same ids list object.
                    if (key != null) {
                        idMap.put(key, ids);
                    }
                }
                // With no SDK instance the consent update is skipped, but the lists are still
                // rebuilt and value.d() still runs.
                OTPublishersHeadlessSDK sdk = value.f;
                if (sdk != null) {
                    JSONArray array = new JSONArray();
                    for (String id : (ArrayList<String>) ids) {
                        array.put(id);
                    }
                    sdk.updateAllSDKConsentStatus(array, checked);
                }
                value.d();
                break;
            }
            case 14: {
                PhoneVendorListFragment vendorsFragment = (PhoneVendorListFragment) obj2;
                // Reads the binding's b button and applies that state through the SDK's local
                // update for all vendors, keyed by the string in value.l. When the SDK is null,
                // only value.f() runs.
                boolean checked = ((com.lansano.otpublishers.headless.databinding.VendorListBinding) obj).b.isChecked();
                com.lansano.otpublishers.headless.UI.viewmodel.VendorListViewModel value = (com.lansano.otpublishers.headless.UI.viewmodel.VendorListViewModel) vendorsFragment.r.getValue();
                OTPublishersHeadlessSDK sdk = value.h;
                if (sdk != null) {
                    sdk.updateAllVendorsConsentLocal((String) ValueUtils.requireValue(value.l), checked);
                }
                value.f();
                break;
            }
            // Handles every actionType outside 0 to 14 in the same way as case 7, but with the
            // cmp-package adapter and fragment.
            default: {
                com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.PcIllustrationPurposesAdapter adapter = (com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.PcIllustrationPurposesAdapter) obj2;
                JSONObject object = (JSONObject) obj;
                PcData pcData = adapter.d;
                com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.PcIllustrationDetailsFragment detailsFragment = new com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.PcIllustrationDetailsFragment();
                Bundle bundle = new Bundle();
                bundle.putString("string", "OT_IAB_ILLUSTRATION_DETAILS_TAG");
                detailsFragment.setArguments(bundle);
                detailsFragment.B = adapter.c;
                detailsFragment.E = object;
                // G is a static field, so this PcData is shared by every instance of the fragment
                // class.
                com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.PcIllustrationDetailsFragment.G = pcData;
                OTPublishersHeadlessSDK otPublishersHeadlessSDK = adapter.e;
                detailsFragment.w = otPublishersHeadlessSDK;
                if (!detailsFragment.isAdded()) {
                    Context context = adapter.b;
                    FragmentActivity activity;
                    if (context instanceof FragmentActivity) {
                        activity = (FragmentActivity) context;
                    } else {
                        activity = null;
                    }
                    // When the adapter's context is not a FragmentActivity, the dialog is
                    // configured but never shown.
                    if (activity != null) {
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                        transaction.remove(detailsFragment);
                        detailsFragment.show(transaction, "OT_IAB_ILLUSTRATION_DETAILS_TAG");
                    }
                }
                break;
            }
        }
    }
}
