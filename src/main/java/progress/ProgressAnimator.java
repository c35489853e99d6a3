package progress;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;

/**
 * Fills one ProgressBar from its current progress to its max over the given duration, then calls
 * the finish callback. A stopped animation does not call it.
 */
public class ProgressAnimator {
    private final int duration;
    private final Runnable onFinished;
    private ObjectAnimator animator;

    public ProgressAnimator(int duration, Runnable onFinished) {
        this.duration = duration;
        this.onFinished = onFinished;
    }

    public void start(ProgressBar progressBar) {
        stop();
        int from = progressBar.getProgress();
        int max = progressBar.getMax();
        ObjectAnimator current = ObjectAnimator.ofInt(progressBar, "progress", from, max);
        // A resumed segment only runs for the part that is left.
        current.setDuration(max > 0 ? (long) duration * (max - from) / max : duration);
        current.setInterpolator(new LinearInterpolator());
        current.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled = false;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && onFinished != null) {
                    onFinished.run();
                }
            }
        });
        animator = current;
        current.start();
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }
}
