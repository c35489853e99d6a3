package databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Holds the views of ac_basal_temperature: the empty state, the add and up buttons, the list and
 * the back and chart buttons. Every field is final and set once.
 */
public abstract class AcBasalTemperatureBinding extends ViewDataBinding {
    public final View empty;
    public final FloatingActionButton fabAdd;
    public final FloatingActionButton fabUp;
    public final RecyclerView rvTemperatues;
    public final ImageButton ibBack;
    public final ImageButton ibGraph;

    protected AcBasalTemperatureBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View empty, FloatingActionButton fabAdd, FloatingActionButton fabUp,
            RecyclerView rvTemperatues, ImageButton ibBack, ImageButton ibGraph) {
        super(_bindingComponent, _root, _localFieldCount);
        this.empty = empty;
        this.fabAdd = fabAdd;
        this.fabUp = fabUp;
        this.rvTemperatues = rvTemperatues;
        this.ibBack = ibBack;
        this.ibGraph = ibGraph;
    }
}
