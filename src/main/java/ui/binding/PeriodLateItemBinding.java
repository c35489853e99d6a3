package ui.binding;

import android.view.View;

/**
 * Views of the late period card of the cycle details list, as public final fields; the generated subclass finds them.
 */
public abstract class PeriodLateItemBinding extends androidx.databinding.ViewDataBinding {
    public final com.google.android.material.card.MaterialCardView cvPelriVel;
    public final com.google.android.material.textview.MaterialTextView tvPeriodDays;
    public final com.google.android.material.textview.MaterialTextView tvPeriodDate;

    protected PeriodLateItemBinding(Object bindingComponent, View root, int localFieldCount,
            com.google.android.material.card.MaterialCardView cvPelriVel,
            com.google.android.material.textview.MaterialTextView tvPeriodDays,
            com.google.android.material.textview.MaterialTextView tvPeriodDate) {
        super(bindingComponent, root, localFieldCount);
        this.cvPelriVel = cvPelriVel;
        this.tvPeriodDays = tvPeriodDays;
        this.tvPeriodDate = tvPeriodDate;
    }
}
