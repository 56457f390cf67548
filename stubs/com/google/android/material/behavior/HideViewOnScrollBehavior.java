// Stand-in for Material Components' HideViewOnScrollBehavior (not served here): only the members this app calls.
package com.google.android.material.behavior;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class HideViewOnScrollBehavior extends CoordinatorLayout.Behavior {
    /** The running slide animator. */
    public ViewPropertyAnimator currentAnimator;
    /** Scroll state: 1 scrolled out (hidden), 2 scrolled in (shown). */
    public int currentState = 2;

    /** Slides the view in. */
    public void slideIn(View child) {
        // Only sets the state; Material also animates the view in.
        currentState = 2;
    }
}
