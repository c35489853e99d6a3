/*
 * Base binding with eleven final view fields, each set once from the constructor. Callers get
 * typed access to the phase row, the symptom list, the view-more button, a spacer and the title
 * texts.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavio.womancalendar.extras.MaterialLinkedTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of the layout bound by PhaseBindingImpl, as public final fields.
 */
public abstract class PhaseBinding extends ViewDataBinding {
    public final MaterialButton buttonViewMore;
    public final ConstraintLayout rootLayout;
    public final LinearLayout llPhase;
    public final RecyclerView rvSymptoms;
    public final Space spacer;
    public final MaterialTextView tvPhase;
    public final MaterialTextView tvPhaseEmoji;
    /**
     * tvSubtitle is the only MaterialLinkedTextView here; the other five text fields are
     * MaterialTextView.
     */
    public final MaterialLinkedTextView tvSubtitle;
    public final MaterialTextView tvTitle;
    public final MaterialTextView tvTopSubtitle;
    public final MaterialTextView tvTopTitle;

    /**
     * Arguments are assigned by position. Any two of the five MaterialTextView parameters passed
     * in swapped order still compile but point their fields at the wrong views, so callers must
     * keep this exact order.
     */
    protected PhaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton buttonViewMore,
            ConstraintLayout rootLayout,
            LinearLayout llPhase,
            RecyclerView rvSymptoms,
            Space spacer,
            MaterialTextView tvPhase,
            MaterialTextView tvPhaseEmoji,
            MaterialLinkedTextView tvSubtitle,
            MaterialTextView tvTitle,
            MaterialTextView tvTopSubtitle,
            MaterialTextView tvTopTitle) {
        // Views are assigned only after ViewDataBinding's constructor has run with the component
        // and local field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonViewMore = buttonViewMore;
        this.rootLayout = rootLayout;
        this.llPhase = llPhase;
        this.rvSymptoms = rvSymptoms;
        this.spacer = spacer;
        this.tvPhase = tvPhase;
        this.tvPhaseEmoji = tvPhaseEmoji;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
        this.tvTopSubtitle = tvTopSubtitle;
        this.tvTopTitle = tvTopTitle;
    }
}
