/*
 * Holds the views of the cycle summary card as final fields, which the protected constructor sets
 * once. A subclass finds the views and passes them in. The binding component, root and local field
 * count go straight to ViewDataBinding.
 */
package ui.binding;

import android.view.View;

/**
 * Views of the cycle summary card of the cycle details list, as public final fields; the generated subclass finds them.
 */
public abstract class CycleSummaryItemBinding extends androidx.databinding.ViewDataBinding {
    public final com.google.android.material.textview.MaterialTextView tvInfo;
    public final com.google.android.material.card.MaterialCardView cvCycleLength;
    public final com.google.android.material.textview.MaterialTextView tvCycleDays;
    public final com.gartavio.womancalendar.cycle.extras.CycleAssessmentView assessmentCycleLength;
    public final com.google.android.material.textview.MaterialTextView tvPeriodDays;
    /**
     * Typed as CycleAssessmentView, like assessmentCycleLength, not as a MaterialCardView.
     */
    public final com.gartavio.womancalendar.cycle.extras.CycleAssessmentView cvPeriodLength;

    /**
     * Views are taken by position. The three MaterialTextView and the two CycleAssessmentView
     * arguments share types, so swapping them compiles but fills the wrong fields.
     */
    protected CycleSummaryItemBinding(Object bindingComponent, View root, int localFieldCount,
            com.google.android.material.textview.MaterialTextView tvInfo,
            com.google.android.material.card.MaterialCardView cvCycleLength,
            com.google.android.material.textview.MaterialTextView tvCycleDays,
            com.gartavio.womancalendar.cycle.extras.CycleAssessmentView assessmentCycleLength,
            com.google.android.material.textview.MaterialTextView tvPeriodDays,
            com.gartavio.womancalendar.cycle.extras.CycleAssessmentView cvPeriodLength) {
        super(bindingComponent, root, localFieldCount);
        this.tvInfo = tvInfo;
        this.cvCycleLength = cvCycleLength;
        this.tvCycleDays = tvCycleDays;
        this.assessmentCycleLength = assessmentCycleLength;
        this.tvPeriodDays = tvPeriodDays;
        this.cvPeriodLength = cvPeriodLength;
    }
}
