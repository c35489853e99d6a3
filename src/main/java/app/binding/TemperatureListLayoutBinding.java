/*
 * Declares the views of a temperature list layout: an app bar with a title and notification and
 * close buttons, a top guideline, a RecyclerView of entries, an empty-state view and two floating
 * action buttons. TemperatureListBinding supplies them by casting array slots into the protected
 * constructor. Each view is stored once in a public final field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import com.gartavio.womancalendar.extras.empty.EmptyDataView;

public abstract class TemperatureListLayoutBinding extends androidx.databinding.ViewDataBinding {

    public final AppBarLayout appBarLayout;
    public final EmptyDataView empty;
    public final FloatingActionButton fabAdd;
    public final ExtendedFloatingActionButton fabUp;
    public final Guideline guidelineTop;
    public final ImageButton ibClose;
    public final ImageButton ibNotification;
    public final RecyclerView rvTemperatues;
    public final MaterialTextView tvTitle;

    /**
     * ibClose comes before ibNotification, and both are ImageButton, so their order must match
     * TemperatureListBinding's call, which passes slot 6 then slot 4.
     */
    protected TemperatureListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBarLayout
        , EmptyDataView empty
        , FloatingActionButton fabAdd
        , ExtendedFloatingActionButton fabUp
        , Guideline guidelineTop
        , ImageButton ibClose
        , ImageButton ibNotification
        , RecyclerView rvTemperatues
        , MaterialTextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.empty = empty;
        this.fabAdd = fabAdd;
        this.fabUp = fabUp;
        this.guidelineTop = guidelineTop;
        this.ibClose = ibClose;
        this.ibNotification = ibNotification;
        this.rvTemperatues = rvTemperatues;
        this.tvTitle = tvTitle;
    }

}
