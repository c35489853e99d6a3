/*
 * Abstract holder for the views that every story page shares. A concrete subclass finds the views
 * in its inflated layout and passes them to the constructor, which stores each in a public final
 * field for callers to read directly.
 */
package ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.gartavio.womancalendar.extras.progress.SegmentedProgressView;

/**
 * Views of fr_story_base shared by every story page, as public final fields.
 */
public abstract class StoryBaseBinding extends ViewDataBinding {
    public final AppCompatImageButton btnClose;
    public final AppCompatImageView ivBackground;
    public final ConstraintLayout rootContainer;
    public final SegmentedProgressView segmentedProgress;
    public final View storyHeader;
    public final View storyOverlay;
    public final View vLoading;

    /**
     * _localFieldCount goes unchanged to ViewDataBinding as the number of observed fields. The
     * view arguments are stored as given, with no lookup or null check here.
     */
    protected StoryBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageButton btnClose,
            AppCompatImageView ivBackground,
            ConstraintLayout rootContainer,
            SegmentedProgressView segmentedProgress,
            View storyHeader,
            View storyOverlay,
            View vLoading) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.ivBackground = ivBackground;
        this.rootContainer = rootContainer;
        this.segmentedProgress = segmentedProgress;
        this.storyHeader = storyHeader;
        this.storyOverlay = storyOverlay;
        this.vLoading = vLoading;
    }
}
