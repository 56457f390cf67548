// Stand-in for androidx.customview's ViewDragHelper (not served here): only the members this app calls, under the names it uses.
package androidx.customview.widget;

import android.view.View;

public abstract class ViewDragHelper {
    /** settleCapturedViewAt(finalLeft, finalTop). */
    public abstract boolean o(int finalLeft, int finalTop);

    /** ViewDragHelper.Callback: p0 tryCaptureView, W onViewCaptured, X onViewDragStateChanged, Y onViewPositionChanged,
     * Z onViewReleased, M getViewHorizontalDragRange, s clampViewPositionHorizontal, t clampViewPositionVertical. */
    public abstract static class Callback {
        public abstract boolean p0(View child, int pointerId);

        public void W(View capturedChild, int activePointerId) {}

        public void X(int state) {}

        public void Y(View child, int left, int dy) {}

        public void Z(View child, float xvel, float yvel) {}

        public int M(View child) {
            return 0;
        }

        public int s(View child, int left) {
            return 0;
        }

        public int t(View child, int top) {
            return 0;
        }
    }
}
