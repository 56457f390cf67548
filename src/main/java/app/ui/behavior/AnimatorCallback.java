package app.ui.behavior;

import N4.k;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.res.ColorStateList;

import androidx.appcompat.widget.ActionBarOverlayLayout;
import androidx.transition.Transition;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.behavior.HideViewOnScrollBehavior;

import e6.j_2;

import java.util.ArrayList;

/** An Animator listener whose reaction to start, end and cancel depends on its kind. */
public final class AnimatorCallback extends AnimatorListenerAdapter {

    public final int kind;
    public final Object target;

    public AnimatorCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (kind) {
            case 6: {
                // Kind 6 and the default end branch share the AnimatedVectorDrawableCompat target, one resolving tints at
                // start, the other restoring tint lists at end.
                AnimatedVectorDrawableCompat tt = (AnimatedVectorDrawableCompat) target;
                // Resolve each tint against its item's current state and set it.
                ArrayList items = new ArrayList(tt.r);
                int n = items.size();
                for (int i = 0; i < n; i++) {
                    P5.c_2 s = ((P5.a_2) items.get(i)).b;
                    android.content.res.ColorStateList tints = s.B;
                    // Items without a tint list are skipped, so an empty or tint-free list sets
                    // nothing.
                    if (tints != null) {
                        tt.setTint(tints.getColorForState(s.F, tints.getDefaultColor()));
                    }
                }
                return;
            }
            case 2:
                ((k) target).setEnabled(false);
                ((k) target).n.setEnabled(false);
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (kind) {
            case 0:
                ((HideBottomViewOnScrollBehavior) target).k = null;
                return;
            case 1:
                ((HideViewOnScrollBehavior) target).k = null;
                return;
            case 2:
                ((k) target).setEnabled(true);
                ((k) target).n.setEnabled(true);
                return;
            case 3:
                j_2 tp = (j_2) target;
                tp.q();
                tp.r.start();
                return;
            case 4:
                ActionBarOverlayLayout afl = (ActionBarOverlayLayout) target;
                // Cancel runs the same reset as end, so a cancelled animation does not leave the
                // layout waiting on a stale animator.
                afl.J = null;
                afl.w = false;
                return;
            case 5:
                ((Transition) target).end();
                // Removing itself makes kind 5 fire m() once even if the animator is started
                // again.
                animator.removeListener(this);
                return;
            default:
                AnimatedVectorDrawableCompat tt2 = (AnimatedVectorDrawableCompat) target;
                // Any kind without its own case ends here and is cast to AnimatedVectorDrawableCompat, so an unlisted kind
                // with another target throws.
                ArrayList items2 = new ArrayList(tt2.r);
                int n2 = items2.size();
                for (int i2 = 0; i2 < n2; i2++) {
                    android.content.res.ColorStateList t = ((P5.a_2) items2.get(i2)).b.B;
                    if (t != null) {
                        tt2.setTintList(t);
                    }
                }
                return;
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        switch (kind) {
            case 4: {
                ActionBarOverlayLayout afl = (ActionBarOverlayLayout) target;
                afl.J = null;
                afl.w = false;
                return;
            }
            case 2:
                ((k) target).setEnabled(true);
                ((k) target).n.setEnabled(true);
                return;
            default:
                super.onAnimationCancel(animation);
                return;
        }
    }
}
