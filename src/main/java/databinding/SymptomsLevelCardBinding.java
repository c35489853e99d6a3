/*
 * Abstract holder whose constructor stores twenty-two views of symptoms_level_card into final
 * fields of the same names. A subclass finds the views and passes them in. Nothing is computed
 * here; the order of the constructor's parameters is the whole contract with that subclass.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the views of symptoms_level_card: for each of productivity, breakouts, libido and
 * appetite a lock, a value text, a bar, an info icon and a title; and the description and unlock
 * button.
 */
public abstract class SymptomsLevelCardBinding extends ViewDataBinding {
    /**
     * The lock and info fields are typed as plain View, so any view class in the layout fits them.
     */
    public final View lockProductivity;
    public final View lockBreakouts;
    public final View lockLibido;
    public final View lockAppetite;
    public final MaterialTextView textProductivity;
    public final MaterialTextView textBreakouts;
    public final MaterialTextView textLibido;
    public final MaterialTextView textAppetite;
    public final MaterialTextView tvDescription;
    public final MaterialButton btnUnlock;
    public final LinearProgressIndicator prProductivity;
    public final LinearProgressIndicator prBreakouts;
    public final LinearProgressIndicator prLibido;
    public final LinearProgressIndicator prAppetite;
    public final View infoProductivity;
    public final View infoBreakouts;
    public final View infoLibido;
    public final View infoAppetite;
    public final MaterialTextView titleProductivity;
    public final MaterialTextView titleBreakouts;
    public final MaterialTextView titleLibido;
    public final MaterialTextView titleAppetite;

    /**
     * Parameters come in runs of one type, four at a time. Swapping two in the same run, such as
     * textLibido and textAppetite, compiles and silently crosses the views, so the caller must
     * keep this exact order.
     */
    protected SymptomsLevelCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View lockProductivity, View lockBreakouts, View lockLibido, View lockAppetite,
            MaterialTextView textProductivity, MaterialTextView textBreakouts,
            MaterialTextView textLibido, MaterialTextView textAppetite,
            MaterialTextView tvDescription, MaterialButton btnUnlock,
            LinearProgressIndicator prProductivity, LinearProgressIndicator prBreakouts,
            LinearProgressIndicator prLibido, LinearProgressIndicator prAppetite,
            View infoProductivity, View infoBreakouts, View infoLibido, View infoAppetite,
            MaterialTextView titleProductivity, MaterialTextView titleBreakouts,
            MaterialTextView titleLibido, MaterialTextView titleAppetite) {
        // The component and field count are handed to the base unchanged; this class adds no state
        // beyond the fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.lockProductivity = lockProductivity;
        this.lockBreakouts = lockBreakouts;
        this.lockLibido = lockLibido;
        this.lockAppetite = lockAppetite;
        this.textProductivity = textProductivity;
        this.textBreakouts = textBreakouts;
        this.textLibido = textLibido;
        this.textAppetite = textAppetite;
        this.tvDescription = tvDescription;
        this.btnUnlock = btnUnlock;
        // The assignment order follows the parameter list, so reordering parameters has to be
        // mirrored in the subclass's super call.
        this.prProductivity = prProductivity;
        this.prBreakouts = prBreakouts;
        this.prLibido = prLibido;
        this.prAppetite = prAppetite;
        this.infoProductivity = infoProductivity;
        this.infoBreakouts = infoBreakouts;
        this.infoLibido = infoLibido;
        this.infoAppetite = infoAppetite;
        this.titleProductivity = titleProductivity;
        this.titleBreakouts = titleBreakouts;
        this.titleLibido = titleLibido;
        this.titleAppetite = titleAppetite;
    }
}
