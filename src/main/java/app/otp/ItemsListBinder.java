/*
 * Collects item lists. For each emitted list, it builds a new ItemsAdapter and attaches it, with a
 * vertical LinearLayoutManager, to the host's RecyclerView.
 */
package app.otp;

import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.recyclerview.widget.RecyclerView;

import kotlinx.coroutines.flow.FlowCollector;

import java.util.List;

import npi.spay.BindingErrors;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public final class ItemsListBinder implements FlowCollector {
    public final ItemsListHost host;

    public ItemsListBinder(ItemsListHost itemsListHost) {
        this.host = itemsListHost;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        List list = (List) obj;
        ItemsListHost itemsListHost = this.host;
        int screenId = ItemsListHost.screenId;
        itemsListHost.getClass();
        ItemsAdapter adapter = new ItemsAdapter(list);
        ItemsListBinding itemsListBinding = (ItemsListBinding) itemsListHost.binding;
        // The host's binding must be set before emissions arrive; a null binding throws
        // BindingErrors.notBound instead of dropping the list.
        if (itemsListBinding != null) {
            RecyclerView recyclerView = itemsListBinding.recyclerView;
            recyclerView.setAdapter(adapter);
            // The layout manager is replaced on every emission, not only the adapter.
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            return Unit.INSTANCE;
        }
        throw BindingErrors.notBound;
    }
}
