// Stand-in for Material Components' HideBottomViewOnScrollBehavior (not served here): only the members this app calls.
package com.google.android.material.behavior;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class HideBottomViewOnScrollBehavior extends CoordinatorLayout.Behavior {
    /** The running slide animator. */
    public ViewPropertyAnimator currentAnimator;
    /** Scroll state: 1 scrolled down (hidden), 2 scrolled up (shown). */
    public int currentState = 2;

    /** Slides the view in. */
    public void slideUp(View child) {
        // Only sets the state; Material also animates the view in.
        currentState = 2;
    }
}
