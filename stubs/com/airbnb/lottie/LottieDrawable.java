// Stand-in for Lottie's LottieDrawable (not served here): only the members this app calls, with its composition layer
// and its value animator.
package com.airbnb.lottie;

public abstract class LottieDrawable extends android.graphics.drawable.Drawable {
    public AsyncUpdates asyncUpdates;
    public CompositionLayer compositionLayer;
    public LottieValueAnimator animator;

    public static class CompositionLayer {
        public void setProgress(float progress) {}
    }

    public static class LottieValueAnimator {
        /**
         * Always 0 here, unlike Lottie, which gives the current progress.
         */
        public float getAnimatedValueAbsolute() { return 0f; }
    }
}
