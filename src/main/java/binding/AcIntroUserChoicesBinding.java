package binding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Holds the views of layout ac_intro_user_choices. The fields are final and set once in the constructor.
 */
public abstract class AcIntroUserChoicesBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton btnContinue;

    protected AcIntroUserChoicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.button.MaterialButton btnContinue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnContinue = btnContinue;
    }
}
