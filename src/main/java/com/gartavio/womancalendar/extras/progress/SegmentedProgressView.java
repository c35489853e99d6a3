package com.gartavio.womancalendar.extras.progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.DrawableRes;

import com.gartavio.womancalendar.R;

import androidx.core.content.ContextCompat;
import progress.ProgressAnimator;
import app.styles.StyleableIds;

/**
 * A segmented progress bar that comprises a number of {@link ProgressBar} each of which animate in turn.
 * <p>
 * The number of underlying {@link ProgressBar} elements is specified with {@link #setSegmentCount(int)}.
 * Calling {@link #setCurrentSegment(int, boolean)} will progress the bar for any previous segments and begin animating the segment at the specified index.
 * </p>
 */

public class SegmentedProgressView extends LinearLayout {
    private final ProgressAnimator animator;

    /*
     * Configurable Attributes
     */
    private @DrawableRes
    int progressDrawableId;
    private int segmentDuration = 4_000;
    private int segmentWidth;
    private int segmentHeight;
    private int segmentPadding;
    private boolean equalSegments;

    private int currentIndex = -1;
    private boolean animating = false;
    private boolean paused = false;

    private SegmentedProgressView.ProgressListener progressListener;

    public SegmentedProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SegmentedProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public SegmentedProgressView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        setOrientation(HORIZONTAL);

        if (attrs != null) {
            readAttributes(attrs);
        }

        // Built after readAttributes so the animator gets the attribute-supplied segmentDuration
        // and not the 4000 default.
        animator = new ProgressAnimator(segmentDuration, () -> {
            if (progressListener != null) {
                progressListener.onFinished();
            }
        });

        // Layout editor preview: four segments, the first two full, none animating.
        if (isInEditMode()) {
            setSegmentCount(4);
            setCurrentSegment(2, false);
        }
    }

    private ProgressBar createSegment() {
        ProgressBar progressBar = new ProgressBar(getContext(), null, 0, android.R.style.Widget_Material_ProgressBar_Horizontal);
        progressBar.setIndeterminate(false);
        // Max equals segmentDuration, so a finished segment is set with
        // setProgress(segmentDuration) and an empty one with 0.
        progressBar.setMax(segmentDuration);
        progressBar.setProgress(0);

        LinearLayout.LayoutParams lp;
        if (equalSegments) {
            lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, segmentHeight, 1);
        } else {
            // Fixed width holds the bar plus padding on both sides, e.g. 28 + 2 * 2 = 32 px.
            int width = segmentWidth + (segmentPadding * 2);
            lp = new LayoutParams(width, segmentHeight);
        }

        progressBar.setLayoutParams(lp);
        progressBar.setPadding(segmentPadding, 0, segmentPadding, 0);

        Drawable progressDrawable = ContextCompat.getDrawable(getContext(), progressDrawableId);

        progressBar.setProgressDrawable(progressDrawable);

        return progressBar;
    }

    private void readAttributes(AttributeSet attrs) {
        final TypedArray a = getContext().getTheme().obtainStyledAttributes(
                attrs, StyleableIds.segmentedProgressViewAttrs, 0, 0);

        try {
            // Indices into the styleable attribute array
            progressDrawableId = a.getResourceId(0, R.drawable.bg_progress_bar);
            // Indices must follow the order of StyleableIds.segmentedProgressViewAttrs. Defaults
            // are raw pixel values, not scaled for density.
            segmentWidth = (int) a.getDimension(5, 28f);
            segmentHeight = (int) a.getDimension(3, 3f);
            segmentPadding = (int) a.getDimension(4, 2f);
            equalSegments = a.getBoolean(1, false);
            segmentDuration = a.getInt(2, 4_000);
        } finally {
            a.recycle();
        }
    }

    private void startAnimation() {
        // getChildAt gives null for an index outside the children, including -1 before any segment
        // is set, so nothing starts and animating stays false.
        View view = getChildAt(currentIndex);
        if (view == null) {
            return;
        }

        // Begin the animation
        animating = true;
        paused = false;
        animator.start((ProgressBar) view);
    }

    private void stopAnimation() {
        animating = false;
        animator.stop();
    }

    /**
     * Pauses the current animation until {@link #resume()} is called.
     */
    public void pause() {
        // Only a running animation can be paused, so resume() has nothing to restart after a stop
        // or before any start.
        if (!animating) {
            // No current animation so we can just ignore
            return;
        }

        stopAnimation();
        paused = true;
    }

    /**
     * Resumes any previously paused animation.
     */
    public void resume() {
        if (!paused) {
            return;
        }

        // Restarts the animator on the current segment; startAnimation clears paused.
        startAnimation();
    }

    /**
     * Visually update the content of the ProgressView up to the {@code segment} specified.
     * <p>
     * The segment specified by {@code segment} will begin animating as the rest are all updated to 100%.
     * </p>
     *
     * @param segment  the segment index up to which the content should be set
     * @param animated {@code true} to animate to the updated content
     */
    public void setCurrentSegment(int segment, boolean animated) {
        // Stopped before the index changes so the old segment's animation does not keep running.
        stopAnimation();
        currentIndex = segment;

        // Configure states and content for the current segment
        for (int i = 0; i < segment; i++) {
            ProgressBar segmentView = (ProgressBar) getChildAt(i);
            segmentView.setProgress(segmentDuration);
        }
        for (int i = segment; i < getChildCount(); i++) {
            ProgressBar segmentView = (ProgressBar) getChildAt(i);
            segmentView.setProgress(0);
        }

        // Start animation
        if (animated) {
            startAnimation();
        }
    }

    public void setProgressListener(SegmentedProgressView.ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    /**
     * Replaces all segments with new empty ones; currentIndex is left as it was.
     */
    public void setSegmentCount(int segments) {
        stopAnimation();
        removeAllViews();

        for (int i = 0; i < segments; i++) {
            addView(createSegment());
        }
    }

    public interface ProgressListener {
        void onFinished();
    }
}
