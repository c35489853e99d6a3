package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.StartButtonBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Views of the layout bound by ResultBindingImpl. The screen reads them through StartButtonBinding,
 * which holds the same four views; the button and the image also go by the names ResultBindingImpl uses.
 */
public abstract class ResultBinding extends StartButtonBinding {
    public final MaterialButton buttonViewMore;
    public final ImageView ivResult;

    protected ResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton buttonViewMore,
            ConstraintLayout rootLayout,
            ImageView ivResult,
            Space spacer) {
        super(_bindingComponent, _root, _localFieldCount, buttonViewMore, rootLayout, ivResult, spacer);
        this.buttonViewMore = buttonViewMore;
        this.ivResult = ivResult;
    }
}
