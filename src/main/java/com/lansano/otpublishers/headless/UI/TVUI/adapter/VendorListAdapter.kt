/*
 * Builds vendor rows from the SDK's vendor map for vendorType, narrowed by purpose through
 * OTVendorUtils and by first letter through nameInRange, and shows them by name. Binding reads
 * only the vendors list, so filterVendors must run again after isFilterApplied, filterMap or
 * selectedFilters change. selectedIndex marks the row whose details the fragment loaded; focus
 * moves it, and key events hand control to the fragment.
 */
package com.lansano.otpublishers.headless.UI.TVUI.adapter

import android.support.v4.media.session.e_2
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.Public.uiutils.OTVendorUtils
import com.lansano.otpublishers.headless.UI.UIProperty.DialogUIProperty
import com.lansano.otpublishers.headless.cmp.ui.tv.adapters.TvGroupViewHolder
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.VendorListTVFragment
import org.json.JSONObject
import se.sfbio.mobile.android.R

/**
 * The vendors of the IAB list (or of another vendorType) in the vendor list screen, by name:
 * those of the chosen purposes when a purpose filter is on, and those whose names start in the
 * chosen letter ranges ("A_F", "G_L", "M_R", "S_Z"). A vendor that takes focus shows its details;
 * selecting it moves focus into them.
 */
open class VendorListAdapter(
    @JvmField var otVendorUtils: OTVendorUtils,
    val fragment: VendorListTVFragment,
    val sdk: OTPublishersHeadlessSDK,
    @JvmField var isFilterApplied: Boolean,
    @JvmField var filterMap: HashMap<String, Any>?,
    val activity: FragmentActivity,
    val vendorType: String = "iab"
) : RecyclerView.Adapter<TvGroupViewHolder>() {
    @JvmField var dialogUIProperty: DialogUIProperty? = null
    @JvmField var selectedFilters: ArrayList<String> = ArrayList()
    /** The vendor whose details show. */
    @JvmField var selectedIndex = 0
    /** The rows shown, as filterVendors last made them. */
    var vendors: ArrayList<JSONObject> = ArrayList()

    /** Makes the rows again from the SDK's list and the filters; the list returned is the one shown. */
    fun filterVendors(): ArrayList<JSONObject> {
        var list = sdk.getVendorListUI(vendorType)
        // The purpose filter needs both the flag and a non-empty map; otherwise every vendor of
        // the type passes this step.
        if (isFilterApplied && !filterMap.isNullOrEmpty()) {
            list = otVendorUtils.getVendorsByPurpose(filterMap, list)
        }
        val rows = ArrayList<JSONObject>()
        // A null vendor map yields no rows instead of failing.
        val ids = list?.keys() ?: emptyList<String>().iterator()
        for (id in ids) {
            val vendor = list!!.optJSONObject(id) ?: continue
            // Letter ranges are alternatives: a vendor passes if its name falls in any chosen
            // range, and no chosen range lets every vendor through.
            if (selectedFilters.isEmpty() || selectedFilters.any { nameInRange(vendor.optString("name"), it) }) {
                rows.add(vendor)
            }
        }
        // vendors is replaced before the notify, so getItemCount and binding already see the new
        // rows.
        vendors = rows
        notifyDataSetChanged()
        return rows
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TvGroupViewHolder(LayoutInflater.from(activity).inflate(R.layout.ot_tv_group_item, parent, false))

    override fun getItemCount() = vendors.size

    override fun onBindViewHolder(holder: TvGroupViewHolder, position: Int) {
        val vendor = vendors[position]
        holder.groupName.text = vendor.optString("name")
        paintRow(holder.groupLayout, holder.groupName, dialogUIProperty, position == selectedIndex, false)
        holder.groupLayout.setOnFocusChangeListener { _, hasFocus ->
            val row = holder.bindingAdapterPosition
            // A row carrying IS_EMPTY_OBJECT never becomes selected or loads details, and focusing
            // the already-selected row only repaints it.
            if (hasFocus && row != selectedIndex && !vendor.has("IS_EMPTY_OBJECT")) {
                val previous = selectedIndex
                selectedIndex = row
                // Only the previous row is refreshed here; the newly focused row is repainted by
                // the paintRow call just below.
                notifyItemChanged(previous)
                fragment.loadVendorDetail(row, vendor.optString("id"))
            }
            paintRow(holder.groupLayout, holder.groupName, dialogUIProperty, row == selectedIndex, hasFocus)
        }
        holder.groupLayout.setOnKeyListener { _, keyCode, event ->
            when (e_2.d(keyCode, event)) {
                21 -> {
                    fragment.prepareVendorDetailFocus()
                    true
                }
                22 -> {
                    fragment.prepareVendorDetailBack()
                    true
                }
                25 -> {
                    if (holder.bindingAdapterPosition == 0) fragment.focusSelectedAlphabetFilter()
                    // The key is consumed only on the first row, after focus goes to the alphabet
                    // filter; on other rows it is left to default handling.
                    holder.bindingAdapterPosition == 0
                }
                else -> false
            }
        }
    }
}
