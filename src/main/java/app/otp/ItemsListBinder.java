package app.otp;

import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.recyclerview.widget.RecyclerView;

import dn0.h_2;

import java.util.List;

import npi.spay.BindingErrors;

import tj0.f_2;

import oj0.h0_2;

public final class ItemsListBinder implements h_2 {
    public final ItemsListHost host;

    public ItemsListBinder(ItemsListHost itemsListHost) {
        this.host = itemsListHost;
    }

    @Override
    public final Object a(Object obj, f_2 continuation) {
        List list = (List) obj;
        ItemsListHost itemsListHost = this.host;
        int screenId = ItemsListHost.screenId;
        // getClass() throws NullPointerException if the host is null, before any adapter is built.
        itemsListHost.getClass();
        // Every emitted list gets a new adapter and layout manager, replacing the previous ones.
        ItemsAdapter adapter = new ItemsAdapter(list);
        ItemsListBinding itemsListBinding = (ItemsListBinding) itemsListHost.binding;
        // If the binding is null, BindingErrors.notBound is thrown and the list is not shown.
        if (itemsListBinding != null) {
            RecyclerView recyclerView = itemsListBinding.recyclerView;
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            return h0_2.a;
        }
        throw BindingErrors.notBound;
    }
}
