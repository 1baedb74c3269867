/*
 * Presents a Material Chip to accessibility services as virtual children, so its close icon can be
 * focused and clicked apart from the chip body. VirtualViewHelper asks collectVirtualViews for the
 * ids, then populateVirtualViewNode fills one node per id: 0 always, 1 only for the close icon.
 */
package app.tv.consent;

import B3.f_2;

import accessibility.NodeAction;
import accessibility.NodeInfo;

import touch.VirtualViewHelper;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;

import se.sfbio.mobile.android.R;

public final class ChipAccessibilityHelper extends VirtualViewHelper {
    public final Chip chip;

    /**
     * State is read from the first chip, while the second is handed to VirtualViewHelper as the
     * host, so the two may be different views.
     */
    public ChipAccessibilityHelper(Chip chip, Chip chip2) {
        super(chip2);
        this.chip = chip;
    }

    @Override
    public final void collectVirtualViews(ArrayList arrayList) {
        arrayList.add(0);
        Rect rect = Chip.w;
        Chip chip2 = this.chip;
        // Id 1 needs chip.c() to be true, a non-null f_2 in chip.e with its K flag set, and a
        // non-null chip.h.
        if (chip2.c()) {
            f_2 chipDrawable = chip2.e;
            boolean z = false;
            if (chipDrawable != null && chipDrawable.K) {
                z = true;
            }
            if (z && chip2.h != null) {
                arrayList.add(1);
            }
        }
    }

    @Override
    public final void populateVirtualViewNode(int i, NodeInfo node) {
        String str = "";
        AccessibilityNodeInfo accessibilityNodeInfo = node.info;
        if (i == 1) {
            Chip chip2 = this.chip;
            CharSequence closeIconContentDescription = chip2.getCloseIconContentDescription();
            if (closeIconContentDescription != null) {
                accessibilityNodeInfo.setContentDescription(closeIconContentDescription);
            } else {
                CharSequence text = chip2.getText();
                // With no close-icon description set, the label is the chip's format string filled
                // with the chip text, or an empty string when the text is empty, then trimmed.
                accessibilityNodeInfo.setContentDescription(chip2.getContext().getString(R.string.mtrl_chip_close_icon_content_description, !TextUtils.isEmpty(text) ? text : str).trim());
            }
            accessibilityNodeInfo.setBoundsInParent(Chip.a(chip2));
            node.addAction(NodeAction.CLICK);
            accessibilityNodeInfo.setEnabled(chip2.isEnabled());
            return;
        }
        // Any other id, 0 included, gets an empty description and the Chip.w bounds.
        accessibilityNodeInfo.setContentDescription(str);
        accessibilityNodeInfo.setBoundsInParent(Chip.w);
    }
}
