/*
 * Declares the five view fields of the intro layout: the root frame, the next button, an image,
 * the step title and the segmented progress view. The protected constructor assigns them from
 * views that a subclass finds. No binding logic lives here.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Holds the views of layout intro. The fields are final and set once in the constructor.
 */
public abstract class IntroBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout rootContainer;

    @NonNull
    public final com.google.android.material.button.MaterialButton btnNext;

    @NonNull
    public final android.widget.ImageView ivPelraVo;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvStepTitle;

    @NonNull
    public final com.gartavio.womancalendar.extras.progress.SegmentedProgressView segmentedProgress;

    /**
     * Views are assigned in parameter order, so IntroBindingImpl must pass bindings[0] for
     * rootContainer through bindings[4] for segmentedProgress.
     */
    protected IntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.FrameLayout rootContainer,
        com.google.android.material.button.MaterialButton btnNext,
        android.widget.ImageView ivPelraVo,
        com.google.android.material.textview.MaterialTextView tvStepTitle,
        com.gartavio.womancalendar.extras.progress.SegmentedProgressView segmentedProgress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootContainer = rootContainer;
        this.btnNext = btnNext;
        this.ivPelraVo = ivPelraVo;
        this.tvStepTitle = tvStepTitle;
        this.segmentedProgress = segmentedProgress;
    }
}
