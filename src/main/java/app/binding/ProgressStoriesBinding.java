/*
 * Base binding that holds six views of a story layout as public final fields: a segmented progress
 * view, previous and next buttons, an action button, a container and a divider. They are set once
 * by the constructor, which forwards the component, root and local field count to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.gartavio.womancalendar.extras.progress.SegmentedProgressView;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressStoriesBinding extends ViewDataBinding {

    public final MaterialButton actionButton;

    public final ConstraintLayout container;

    public final ImageButton previousButton;

    public final ImageButton nextButton;

    public final SegmentedProgressView progressView;

    public final View dividerView;

    /**
     * previousButton and nextButton share the ImageButton type, so a subclass that passes them
     * swapped compiles and runs with the two controls exchanged.
     */
    protected ProgressStoriesBinding(
            final Object bindingComponent,
            final View root,
            final int localFieldCount,
            final MaterialButton actionButton,
            final ConstraintLayout container,
            final ImageButton previousButton,
            final ImageButton nextButton,
            final SegmentedProgressView progressView,
            final View dividerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.container = container;
        this.previousButton = previousButton;
        this.nextButton = nextButton;
        this.progressView = progressView;
        this.dividerView = dividerView;
    }
}
