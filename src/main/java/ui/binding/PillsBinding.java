/*
 * Base binding with eleven final view fields: one set of views for today and a matching set for
 * yesterday, each with a layout, a tag card, a tag icon and a tag name, plus the save button, a
 * pill image and the pill list. Each field is set once by the constructor.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of the layout bound by PillsBindingImpl, as public final fields.
 */
public abstract class PillsBinding extends ViewDataBinding {
    public final MaterialButton btnSave;
    public final ConstraintLayout clTodayPill;
    public final ConstraintLayout clYesterdayPill;
    public final MaterialCardView cvTodayTag;
    public final MaterialCardView cvYesterdayTag;
    public final ImageView ivPill;
    public final ImageView ivTodayTag;
    public final ImageView ivYesterdayTag;
    public final LinearLayout llPills;
    public final MaterialTextView tvTodayTagName;
    public final MaterialTextView tvYesterdayTagName;

    /**
     * Parameters come in today and yesterday pairs of the same type, so swapping the two in any
     * pair compiles but crosses the today and yesterday views. ivPill, ivTodayTag and
     * ivYesterdayTag are also three ImageViews in a row.
     */
    protected PillsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton btnSave,
            ConstraintLayout clTodayPill,
            ConstraintLayout clYesterdayPill,
            MaterialCardView cvTodayTag,
            MaterialCardView cvYesterdayTag,
            ImageView ivPill,
            ImageView ivTodayTag,
            ImageView ivYesterdayTag,
            LinearLayout llPills,
            MaterialTextView tvTodayTagName,
            MaterialTextView tvYesterdayTagName) {
        // Views are assigned only after ViewDataBinding's constructor has run.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.clTodayPill = clTodayPill;
        this.clYesterdayPill = clYesterdayPill;
        this.cvTodayTag = cvTodayTag;
        this.cvYesterdayTag = cvYesterdayTag;
        this.ivPill = ivPill;
        this.ivTodayTag = ivTodayTag;
        this.ivYesterdayTag = ivYesterdayTag;
        this.llPills = llPills;
        this.tvTodayTagName = tvTodayTagName;
        this.tvYesterdayTagName = tvYesterdayTagName;
    }
}
