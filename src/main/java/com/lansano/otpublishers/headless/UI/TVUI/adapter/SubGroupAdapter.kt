/*
 * Binds each subgroup object of a JSON array to a detail row showing its name and either an
 * always-active label or an active or inactive status from the SDK's locally stored purpose
 * consent. Colours and labels come from the PcData given, and a handled key on a row reports its
 * position to the TvGroupListener.
 */
package com.lansano.otpublishers.headless.UI.TVUI.adapter

import android.content.Context
import android.graphics.Color
import android.support.v4.media.session.e_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import colors.parseColorOrDefault
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.cmp.ui.datamodels.PcData
import com.lansano.otpublishers.headless.cmp.ui.tv.adapters.TvGroupDetailViewHolder
import com.lansano.otpublishers.headless.cmp.ui.tv.adapters.TvGroupListener
import org.json.JSONArray
import se.sfbio.mobile.android.R

/**
 * The subgroups of a group in its details: each row shows the subgroup's name and its consent
 * (active or inactive, or always active); selecting a row tells the listener.
 */
class SubGroupAdapter(
    val children: JSONArray?,
    val context: Context,
    val sdk: OTPublishersHeadlessSDK,
    @JvmField val listener: TvGroupListener,
    val groupUiModel: PcData
) : RecyclerView.Adapter<TvGroupDetailViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TvGroupDetailViewHolder(LayoutInflater.from(context).inflate(R.layout.ot_tv_group_detail_item, parent, false))

    /**
     * A null array gives no rows, so onBindViewHolder, which runs only for existing rows, never
     * meets a null children.
     */
    override fun getItemCount() = children?.length() ?: 0

    override fun onBindViewHolder(holder: TvGroupDetailViewHolder, position: Int) {
        val child = children!!.optJSONObject(position)
        // One colour, from the dialog's item title, is used for the name, the status text and the
        // icon tint.
        val textColor = parseColorOrDefault(Color.DKGRAY, groupUiModel.dialogUIProperty.itemTitle.textColor as String?)
        val pcProperty = groupUiModel.categoryUiProperty
        holder.groupName.text = child.optString("groupName")
        holder.groupName.setTextColor(textColor)
        val alwaysActive = e_2.itemListData(child).isAlwaysActive
        // Exactly one of the two status views is shown, and both are set on every bind so a
        // recycled row keeps no stale state.
        holder.alwaysActiveText.visibility = if (alwaysActive) View.VISIBLE else View.GONE
        holder.alwaysActiveText.text = groupUiModel.dialogUIProperty.alwaysActiveLabel?.text as String?
        holder.groupStatusText.visibility = if (alwaysActive) View.GONE else View.VISIBLE
        // Only a local consent value of exactly 1 shows the active label; any other value, e.g. 0,
        // shows the inactive one.
        holder.groupStatusText.text =
            if (sdk.getPurposeConsentLocal(child.optString("groupId")) == 1) pcProperty?.labelText else pcProperty?.inactiveText
        holder.groupStatusText.setTextColor(textColor)
        holder.showMoreIcon.drawable?.setTint(textColor)
        holder.groupLayout.setOnKeyListener { _, keyCode, event ->
            if (e_2.d(keyCode, event) == 21) {
                listener.onGroupSelected(holder.bindingAdapterPosition)
                true
            } else {
                false
            }
        }
    }
}
