/*
 * Holds the views of a bottom sheet layout as public final fields, from a drag handle and a Lottie
 * animation to text, chips and layout containers. A subclass passes all of them to the protected
 * constructor, which sets up ViewDataBinding with the component, root and local field count and
 * then stores each view once. Nothing is computed. Correctness rests on each argument matching its
 * parameter position, which the compiler checks only by type.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Holds thirty-four views as public final fields, all assigned once in the constructor. Several
 * share a type: eight LinearLayouts, nine MaterialTextViews and two MaterialButtons. Swapping two of
 * the same type compiles cleanly but puts each view under the other's name.
 */
public abstract class SheetBinding extends androidx.databinding.ViewDataBinding {
    /**
     * LottieAnimationView is the only field of its type here, so a misplaced argument for it fails
     * to compile.
     */
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animation;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    public final com.google.android.material.button.MaterialButton primaryButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton secondaryButton;
    /**
     * card and cvLogSymptoms are both MaterialCardView, so the compiler cannot tell the two apart
     * either.
     */
    @NonNull
    public final com.google.android.material.card.MaterialCardView card;
    @NonNull
    public final com.google.android.material.divider.MaterialDivider divider;
    /**
     * The drag handle and divider have unique types, so they cannot be swapped with other fields.
     */
    @NonNull
    public final com.google.android.material.bottomsheet.BottomSheetDragHandleView dragHandle;
    /**
     * flexbox and flForecastChips share the FlexboxLayout type, and frame and flForecastFree share
     * FrameLayout. Each pair can be swapped without a compile error.
     */
    @NonNull
    public final com.google.android.flexbox.FlexboxLayout flexbox;
    @NonNull
    public final android.widget.FrameLayout frame;
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final android.widget.LinearLayout layoutTop;
    @NonNull
    public final android.widget.LinearLayout layoutMiddle;
    @NonNull
    public final android.widget.LinearLayout layoutBottom;
    @NonNull
    public final android.widget.LinearLayout layoutExtra;
    @NonNull
    public final android.widget.LinearLayout layoutFooter;
    /**
     * spacer and navBarSpace are both Space and are told apart only by position.
     */
    @NonNull
    public final android.widget.Space spacer;
    @NonNull
    public final android.widget.HorizontalScrollView scrollView;
    @NonNull
    public final com.gartavio.womancalendar.story.list.ui.StoryListView storyList;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView dateText;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView dayText;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView insightText;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView titleText;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView hintText;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView footerText;
    // the day-info sheet's views
    @NonNull
    public final com.google.android.material.card.MaterialCardView cvLogSymptoms;
    /**
     * navBarSpace is one of the ten fields in the second group, assigned from the last ten
     * parameters in matching order.
     */
    @NonNull
    public final android.widget.Space navBarSpace;
    @NonNull
    public final android.widget.LinearLayout llElsaTor;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvLogTitle;
    @NonNull
    public final com.google.android.flexbox.FlexboxLayout flForecastChips;
    @NonNull
    public final android.widget.LinearLayout llSelectedSymptoms;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvCycleDayNumber;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvForecastHeader;
    @NonNull
    public final android.widget.LinearLayout llForecastFuture;
    @NonNull
    public final android.widget.FrameLayout flForecastFree;

    protected SheetBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull com.airbnb.lottie.LottieAnimationView animation, @NonNull androidx.constraintlayout.widget.ConstraintLayout root
        , @NonNull com.google.android.material.button.MaterialButton primaryButton, @NonNull com.google.android.material.button.MaterialButton secondaryButton
        , @NonNull com.google.android.material.card.MaterialCardView card, @NonNull com.google.android.material.divider.MaterialDivider divider
        , @NonNull com.google.android.material.bottomsheet.BottomSheetDragHandleView dragHandle, @NonNull com.google.android.flexbox.FlexboxLayout flexbox
        , @NonNull android.widget.FrameLayout frame, @NonNull android.widget.ImageView image
        , @NonNull android.widget.LinearLayout layoutTop, @NonNull android.widget.LinearLayout layoutMiddle
        , @NonNull android.widget.LinearLayout layoutBottom, @NonNull android.widget.LinearLayout layoutExtra
        , @NonNull android.widget.LinearLayout layoutFooter, @NonNull android.widget.Space spacer
        , @NonNull android.widget.HorizontalScrollView scrollView, @NonNull com.gartavio.womancalendar.story.list.ui.StoryListView storyList
        , @NonNull com.google.android.material.textview.MaterialTextView dateText, @NonNull com.google.android.material.textview.MaterialTextView dayText
        , @NonNull com.google.android.material.textview.MaterialTextView insightText, @NonNull com.google.android.material.textview.MaterialTextView titleText
        , @NonNull com.google.android.material.textview.MaterialTextView hintText, @NonNull com.google.android.material.textview.MaterialTextView footerText
        , @NonNull com.google.android.material.card.MaterialCardView cvLogSymptoms
        , @NonNull android.widget.Space navBarSpace
        , @NonNull android.widget.LinearLayout llElsaTor
        , @NonNull com.google.android.material.textview.MaterialTextView tvLogTitle
        , @NonNull com.google.android.flexbox.FlexboxLayout flForecastChips
        , @NonNull android.widget.LinearLayout llSelectedSymptoms
        , @NonNull com.google.android.material.textview.MaterialTextView tvCycleDayNumber
        , @NonNull com.google.android.material.textview.MaterialTextView tvForecastHeader
        , @NonNull android.widget.LinearLayout llForecastFuture
        , @NonNull android.widget.FrameLayout flForecastFree
    ) {
        // The super call runs first, as Java requires, so ViewDataBinding is ready before any view
        // field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.animation = animation;
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.card = card;
        this.divider = divider;
        this.dragHandle = dragHandle;
        this.flexbox = flexbox;
        this.frame = frame;
        this.image = image;
        this.layoutTop = layoutTop;
        this.layoutMiddle = layoutMiddle;
        this.layoutBottom = layoutBottom;
        this.layoutExtra = layoutExtra;
        this.layoutFooter = layoutFooter;
        this.spacer = spacer;
        this.scrollView = scrollView;
        this.storyList = storyList;
        this.dateText = dateText;
        this.dayText = dayText;
        this.insightText = insightText;
        this.titleText = titleText;
        this.hintText = hintText;
        this.footerText = footerText;
        // From here the assignments follow the second group of fields, keeping the same order as
        // the parameters.
        this.cvLogSymptoms = cvLogSymptoms;
        this.navBarSpace = navBarSpace;
        this.llElsaTor = llElsaTor;
        this.tvLogTitle = tvLogTitle;
        this.flForecastChips = flForecastChips;
        this.llSelectedSymptoms = llSelectedSymptoms;
        this.tvCycleDayNumber = tvCycleDayNumber;
        this.tvForecastHeader = tvForecastHeader;
        this.llForecastFuture = llForecastFuture;
        this.flForecastFree = flForecastFree;
    }

}
