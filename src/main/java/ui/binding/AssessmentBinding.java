/*
 * Holds the views of the assessment card as final fields, which a subclass supplies once through
 * the protected constructor. Nothing here binds values. The subclass finds the views and passes
 * them in, and the binding component, root and local field count go straight to ViewDataBinding.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of the layout bound by AssessmentBindingImpl, as public final fields.
 */
public abstract class AssessmentBinding extends ViewDataBinding {
    public final MaterialButton btnStart;
    public final ConstraintLayout clRoot;
    public final MaterialCardView cvCard;
    public final Guideline guidelineVerticalEnd;
    public final ImageView ivAssessmentSkin;
    public final MaterialTextView tvCheckUpTime;
    public final MaterialTextView tvSeeAll;
    public final MaterialTextView tvSubtitle;
    public final MaterialTextView tvTitle;

    /**
     * Views are taken by position. Four arguments are MaterialTextView, so swapping any of them
     * would compile but point the fields at the wrong text views.
     */
    protected AssessmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton btnStart,
            ConstraintLayout clRoot,
            MaterialCardView cvCard,
            Guideline guidelineVerticalEnd,
            ImageView ivAssessmentSkin,
            MaterialTextView tvCheckUpTime,
            MaterialTextView tvSeeAll,
            MaterialTextView tvSubtitle,
            MaterialTextView tvTitle) {
        // Java runs super first, so the view fields are still unset while ViewDataBinding's
        // constructor runs.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnStart = btnStart;
        this.clRoot = clRoot;
        this.cvCard = cvCard;
        this.guidelineVerticalEnd = guidelineVerticalEnd;
        this.ivAssessmentSkin = ivAssessmentSkin;
        this.tvCheckUpTime = tvCheckUpTime;
        this.tvSeeAll = tvSeeAll;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }
}
