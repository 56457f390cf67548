/*
 * Describes a chip and its optional close icon to accessibility services as virtual views,
 * building on VirtualViewHelper. getVisibleVirtualViews decides which ids exist.
 * onPopulateNodeForVirtualView fills the node for each id. onSetVirtualViewFocus copies focus on
 * id 1 into chip.z and then into the close icon's drawable state.
 */
package app.chip;

import app.accessibility.VirtualViewHelper;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat;

import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;

// Exposes the chip (virtual view 0) and its close icon (virtual view 1) to accessibility services.
public final class ChipAccessibilityHelper extends VirtualViewHelper {

    /**
     * Chip whose fields fill the nodes; the constructor passes host to super separately.
     */
    public final Chip chip;

    public ChipAccessibilityHelper(Chip chip, Chip host) {
        super(host);
        this.chip = chip;
    }

    @Override
    public final void getVisibleVirtualViews(ArrayList list) {
        list.add(0);
        ChipContentDrawable drawable = chip.r;
        // Id 1 is added only when chip.c() is true, the drawable exists, its close icon is visible
        // and chip.u is non-null. Otherwise only id 0 is reported.
        if (!(chip.c() && drawable != null && drawable.closeIconVisible && chip.u != null)) {
            return;
        }
        list.add(1);
    }

    @Override
    public final void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeInfoCompat node) {
        AccessibilityNodeInfo nodeInfo = node.unwrap();
        // Every id other than 1, not just 0, gets an empty description and the bounds Chip.J.
        if (virtualViewId != 1) {
            nodeInfo.setContentDescription("");
            nodeInfo.setBoundsInParent(Chip.J);
            return;
        }
        CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
        if (closeIconContentDescription != null) {
            nodeInfo.setContentDescription(closeIconContentDescription);
        } else {
            // With no explicit description, the string resource is formatted with the chip text,
            // or with an empty string when the text is empty, then trimmed of leading and trailing
            // whitespace.
            CharSequence text = chip.getText();
            nodeInfo.setContentDescription(chip.getContext().getString(
                2131886365, !TextUtils.isEmpty(text) ? text : "").trim());
        }
        nodeInfo.setBoundsInParent(Chip.a(chip));
        // Only the close icon node offers a click action, reports the chip's enabled state and
        // presents itself as a Button.
        node.addAction(AccessibilityActionCompat.ACTION_CLICK);
        nodeInfo.setEnabled(chip.isEnabled());
        node.setClassName(Button.class.getName());
    }

    @Override
    public final void onSetVirtualViewFocus(int virtualViewId, boolean focused) {
        // Only id 1 changes chip.z. A focus change on id 0 still reapplies the close icon state
        // from the current chip.z.
        if (virtualViewId == 1) {
            chip.z = focused;
        }
        ChipContentDrawable drawable = chip.r;
        boolean closeIconFocused = chip.z;
        boolean stateChanged = false;
        // Focused maps to pressed plus enabled and unfocused maps to DEFAULT_STATE. With no close
        // icon, no state is set.
        if (drawable.closeIcon != null) {
            stateChanged = drawable.setCloseIconState(closeIconFocused
                ? new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}
                : ChipContentDrawable.DEFAULT_STATE);
        }
        // The drawable state is refreshed only when setCloseIconState reports a change.
        if (stateChanged) {
            chip.refreshDrawableState();
        }
    }
}
