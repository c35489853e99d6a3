package app.binding;

import android.view.View;

import androidx.databinding.g_2;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding whose only view reference is a RecyclerView.
 */
public abstract class RecyclerBinding extends g_2 {
    public final RecyclerView recyclerView;

    protected RecyclerBinding(Object localFieldCount, View obj, int i, RecyclerView recyclerView) {
        super(localFieldCount, obj, i);
        this.recyclerView = recyclerView;
    }
}
