package bindings;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Holds the views of layout ac_guide_pdf. The fields are final and set once in the constructor.
 */
public abstract class AcGuidePdfBinding extends androidx.databinding.ViewDataBinding {

    protected AcGuidePdfBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
