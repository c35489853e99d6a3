/*
 * Binds a questionnaire layout onto its base class's fields. mapBindings fills an eight-slot
 * array: the root, an options layout, a spacer and the next button sit at slots 0 to 3, and four
 * more views found by id sit at slots 4 to 7. The constructor clears the tags on the first four
 * views and schedules a pass with invalidateAll. executeBindings takes and clears dirtyFlags under
 * the instance lock and, when bit 0 is set, applies insets to three of those views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.gartavio.womancalendar.R;
import com.gartavio.womancalendar.onboarding.common.question.extras.QuestionnaireView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.util.InsetsUtils;

public class QuestionnaireBinding2 extends QuestionnaireBinding {

    private static final ViewDataBinding.IncludedLayouts bindingComponent;

    private static final SparseIntArray viewIds;
    private long dirtyFlags;

    public QuestionnaireBinding2(
            final DataBindingComponent component,
            final View view
    ) {
        // Eight slots: 0 to 3 come from layout binding tags and 4 to 7 from viewIds.
        this(component, view, mapBindings(component, view, 8, bindingComponent, viewIds));
    }

    private QuestionnaireBinding2(
            final DataBindingComponent component,
            final View view,
            final Object[] bindings
    ) {
        // Slots reach the base constructor out of numeric order (3, 0, 1, 7, 2, 5, 6, 4). The
        // three text slots 5, 6 and 4 share a type, so only this order decides which base field
        // each one fills.
        super(component, view, 0,
                (MaterialButton) bindings[3],
                (ConstraintLayout) bindings[0],
                (LinearLayout) bindings[1],
                (QuestionnaireView) bindings[7],
                (Space) bindings[2],
                (MaterialTextView) bindings[5],
                (MaterialTextView) bindings[6],
                (MaterialTextView) bindings[4]
        );
        this.dirtyFlags = -1L;

        this.nextButton.setTag(null);
        this.rootLayout.setTag(null);
        this.optionsLayout.setTag(null);
        this.spacer.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        if ((dirtyFlags & 1L) != 0) {
            // The next button and the spacer get margins and the options layout gets padding. The
            // button and the options layout take the fourth flag; the spacer takes the second.
            InsetsUtils.applyInsetsAsMargin(nextButton, false, false, false, true);
            InsetsUtils.applyPaddingInsets(optionsLayout, false, false, false, true);
            InsetsUtils.applyInsetsAsMargin(spacer, false, true, false, false);
        }
    }

    static {
        bindingComponent = null;

        viewIds = new SparseIntArray();
        viewIds.put(R.id.tvDescription, 4);
        viewIds.put(ru.evtatia.sdk.auth.R.id.tvTitle, 5);
        viewIds.put(ru.evtatia.sdk.auth.R.id.tvSubtitle, 6);
        viewIds.put(R.id.questionnaire, 7);
    }
}
