package app.ui.behavior;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.behavior.HideViewOnScrollBehavior;

/** Lets a hide-on-scroll behavior react when touch exploration is turned on while it is in state 1. */
public final class TouchExplorationHider
        implements AccessibilityManager.TouchExplorationStateChangeListener {

    /**
     * Held as a CoordinatorLayout.Behavior and cast to one of the two concrete behaviors in the listener, so it must
     * really be the class that kind selects.
     */
    public final CoordinatorLayout.Behavior target;
    public final View view;
    public final int kind; // 0 = HideBottomViewOnScrollBehavior, otherwise HideViewOnScrollBehavior

    public TouchExplorationHider(CoordinatorLayout.Behavior behavior, View child, int kind) {
        this.kind = kind;
        this.target = behavior;
        this.view = child;
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        // Any non-zero kind is treated as the general behavior; only 0 means the bottom variant.
        if (kind != 0) {
            HideViewOnScrollBehavior b = (HideViewOnScrollBehavior) target;
            // Only state 1 reacts; enabling exploration in any other state, or disabling it,
            // leaves the view alone.
            if (enabled && b.currentState == 1) {
                b.slideIn(view);
            }
            return;
        }
        HideBottomViewOnScrollBehavior b = (HideBottomViewOnScrollBehavior) target;
        if (enabled && b.currentState == 1) {
            b.slideUp(view);
        }
    }
}
