package xb;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Holds the views of layout view_upgrade_btn. The fields are final and set once in the constructor.
 */
public abstract class ViewUpgradeBtnBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.google.android.material.textview.MaterialTextView txtTitle;

    protected ViewUpgradeBtnBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.textview.MaterialTextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtTitle = txtTitle;
    }
}
