/*
 * Holds the views of four cards (fertile window, ovulation, period and next period) as final
 * fields, which the protected constructor sets once. A subclass finds the views and passes them
 * in. The binding component, root and local field count go straight to ViewDataBinding, and
 * nothing here binds values.
 */
package ui.binding;

import android.view.View;

/**
 * Views of the cycle details card of the cycle details list, as public final fields; the generated subclass finds them.
 */
public abstract class CycleDetailsItemBinding extends androidx.databinding.ViewDataBinding {
    public final com.google.android.material.card.MaterialCardView cvFertileWindow;
    public final com.google.android.material.textview.MaterialTextView tvFertileWindowTitle;
    public final com.google.android.material.textview.MaterialTextView tvFertileWindowDates;
    public final com.google.android.material.card.MaterialCardView cvOvulation;
    public final com.google.android.material.textview.MaterialTextView tvOvulationDate;
    public final com.google.android.material.card.MaterialCardView cvPeriod;
    public final android.widget.ImageView ivPeriod;
    public final com.google.android.material.textview.MaterialTextView tvPeriodValue;
    public final com.google.android.material.textview.MaterialTextView tvPeriodDetails;
    public final com.google.android.material.card.MaterialCardView cvNextPeriod;
    public final android.widget.ImageView ivNextPeriod;
    public final com.google.android.material.textview.MaterialTextView tvNextPeriodTitle;
    public final com.google.android.material.textview.MaterialTextView tvNextPeriodDate;

    /**
     * Thirteen views are taken by position, in field order: seven MaterialTextView, four
     * MaterialCardView and two ImageView. Swapping two arguments of one type therefore compiles
     * but binds the wrong view, for example ivPeriod with ivNextPeriod.
     */
    protected CycleDetailsItemBinding(Object bindingComponent, View root, int localFieldCount,
            com.google.android.material.card.MaterialCardView cvFertileWindow,
            com.google.android.material.textview.MaterialTextView tvFertileWindowTitle,
            com.google.android.material.textview.MaterialTextView tvFertileWindowDates,
            com.google.android.material.card.MaterialCardView cvOvulation,
            com.google.android.material.textview.MaterialTextView tvOvulationDate,
            com.google.android.material.card.MaterialCardView cvPeriod,
            android.widget.ImageView ivPeriod,
            com.google.android.material.textview.MaterialTextView tvPeriodValue,
            com.google.android.material.textview.MaterialTextView tvPeriodDetails,
            com.google.android.material.card.MaterialCardView cvNextPeriod,
            android.widget.ImageView ivNextPeriod,
            com.google.android.material.textview.MaterialTextView tvNextPeriodTitle,
            com.google.android.material.textview.MaterialTextView tvNextPeriodDate) {
        // Java runs super first, so none of the thirteen view fields is set while
        // ViewDataBinding's constructor runs.
        super(bindingComponent, root, localFieldCount);
        this.cvFertileWindow = cvFertileWindow;
        this.tvFertileWindowTitle = tvFertileWindowTitle;
        this.tvFertileWindowDates = tvFertileWindowDates;
        this.cvOvulation = cvOvulation;
        this.tvOvulationDate = tvOvulationDate;
        this.cvPeriod = cvPeriod;
        this.ivPeriod = ivPeriod;
        this.tvPeriodValue = tvPeriodValue;
        this.tvPeriodDetails = tvPeriodDetails;
        this.cvNextPeriod = cvNextPeriod;
        this.ivNextPeriod = ivNextPeriod;
        this.tvNextPeriodTitle = tvNextPeriodTitle;
        this.tvNextPeriodDate = tvNextPeriodDate;
    }
}
