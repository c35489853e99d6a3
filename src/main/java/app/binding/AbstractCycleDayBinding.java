package app.binding;

import com.gartavio.womancalendar.story.chart.CycleDayChart;

public abstract class AbstractCycleDayBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton actionButton;
    /**
     * This is the only custom-typed view in the binding. Changing the chart class therefore also
     * changes the constructor signature that subclasses call.
     */
    @androidx.annotation.NonNull
    public final CycleDayChart dalnoVik;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    @androidx.annotation.NonNull
    public final com.google.android.material.textview.MaterialTextView titleText;
    @androidx.annotation.NonNull
    public final com.google.android.material.textview.MaterialTextView subtitleText;
    @androidx.annotation.NonNull
    public final com.google.android.material.textview.MaterialTextView valueText;
    @androidx.annotation.NonNull
    public final com.google.android.material.textview.MaterialTextView captionText;
    @androidx.annotation.NonNull
    public final com.google.android.material.textview.MaterialTextView hintText;

    /**
     * Five of the parameters share the type MaterialTextView. Their order (title, subtitle, value,
     * caption, hint) decides which view lands in which field, and the compiler cannot catch a swap
     * between them.
     */
    protected AbstractCycleDayBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton actionButton
        , CycleDayChart dalnoVik
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , androidx.constraintlayout.widget.ConstraintLayout footerLayout
        , com.google.android.material.textview.MaterialTextView titleText
        , com.google.android.material.textview.MaterialTextView subtitleText
        , com.google.android.material.textview.MaterialTextView valueText
        , com.google.android.material.textview.MaterialTextView captionText
        , com.google.android.material.textview.MaterialTextView hintText
    ) {
        // ViewDataBinding is initialised first with the root view and the count of observable
        // local fields, as Java requires before the assignments below.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.dalnoVik = dalnoVik;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.captionText = captionText;
        this.hintText = hintText;
    }

}
