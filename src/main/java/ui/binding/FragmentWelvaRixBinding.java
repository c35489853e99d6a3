/*
 * Holds nine view references, each final and assigned once from the constructor's arguments, so
 * code holding this type reaches the views without looking them up by id.
 */
package ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.gartavio.womancalendar.extras.MaterialLinkedTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of the layout bound by TermsConsentBindingImpl, as public final fields.
 */
public abstract class FragmentWelvaRixBinding extends ViewDataBinding {
    public final MaterialButton btnContinue;
    public final MaterialCheckBox cbRules;
    public final ConstraintLayout rootLayout;
    public final ProgressBar progressBar;
    public final Space spacer;
    public final MaterialTextView tvErid;
    public final MaterialLinkedTextView tvRules;
    public final MaterialTextView tvSubtitle;
    public final MaterialLinkedTextView tvTitle;

    /**
     * Arguments are taken by position in this order, not matched by view id. tvErid and tvSubtitle
     * share a type, as do tvRules and tvTitle, so swapping either pair compiles but binds the
     * wrong views.
     */
    protected FragmentWelvaRixBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton btnContinue,
            MaterialCheckBox cbRules,
            ConstraintLayout rootLayout,
            ProgressBar progressBar,
            Space spacer,
            MaterialTextView tvErid,
            MaterialLinkedTextView tvRules,
            MaterialTextView tvSubtitle,
            MaterialLinkedTextView tvTitle) {
        // The binding component and local field count pass to ViewDataBinding unchanged; the views
        // are assigned only after it returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnContinue = btnContinue;
        this.cbRules = cbRules;
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.spacer = spacer;
        this.tvErid = tvErid;
        this.tvRules = tvRules;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }
}
