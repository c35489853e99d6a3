/*
 * Holds the placeholder image, two text lines and main button of an empty-data view as final
 * fields, set once by a subclass.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of the layout bound by ViewEmptyDataBinding, as public final fields.
 */
public abstract class EmptyDataBinding extends ViewDataBinding {
    public final ImageView ivPlaceholder;
    public final MaterialTextView tvPrimary;
    public final MaterialTextView tvSecondary;
    public final MaterialButton btnMain;

    /**
     * tvPrimary and tvSecondary share a type, so passing them swapped would compile but fill the
     * wrong fields.
     */
    protected EmptyDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivPlaceholder,
            MaterialTextView tvPrimary,
            MaterialTextView tvSecondary,
            MaterialButton btnMain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPlaceholder = ivPlaceholder;
        this.tvPrimary = tvPrimary;
        this.tvSecondary = tvSecondary;
        this.btnMain = btnMain;
    }
}
