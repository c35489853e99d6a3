/*
 * Gives the views bound by StoryContentBinding the names that story fragments read. After the
 * superclass constructor fills its own fields, this constructor copies each one into a new field,
 * so both names refer to the same view object.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.gartavio.womancalendar.story.view.content.ui.GuidelineWithState;

import app.binding.StoryContentBinding;

/**
 * Binding of fr_story_content under the names its story fragments read; the views are the ones
 * StoryContentBinding binds.
 */
public class FrStoryContentBinding extends StoryContentBinding {

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final LinearLayoutCompat bottomPanel;

    @NonNull
    public final LinearLayoutCompat contentContainer;

    @NonNull
    public final GuidelineWithState guidelineTop;

    @NonNull
    public final GuidelineWithState guidelineBottom;

    @NonNull
    public final View likeBlock;

    @NonNull
    public final ConstraintLayout rootContent;

    @NonNull
    public final View scrollIndicator;

    public FrStoryContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // The pairing is by name and not by position: guidelineTop takes endGuideline,
        // guidelineBottom takes startGuideline, likeBlock takes divider and scrollIndicator takes
        // bottomDivider, each read from fields the superclass has just set.
        this.actionButton = button;
        this.bottomPanel = leftLayout;
        this.contentContainer = rightLayout;
        this.guidelineTop = endGuideline;
        this.guidelineBottom = startGuideline;
        this.likeBlock = divider;
        this.rootContent = rootLayout;
        this.scrollIndicator = bottomDivider;
    }
}
