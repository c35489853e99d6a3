package ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.gartavio.womancalendar.torroNix.day.GradientTextView;

/**
 * Holds direct references to the views of the view_cycle_day layout, one field per view id. Every
 * field is final and set once by the constructor.
 */
public abstract class CycleDayBinding extends ViewDataBinding {
    public final ShapeableImageView animCircle;
    public final ConstraintLayout clCycleDayContent;
    public final ShapeableImageView ivCycleDay;
    public final ShapeableImageView ivCycleDayHighlights;
    public final GradientTextView tvDescription;
    public final MaterialTextView tvDay;
    public final MaterialTextView tvTitle;

    /**
     * Arguments are assigned by position, in the order ViewCycleDayBinding passes them.
     */
    protected CycleDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ShapeableImageView animCircle, ConstraintLayout clCycleDayContent,
            ShapeableImageView ivCycleDay, ShapeableImageView ivCycleDayHighlights,
            GradientTextView tvDescription, MaterialTextView tvDay, MaterialTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animCircle = animCircle;
        this.clCycleDayContent = clCycleDayContent;
        this.ivCycleDay = ivCycleDay;
        this.ivCycleDayHighlights = ivCycleDayHighlights;
        this.tvDescription = tvDescription;
        this.tvDay = tvDay;
        this.tvTitle = tvTitle;
    }

}
