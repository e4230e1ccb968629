/*
 * Copies each animation frame's value into the alpha of the header's foreground image. The cast to
 * Integer means the animator must animate int values; a float animator would make the cast fail.
 */
package shared.novel.app.feature.coldboot.detail;

import android.animation.ValueAnimator;

import com.fenrivel.novel.feature.coldboot.databinding.ActivityColdbootBookDetailBinding;

/** Fades the dark layer over the header (ivHeaderFg) with the animated alpha (0 to 255). */
public final class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ActivityColdbootBookDetailBinding binding;

    public AlphaUpdateListener(ActivityColdbootBookDetailBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        binding.ivHeaderFg.setImageAlpha((Integer) animation.getAnimatedValue());
    }
}
