/*
 * Holds the views of the assessment card layout as final fields, which a subclass supplies once
 * through the protected constructor. Nothing here binds values. The binding component, root and
 * local field count pass straight through to ViewDataBinding.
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
 * Views of the layout bound by AssessmentCardBinding, as public final fields.
 */
public abstract class AssessmentCardBindingBase extends ViewDataBinding {
    public final MaterialButton btnStart;
    public final ConstraintLayout clRoot;
    public final MaterialCardView cvAssessmentCard;
    public final Guideline guidelineVerticalEnd;
    public final ImageView ivAssessmentSkin;
    public final MaterialTextView tvDescription;
    public final MaterialTextView tvSubtitle;
    public final MaterialTextView tvWarningOutside;

    /**
     * Views are taken by position. tvDescription, tvSubtitle and tvWarningOutside are all
     * MaterialTextView, so passing them in another order would compile but bind the wrong views.
     */
    protected AssessmentCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton btnStart,
            ConstraintLayout clRoot,
            MaterialCardView cvAssessmentCard,
            Guideline guidelineVerticalEnd,
            ImageView ivAssessmentSkin,
            MaterialTextView tvDescription,
            MaterialTextView tvSubtitle,
            MaterialTextView tvWarningOutside) {
        // Java runs super first, so the view fields are still unset while ViewDataBinding's
        // constructor runs.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnStart = btnStart;
        this.clRoot = clRoot;
        this.cvAssessmentCard = cvAssessmentCard;
        this.guidelineVerticalEnd = guidelineVerticalEnd;
        this.ivAssessmentSkin = ivAssessmentSkin;
        this.tvDescription = tvDescription;
        this.tvSubtitle = tvSubtitle;
        this.tvWarningOutside = tvWarningOutside;
    }
}
