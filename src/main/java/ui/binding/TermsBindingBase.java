/*
 * Abstract base holding eleven views: two buttons, two checkboxes, two linked text views, two
 * ConstraintLayouts, an image, a Space and a title. A subclass locates the views and passes them
 * to the constructor, which stores each in a public final field without lookups or checks. Code
 * using the binding reads the fields directly.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.gartavio.womancalendar.extras.MaterialLinkedTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of the layout bound by TermsBinding, as public final fields.
 */
public abstract class TermsBindingBase extends ViewDataBinding {
    public final MaterialButton btnAcceptAll;
    public final MaterialButton btnContinue;
    public final MaterialCheckBox cbPrivacy;
    public final MaterialCheckBox cbTerms;
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout clTermsAndPrivacy;
    public final ImageView ivGirl;
    public final Space space;
    public final MaterialLinkedTextView tvPrivacy;
    public final MaterialLinkedTextView tvTerms;
    public final MaterialTextView tvTitle;

    /**
     * Parameters arrive in the same order as the fields are declared, and _localFieldCount goes
     * straight to ViewDataBinding. A subclass must keep this order, because the types alone would
     * let the two buttons, two checkboxes, two layouts or two linked text views be swapped
     * unnoticed.
     */
    protected TermsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton btnAcceptAll,
            MaterialButton btnContinue,
            MaterialCheckBox cbPrivacy,
            MaterialCheckBox cbTerms,
            ConstraintLayout rootLayout,
            ConstraintLayout clTermsAndPrivacy,
            ImageView ivGirl,
            Space space,
            MaterialLinkedTextView tvPrivacy,
            MaterialLinkedTextView tvTerms,
            MaterialTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAcceptAll = btnAcceptAll;
        this.btnContinue = btnContinue;
        this.cbPrivacy = cbPrivacy;
        this.cbTerms = cbTerms;
        this.rootLayout = rootLayout;
        this.clTermsAndPrivacy = clTermsAndPrivacy;
        this.ivGirl = ivGirl;
        this.space = space;
        this.tvPrivacy = tvPrivacy;
        this.tvTerms = tvTerms;
        this.tvTitle = tvTitle;
    }
}
