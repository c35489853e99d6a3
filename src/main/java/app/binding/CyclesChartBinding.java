/*
 * Holds the views of a cycles chart card: a title, two buttons, a Flexbox legend with four legend
 * texts, and a RecyclerView for the charts, all wrapped in a MaterialCardView.
 * CyclesChartBindingImpl fills these fields by casting entries of the array it builds from the
 * inflated layout and passing them to the protected constructor.
 */
package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class CyclesChartBinding extends androidx.databinding.ViewDataBinding {

    public final MaterialButton btnAll;
    public final MaterialButton btnLogPeriod;
    public final MaterialCardView cardView;
    public final FlexboxLayout llLegend;
    public final RecyclerView rvCharts;
    public final MaterialTextView tvFertileLegend;
    public final MaterialTextView tvLateLegend;
    public final MaterialTextView tvOvulationLegend;
    public final MaterialTextView tvPeriodLegend;
    public final MaterialTextView tvTitle;

    /**
     * The ten views are taken by position. The Impl maps array slots onto these parameters, so
     * reordering them here needs the matching change in its super call, or the wrong view lands in
     * a field of the same type.
     */
    protected CyclesChartBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton btnAll
        , MaterialButton btnLogPeriod
        , MaterialCardView cardView
        , FlexboxLayout llLegend
        , RecyclerView rvCharts
        , MaterialTextView tvFertileLegend
        , MaterialTextView tvLateLegend
        , MaterialTextView tvOvulationLegend
        , MaterialTextView tvPeriodLegend
        , MaterialTextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAll = btnAll;
        this.btnLogPeriod = btnLogPeriod;
        this.cardView = cardView;
        this.llLegend = llLegend;
        this.rvCharts = rvCharts;
        this.tvFertileLegend = tvFertileLegend;
        this.tvLateLegend = tvLateLegend;
        this.tvOvulationLegend = tvOvulationLegend;
        this.tvPeriodLegend = tvPeriodLegend;
        this.tvTitle = tvTitle;
    }

}
