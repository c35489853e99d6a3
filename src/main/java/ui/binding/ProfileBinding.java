/*
 * Holds twenty-seven views of a card layout as public final fields: a button, guidelines, a card,
 * two inner layouts, four progress indicators, eight image views and nine text views. A subclass
 * supplies them in one protected constructor call. ViewDataBinding receives the component, root
 * and local field count first, then each view is stored. Nothing is computed, so the only rule a
 * caller must keep is that each argument is passed at its own position.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Abstract, so an instance exists only through a subclass that finds the views.
 */
public abstract class ProfileBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton button;
    /**
     * The start and end guidelines share a type, so passing them swapped compiles but flips the
     * two fields.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineStart;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineEnd;
    @NonNull
    public final com.google.android.material.card.MaterialCardView card;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    /**
     * The four progress indicators are interchangeable by type and are told apart only by their
     * argument position.
     */
    @NonNull
    public final com.google.android.material.progressindicator.LinearProgressIndicator progressFirst;
    @NonNull
    public final com.google.android.material.progressindicator.LinearProgressIndicator progressSecond;
    @NonNull
    public final com.google.android.material.progressindicator.LinearProgressIndicator progressThird;
    @NonNull
    public final com.google.android.material.progressindicator.LinearProgressIndicator progressFourth;
    /**
     * The eight ShapeableImageViews follow the same rule: a reordered argument list silently moves
     * images between fields.
     */
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView photoFirst;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView photoSecond;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView photoThird;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView photoFourth;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView photoFifth;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView photoSixth;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView photoSeventh;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView photoEighth;
    /**
     * The nine text fields use three types: nameText and badgeText are AppCompatTextView,
     * summaryText is a plain TextView, and the other five are MaterialTextView. A subclass must
     * cast each slot to the matching type.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameText;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView dateText;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView valueText;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView titleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView badgeText;
    /**
     * summaryText accepts any TextView, unlike its MaterialTextView neighbours.
     */
    @NonNull
    public final android.widget.TextView summaryText;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView detailText;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView captionText;
    /**
     * MaterialLinkedTextView is the only field of its type, so a misplaced argument for it fails
     * to compile.
     */
    @NonNull
    public final com.gartavio.womancalendar.extras.MaterialLinkedTextView linkedText;

    protected ProfileBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull com.google.android.material.button.MaterialButton button, @NonNull androidx.constraintlayout.widget.Guideline guidelineStart
        , @NonNull androidx.constraintlayout.widget.Guideline guidelineEnd, @NonNull com.google.android.material.card.MaterialCardView card
        , @NonNull androidx.constraintlayout.widget.ConstraintLayout contentLayout, @NonNull androidx.constraintlayout.widget.ConstraintLayout footerLayout
        , @NonNull com.google.android.material.progressindicator.LinearProgressIndicator progressFirst, @NonNull com.google.android.material.progressindicator.LinearProgressIndicator progressSecond
        , @NonNull com.google.android.material.progressindicator.LinearProgressIndicator progressThird, @NonNull com.google.android.material.progressindicator.LinearProgressIndicator progressFourth
        , @NonNull com.google.android.material.imageview.ShapeableImageView photoFirst, @NonNull com.google.android.material.imageview.ShapeableImageView photoSecond
        , @NonNull com.google.android.material.imageview.ShapeableImageView photoThird, @NonNull com.google.android.material.imageview.ShapeableImageView photoFourth
        , @NonNull com.google.android.material.imageview.ShapeableImageView photoFifth, @NonNull com.google.android.material.imageview.ShapeableImageView photoSixth
        , @NonNull com.google.android.material.imageview.ShapeableImageView photoSeventh, @NonNull com.google.android.material.imageview.ShapeableImageView photoEighth
        , @NonNull androidx.appcompat.widget.AppCompatTextView nameText, @NonNull com.google.android.material.textview.MaterialTextView dateText
        , @NonNull com.google.android.material.textview.MaterialTextView valueText, @NonNull com.google.android.material.textview.MaterialTextView titleText
        , @NonNull androidx.appcompat.widget.AppCompatTextView badgeText, @NonNull android.widget.TextView summaryText
        , @NonNull com.google.android.material.textview.MaterialTextView detailText, @NonNull com.google.android.material.textview.MaterialTextView captionText
        , @NonNull com.gartavio.womancalendar.extras.MaterialLinkedTextView linkedText
    ) {
        // The super call comes first, as Java requires, so ViewDataBinding is ready before any
        // field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.card = card;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.progressFirst = progressFirst;
        this.progressSecond = progressSecond;
        this.progressThird = progressThird;
        this.progressFourth = progressFourth;
        this.photoFirst = photoFirst;
        this.photoSecond = photoSecond;
        this.photoThird = photoThird;
        this.photoFourth = photoFourth;
        this.photoFifth = photoFifth;
        this.photoSixth = photoSixth;
        this.photoSeventh = photoSeventh;
        this.photoEighth = photoEighth;
        this.nameText = nameText;
        this.dateText = dateText;
        this.valueText = valueText;
        this.titleText = titleText;
        this.badgeText = badgeText;
        this.summaryText = summaryText;
        this.detailText = detailText;
        this.captionText = captionText;
        this.linkedText = linkedText;
    }

}
