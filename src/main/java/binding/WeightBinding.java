package binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Holds the views of ac_weight: the up and add buttons, the list, the empty state and the two
 * toolbar buttons (close and calendar). Every field is final and set once.
 */
public abstract class WeightBinding extends ViewDataBinding {
    public final FloatingActionButton fabUp;
    public final RecyclerView rvWeights;
    public final ImageButton secondActionButton;
    public final View emptyWeight;
    public final FloatingActionButton fabAdd;
    public final ImageButton actionButton;

    protected WeightBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FloatingActionButton fabUp, RecyclerView rvWeights, ImageButton secondActionButton,
            View emptyWeight, FloatingActionButton fabAdd, ImageButton actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fabUp = fabUp;
        this.rvWeights = rvWeights;
        this.secondActionButton = secondActionButton;
        this.emptyWeight = emptyWeight;
        this.fabAdd = fabAdd;
        this.actionButton = actionButton;
    }
}
