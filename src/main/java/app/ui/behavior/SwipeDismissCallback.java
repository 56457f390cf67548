package app.ui.behavior;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.behavior.SwipeDismissBehavior.SettleRunnable;

/**
 * View drag callback that drives swipe-to-dismiss for a {@link SwipeDismissBehavior}.
 */
public final class SwipeDismissCallback extends androidx.customview.widget.ViewDragHelper.Callback {

    public final SwipeDismissBehavior swipeBehavior;
    public int initialX;
    /**
     * -1 means no pointer is tracked; any pointer may capture while it is -1.
     */
    public int activePointerId;

    public SwipeDismissCallback(SwipeDismissBehavior behavior) {
        swipeBehavior = behavior;
        activePointerId = -1;
    }

    @Override
    public final boolean tryCaptureView(View child, int pointerId) {
        // Captures only the pointer already tracked, or any when none is, and only if the behavior
        // accepts the child.
        return (activePointerId == -1 || activePointerId == pointerId)
                && swipeBehavior.r(child);
    }

    @Override
    public final void onViewCaptured(View capturedChild, int activePointerId) {
        this.activePointerId = activePointerId;
        // The left edge at capture is the origin for alpha, clamping and the dismiss distance.
        this.initialX = capturedChild.getLeft();
        ViewParent parent = capturedChild.getParent();
        if (parent != null) {
            // The flag is set only for the duration of the request, so the behavior can tell its
            // own disallow call from others.
            swipeBehavior.c = true;
            parent.requestDisallowInterceptTouchEvent(true);
            swipeBehavior.c = false;
        }
    }

    @Override
    public final void onViewDragStateChanged(int state) {
    }

    @Override
    public final void onViewPositionChanged(View child, int left, int top, int dx, int dy) {
        // x: alpha between the fade start and fade end distances.
        float startAlphaSwipeDistance = child.getWidth() * swipeBehavior.e;
        float endAlphaSwipeDistance = child.getWidth() * swipeBehavior.f;
        float distance = Math.abs(left - initialX);
        // With width 100, fade from 10% to 60%, and a drag of 35, x is 1 - 25/50 = 0.5.
        float x = 1.0f - (distance - startAlphaSwipeDistance)
                / (endAlphaSwipeDistance - startAlphaSwipeDistance);
        float alpha;
        // Outside the fade band alpha is pinned, which also avoids relying on x when the band has
        // zero width.
        if (distance <= startAlphaSwipeDistance) {
            alpha = 1f;
        } else if (distance >= endAlphaSwipeDistance) {
            alpha = 0f;
        } else {
            alpha = Math.min(Math.max(0f, x), 1f);
        }
        child.setAlpha(alpha);
    }

    @Override
    public final void onViewReleased(View child, float xvel, float yvel) {
        // Releasing frees capture for any pointer next time.
        activePointerId = -1;
        int childWidth = child.getWidth();
        int targetLeft;
        boolean dismiss = false;
        // A fling decides by direction and the allowed swipe direction, mirrored in RTL; with no
        // fling, the distance decides.
        if (xvel != 0f) {
            boolean isRtl = child.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            int swipeDirection = swipeBehavior.d;
            if (swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_ANY
                    || (swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END
                            ? (isRtl ? xvel < 0f : xvel > 0f)
                            : (swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START
                                && (isRtl ? xvel > 0f : xvel < 0f)))) {
                dismiss = true;
                // A fling dismisses toward its own sign; the child's position only matters through
                // the second test.
                targetLeft = xvel < 0f || child.getLeft() < initialX
                        ? initialX - childWidth : initialX + childWidth;
            } else {
                targetLeft = initialX;
            }
        } else {
            int currentLeft = child.getLeft();
            // Without velocity the view dismisses once moved at least half its width, e.g. 50 of
            // 100.
            if (Math.abs(currentLeft - initialX)
                    < Math.round(child.getWidth() * 0.5f)) {
                targetLeft = initialX;
            } else {
                dismiss = true;
                targetLeft = currentLeft < initialX ? initialX - childWidth : initialX + childWidth;
            }
        }
        // The settle callback is posted while the helper settles toward the target; a child released
        // at its dismiss target needs no settling, and the callback's end step runs at once.
        if (swipeBehavior.a.settleCapturedViewAt(targetLeft, child.getTop())) {
            child.postOnAnimation(new SettleRunnable(swipeBehavior, child, dismiss));
        } else if (dismiss) {
            new SettleRunnable(swipeBehavior, child, true).run();
        }
    }

    @Override
    public final int getViewHorizontalDragRange(View child) {
        return child.getWidth();
    }

    @Override
    public final int clampViewPositionHorizontal(View child, int left, int dx) {
        boolean isRtl = child.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        int min;
        int max;
        int swipeDirection = swipeBehavior.d;
        if (swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_ANY) {
            // A direction value not matched below also allows a full width either way.
            min = initialX - child.getWidth();
            max = initialX + child.getWidth();
        } else if (swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END) {
            if (isRtl) {
                min = initialX - child.getWidth();
                max = initialX;
            } else {
                min = initialX;
                max = initialX + child.getWidth();
            }
        } else if (swipeDirection != SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START) {
            min = initialX - child.getWidth();
            max = initialX + child.getWidth();
        } else if (isRtl) {
            min = initialX;
            max = initialX + child.getWidth();
        } else {
            min = initialX - child.getWidth();
            max = initialX;
        }
        return Math.min(Math.max(min, left), max);
    }

    @Override
    public final int clampViewPositionVertical(View child, int top, int dy) {
        // Returning the current top keeps the drag horizontal only.
        return child.getTop();
    }
}
