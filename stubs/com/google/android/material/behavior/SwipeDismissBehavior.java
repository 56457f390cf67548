// Stand-in for Material Components' SwipeDismissBehavior (not served here): only the members this app calls, under the names it uses.
package com.google.android.material.behavior;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

public class SwipeDismissBehavior extends CoordinatorLayout.Behavior {
    public static final int SWIPE_DIRECTION_START_TO_END = 0;
    public static final int SWIPE_DIRECTION_END_TO_START = 1;
    public static final int SWIPE_DIRECTION_ANY = 2;

    /** The drag helper. */
    public ViewDragHelper a;
    /** Set while the behavior itself asks the parent not to intercept. */
    public boolean c;
    /** The swipe direction. */
    public int d = SWIPE_DIRECTION_ANY;
    /** Alpha fade start and end, as fractions of the child's width. */
    public float e = 0.0f;
    public float f = 0.5f;

    /** Whether the view may be swiped away. */
    public boolean r(View view) {
        return true;
    }

    /** Settles the released view, then dismisses it when asked to. */
    public static final class SettleRunnable implements Runnable {
        public final SwipeDismissBehavior behavior;
        public final View view;
        public final boolean dismiss;

        public SettleRunnable(SwipeDismissBehavior behavior, View view, boolean dismiss) {
            this.behavior = behavior;
            this.view = view;
            this.dismiss = dismiss;
        }

        @Override
        public void run() {}
    }
}
