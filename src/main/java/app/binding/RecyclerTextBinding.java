/*
 * Pairs a RecyclerView with a single TextView, both stored once by the protected constructor so
 * callers can use them directly.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerTextBinding extends androidx.databinding.ViewDataBinding {

    public final RecyclerView recyclerView;
    public final TextView textView;

    protected RecyclerTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

}
