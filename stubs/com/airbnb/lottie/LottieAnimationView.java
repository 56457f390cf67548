// Stand-in for Lottie's LottieAnimationView (its .aar needs its own resources): a plain ImageView whose animator runs
// from 0 to 1 in a second once played; only the members this app calls.
package com.airbnb.lottie;

import android.animation.ValueAnimator;
import android.content.Context;
import android.widget.ImageView;

public class LottieAnimationView extends ImageView {
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(1000);

    public LottieAnimationView(Context context) {
        super(context);
    }

    public void setRepeatCount(int count) {
        animator.setRepeatCount(count);
    }

    public void setFontAssetDelegate(FontAssetDelegate delegate) {}

    public void setImageAssetsFolder(String folder) {}

    /**
     * Parses nothing and never calls the failure listener, unlike Lottie.
     */
    public void setAnimationFromJson(String json, String cacheKey) {}

    public void setAnimation(int rawRes) {}

    public void setFailureListener(LottieListener<Throwable> listener) {}

    public void addAnimatorUpdateListener(ValueAnimator.AnimatorUpdateListener listener) {
        animator.addUpdateListener(listener);
    }

    public void playAnimation() {
        animator.start();
    }
}
