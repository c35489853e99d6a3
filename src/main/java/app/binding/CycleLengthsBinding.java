/*
 * Gives code typed access to a cycle lengths layout: two buttons, a CycleLengthsChart, three
 * ConstraintLayout groups, three icons and five text views. A concrete subclass resolves these
 * views and calls the protected constructor. That constructor passes the binding component, root
 * and observable field count to ViewDataBinding and then stores each view in a final field.
 * Nothing in this class changes the views afterward.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.gartavio.womancalendar.statistics.cycleLengths.chart.CycleLengthsChart;

public abstract class CycleLengthsBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final MaterialButton secondaryButton;

    @NonNull
    public final CycleLengthsChart chart;

    /**
     * A ConstraintLayout Group sets the visibility of every view it references at once. Showing or
     * hiding dataGroup, emptyGroup or contentGroup therefore switches a whole set of views, and
     * the layout decides which views belong to each.
     */
    @NonNull
    public final Group dataGroup;

    @NonNull
    public final Group emptyGroup;

    @NonNull
    public final Group contentGroup;

    @NonNull
    public final ImageView iconFirst;

    @NonNull
    public final ImageView iconSecond;

    @NonNull
    public final ImageView iconThird;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final MaterialTextView valueText;

    @NonNull
    public final MaterialTextView unitText;

    @NonNull
    public final MaterialTextView noteText;

    @NonNull
    public final MaterialTextView footerText;

    /**
     * The three Group and five MaterialTextView parameters share types, so arguments swapped in
     * the caller would compile and silently bind the wrong views.
     */
    protected CycleLengthsBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton primaryButton, MaterialButton secondaryButton, CycleLengthsChart chart, Group dataGroup, Group emptyGroup, Group contentGroup, ImageView iconFirst, ImageView iconSecond, ImageView iconThird, MaterialTextView titleText, MaterialTextView subtitleText, MaterialTextView valueText, MaterialTextView unitText, MaterialTextView noteText, MaterialTextView footerText) {
        super (bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.chart = chart;
        this.dataGroup = dataGroup;
        this.emptyGroup = emptyGroup;
        this.contentGroup = contentGroup;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.unitText = unitText;
        this.noteText = noteText;
        this.footerText = footerText;
    }
}
