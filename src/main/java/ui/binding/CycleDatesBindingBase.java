package ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of fr_story_due_date that the due date story fills, as public final fields: the day
 * numbers and month labels of the day before, the due date and the day after.
 */
public abstract class CycleDatesBindingBase extends ViewDataBinding {
    public final AppCompatTextView tvPrevDay;
    public final AppCompatTextView tvDueDay;
    public final AppCompatTextView tvNextDay;
    public final AppCompatTextView tvPrevDate;
    public final AppCompatTextView tvDueDate;
    public final AppCompatTextView tvNextDate;

    protected CycleDatesBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView tvPrevDay,
            AppCompatTextView tvDueDay,
            AppCompatTextView tvNextDay,
            AppCompatTextView tvPrevDate,
            AppCompatTextView tvDueDate,
            AppCompatTextView tvNextDate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvPrevDay = tvPrevDay;
        this.tvDueDay = tvDueDay;
        this.tvNextDay = tvNextDay;
        this.tvPrevDate = tvPrevDate;
        this.tvDueDate = tvDueDate;
        this.tvNextDate = tvNextDate;
    }
}
