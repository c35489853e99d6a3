/*
 * Holds a single RecyclerView reference, which a subclass supplies through the protected
 * constructor and which is fixed thereafter.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    protected RecyclerBinding(Object localFieldCount, View obj, int i, RecyclerView recyclerView) {
        super(localFieldCount, obj, i);
        this.recyclerView = recyclerView;
    }
}
