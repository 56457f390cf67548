// Stand-in for Lottie's LottieDrawable (not served here), under the names the code uses: asyncUpdates Z, the
// composition layer C (setProgress r) and the animator o (its animated value a); only the members this app calls.
package com.airbnb.lottie;

public abstract class LottieDrawable extends android.graphics.drawable.Drawable {
    public AsyncUpdates Z;
    public Layer C;
    public Animator o;

    public static class Layer {
        public void r(float progress) {}
    }

    public static class Animator {
        public float a() { return 0f; }
    }
}
