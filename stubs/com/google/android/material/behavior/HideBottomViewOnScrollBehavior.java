// Stand-in for Material Components' HideBottomViewOnScrollBehavior (not served here): only the members this app calls, under the names it uses.
package com.google.android.material.behavior;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import android.view.View;
import android.view.ViewPropertyAnimator;

public class HideBottomViewOnScrollBehavior extends CoordinatorLayout.Behavior {
    /** The running slide animator. */
    public ViewPropertyAnimator k;
    /** Scroll state: 1 scrolled down (hidden), 2 scrolled up (shown). */
    public int j = 2;

    /** Slides the view in. */
    public void r(View child) {
        j = 2;
    }
}
