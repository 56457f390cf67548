/*
 * Supplies hide-on-scroll geometry for one screen edge chosen by direction: 0 selects bottom, 1
 * left and any other value right. Each override switches on the same field, so getViewEdge,
 * getSize and getViewTranslationAnimator always agree on the edge for a given instance.
 */
package app.ui.behavior;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

import com.google.android.material.behavior.HideViewOnScrollDelegate;

/** Per-edge size and slide animation: 0 = bottom, 1 = left, otherwise right. */
public final class SlideTransition extends HideViewOnScrollDelegate {

    public final int direction;

    public SlideTransition(int direction) {
        this.direction = direction;
    }

    @Override
    public final int getViewEdge() {
        switch (direction) {
            case 1: return 2; // left
            case 0: return 1; // bottom
            default: return 0; // right
        }
    }

    @Override
    public final ViewPropertyAnimator getViewTranslationAnimator(View view, int translation) {
        switch (direction) {
            // The left edge negates the translation so the view moves toward negative X, while
            // bottom and right pass the translation unchanged.
            case 1: return view.animate().translationX(-translation);
            case 0: return view.animate().translationY(translation);
            default: return view.animate().translationX(translation);
        }
    }

    @Override
    public final int getSize(View view, ViewGroup.MarginLayoutParams lp) {
        switch (direction) {
            case 1: return view.getMeasuredWidth() + lp.leftMargin;
            case 0: return view.getMeasuredHeight() + lp.bottomMargin;
            default: return view.getMeasuredWidth() + lp.rightMargin;
        }
    }
}
