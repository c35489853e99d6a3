/*
 * Abstract holder for the views of the terms and privacy step, each set once in the constructor. A
 * subclass passes three views as arguments. The constructor looks up four more by id under the
 * root after the base constructor returns.
 */
package bindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.gartavio.womancalendar.R;
import com.gartavio.womancalendar.extras.MaterialLinkedTextView;

/**
 * Views of the terms and privacy step layout, as public final fields.
 */
public abstract class FragmentTermsPrivacyStepBinding extends ViewDataBinding {
    public final MaterialButton btnAccept;
    public final MaterialCheckBox cbPolicy;
    public final ConstraintLayout clRoot;
    public final MaterialCheckBox cbTerms;
    public final MaterialCheckBox cbPrivacy;
    public final MaterialLinkedTextView tvTerms;
    public final MaterialButton btnAcceptAll;

    /**
     * Only btnAccept, cbPolicy and clRoot come from the caller, so a subclass need not locate the
     * other four views.
     */
    protected FragmentTermsPrivacyStepBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton btnAccept,
            MaterialCheckBox cbPolicy,
            ConstraintLayout clRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAccept = btnAccept;
        this.cbPolicy = cbPolicy;
        this.clRoot = clRoot;
        // These lookups depend on the ids existing under _root; findViewById returns null for a
        // missing one, and the field keeps that null.
        this.cbTerms = _root.findViewById(R.id.cbTerms);
        this.cbPrivacy = _root.findViewById(R.id.cbPrivacy);
        this.tvTerms = _root.findViewById(R.id.tvTerms);
        this.btnAcceptAll = _root.findViewById(R.id.btnAcceptAll);
    }
}
