/*
 * Base binding that exposes seventeen views of a bottom-sheet layout as public final fields: a
 * drag handle, an animation view, a story list, a horizontal scroll view, four linear sections, a
 * card, a divider, a confirm button, a container and five text views. A concrete binding maps the
 * layout and calls the constructor once. The component, root and local field count go to
 * ViewDataBinding, and every view is stored as given, so the fields stay fixed for the binding's
 * life.
 */
package app.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;
import com.gartavio.womancalendar.story.list.ui.StoryListView;

import androidx.databinding.ViewDataBinding;

public abstract class StoryListSheetBinding extends ViewDataBinding {

    public final LottieAnimationView animationView;

    public final ConstraintLayout container;

    public final MaterialButton confirmButton;

    public final MaterialCardView cardView;

    public final MaterialDivider divider;

    public final BottomSheetDragHandleView dragHandle;

    /**
     * The four sections share the LinearLayout type, so which field names which block rests only
     * on argument order.
     */
    public final LinearLayout sectionOne;

    public final LinearLayout sectionTwo;

    public final LinearLayout sectionThree;

    public final LinearLayout sectionFour;

    public final HorizontalScrollView scrollView;

    public final StoryListView storyList;

    /**
     * The five text views likewise share one type and are told apart only by position.
     */
    public final MaterialTextView titleText;

    public final MaterialTextView subtitleText;

    public final MaterialTextView descriptionText;

    public final MaterialTextView footerText;

    public final MaterialTextView actionText;

    /**
     * A subclass passing views from a mapped array must keep this order. A swap among same-typed
     * views, such as two sections or two texts, still compiles and runs with the roles exchanged.
     */
    protected StoryListSheetBinding(
            final Object bindingComponent,
            final View root,
            final int localFieldCount,
            final LottieAnimationView animationView,
            final ConstraintLayout container,
            final MaterialButton confirmButton,
            final MaterialCardView cardView,
            final MaterialDivider divider,
            final BottomSheetDragHandleView dragHandle,
            final LinearLayout sectionOne,
            final LinearLayout sectionTwo,
            final LinearLayout sectionThree,
            final LinearLayout sectionFour,
            final HorizontalScrollView scrollView,
            final StoryListView storyList,
            final MaterialTextView titleText,
            final MaterialTextView subtitleText,
            final MaterialTextView descriptionText,
            final MaterialTextView footerText,
            final MaterialTextView actionText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.animationView = animationView;
        this.container = container;
        this.confirmButton = confirmButton;
        this.cardView = cardView;
        this.divider = divider;
        this.dragHandle = dragHandle;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
        this.sectionFour = sectionFour;
        this.scrollView = scrollView;
        this.storyList = storyList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.footerText = footerText;
        this.actionText = actionText;
    }
}
