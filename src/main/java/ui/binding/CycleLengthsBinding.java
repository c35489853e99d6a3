/*
 * Holds the views of the cycle lengths statistics card as final fields, which a subclass passes
 * once through the protected constructor. These include the CycleLengthsChart, three
 * ConstraintLayout Groups, sample images and text. A Group sets the visibility of the views it
 * references, so each group field lets callers show or hide a whole set at once. Nothing here
 * binds values.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.gartavio.womancalendar.statistics.cycleLengths.chart.CycleLengthsChart;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of the layout bound by CycleLengthsBindingImpl, as public final fields.
 */
public abstract class CycleLengthsBinding extends ViewDataBinding {
    public final MaterialButton btnPremiumLocked;
    public final MaterialButton btnUnlock;
    public final CycleLengthsChart cycleLengthsChart;
    public final Group groupLocked;
    public final Group groupPremiumLocked;
    public final Group groupUnlocked;
    public final ImageView ivChartSample;
    public final ImageView ivPremiumLockedChartSample;
    public final ImageView ivPremiumLockedLoupe;
    public final MaterialTextView tvDescription;
    public final MaterialTextView tvLegend;
    public final MaterialTextView tvPremiumLockedSubtitle;
    public final MaterialTextView tvPremiumLockedTitle;
    public final MaterialTextView tvSubtitle;
    public final MaterialTextView tvTitle;

    /**
     * Fifteen views are taken by position: two MaterialButton, one CycleLengthsChart, three Group,
     * three ImageView and six MaterialTextView. Arguments of the same type in the wrong order
     * compile but bind the wrong views, for example groupLocked with groupUnlocked.
     */
    protected CycleLengthsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton btnPremiumLocked,
            MaterialButton btnUnlock,
            CycleLengthsChart cycleLengthsChart,
            Group groupLocked,
            Group groupPremiumLocked,
            Group groupUnlocked,
            ImageView ivChartSample,
            ImageView ivPremiumLockedChartSample,
            ImageView ivPremiumLockedLoupe,
            MaterialTextView tvDescription,
            MaterialTextView tvLegend,
            MaterialTextView tvPremiumLockedSubtitle,
            MaterialTextView tvPremiumLockedTitle,
            MaterialTextView tvSubtitle,
            MaterialTextView tvTitle) {
        // Java runs super first, so the view fields are still unset while ViewDataBinding's
        // constructor runs.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPremiumLocked = btnPremiumLocked;
        this.btnUnlock = btnUnlock;
        this.cycleLengthsChart = cycleLengthsChart;
        this.groupLocked = groupLocked;
        this.groupPremiumLocked = groupPremiumLocked;
        this.groupUnlocked = groupUnlocked;
        this.ivChartSample = ivChartSample;
        this.ivPremiumLockedChartSample = ivPremiumLockedChartSample;
        this.ivPremiumLockedLoupe = ivPremiumLockedLoupe;
        this.tvDescription = tvDescription;
        this.tvLegend = tvLegend;
        this.tvPremiumLockedSubtitle = tvPremiumLockedSubtitle;
        this.tvPremiumLockedTitle = tvPremiumLockedTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }
}
