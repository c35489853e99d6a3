/*
 * Holds final references to a chart, its constraint container and title and subtitle texts for one
 * data-binding layout. A subclass passes them to the protected constructor, which initialises
 * ViewDataBinding with the component, root view and local field count before storing each one.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.gartavio.womancalendar.story.chart.CyclePhaseChart;

public abstract class CyclePhaseChartBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final CyclePhaseChart chart;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final MaterialTextView title;

    @NonNull
    public final MaterialTextView subtitle;

    protected CyclePhaseChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CyclePhaseChart chart, ConstraintLayout container, MaterialTextView title,
        MaterialTextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chart = chart;
        this.container = container;
        this.title = title;
        this.subtitle = subtitle;
    }

}
