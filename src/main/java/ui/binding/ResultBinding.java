package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Views of the layout bound by ResultBindingImpl, as public final fields.
 */
public abstract class ResultBinding extends ViewDataBinding {
    public final MaterialButton buttonViewMore;
    public final ConstraintLayout rootLayout;
    public final ImageView ivResult;
    public final Space spacer;

    protected ResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton buttonViewMore,
            ConstraintLayout rootLayout,
            ImageView ivResult,
            Space spacer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonViewMore = buttonViewMore;
        this.rootLayout = rootLayout;
        this.ivResult = ivResult;
        this.spacer = spacer;
    }
}
