// Stand-in for Material Components' SwipeDismissBehavior (not served here): only the members this app calls.
package com.google.android.material.behavior;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.customview.widget.ViewDragHelper;

public class SwipeDismissBehavior extends CoordinatorLayout.Behavior {
    public static final int SWIPE_DIRECTION_START_TO_END = 0;
    public static final int SWIPE_DIRECTION_END_TO_START = 1;
    public static final int SWIPE_DIRECTION_ANY = 2;

    /** The drag helper. */
    public ViewDragHelper viewDragHelper;
    /** Set while the behavior itself asks the parent not to intercept. */
    public boolean requestingDisallowInterceptTouchEvent;
    /** The swipe direction. */
    public int swipeDirection = SWIPE_DIRECTION_ANY;
    /** Alpha fade start and end, as fractions of the child's width. */
    public float alphaStartSwipeDistance = 0.0f;
    public float alphaEndSwipeDistance = 0.5f;

    /** Whether the view may be swiped away. */
    public boolean canSwipeDismissView(View view) {
        return true;
    }

    /** Settles the swiped view (the stand-in leaves it where it is). */
    public static final class SettleRunnable implements Runnable {
        public final SwipeDismissBehavior behavior;
        public final View view;
        public final boolean dismiss;

        public SettleRunnable(SwipeDismissBehavior behavior, View view, boolean dismiss) {
            this.behavior = behavior;
            this.view = view;
            this.dismiss = dismiss;
        }

        /**
         * Does nothing here; Material keeps settling the drag and hides the view when dismissing.
         */
        @Override
        public void run() {}
    }
}
