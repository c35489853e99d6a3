/*
 * Base type for the cycle day item binding. It declares seven views as final fields that the
 * subclass constructor fills once from its mapped array, so code holding this type reads the views
 * directly instead of looking them up by id.
 */
package ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.gartavio.womancalendar.story.chart.CycleDayChart;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of fr_story_cycle_day_item that the cycle day story page fills, as public final fields.
 */
public abstract class FragmentStoryCycleDayItemBinding extends ViewDataBinding {
    public final MaterialButton btnMarkPeriod;
    public final CycleDayChart cycleDayView;
    public final MaterialTextView tvDayInfoTitle;
    public final MaterialTextView tvDayInfoDescription;
    public final MaterialTextView tvDate;
    public final MaterialTextView tvCycleDayHeader;
    public final MaterialTextView tvPregnancyChance;

    /**
     * Arguments are assigned by position, and five of them are MaterialTextView. Passing two of
     * those in swapped order still compiles but points each field at the other's view.
     */
    protected FragmentStoryCycleDayItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton btnMarkPeriod,
            CycleDayChart cycleDayView,
            MaterialTextView tvDayInfoTitle,
            MaterialTextView tvDayInfoDescription,
            MaterialTextView tvDate,
            MaterialTextView tvCycleDayHeader,
            MaterialTextView tvPregnancyChance) {
        // The local field count goes to ViewDataBinding unchanged; the subclass shown passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMarkPeriod = btnMarkPeriod;
        this.cycleDayView = cycleDayView;
        this.tvDayInfoTitle = tvDayInfoTitle;
        this.tvDayInfoDescription = tvDayInfoDescription;
        this.tvDate = tvDate;
        this.tvCycleDayHeader = tvCycleDayHeader;
        this.tvPregnancyChance = tvPregnancyChance;
    }
}
