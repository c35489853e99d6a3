/*
 * Holds the views of a list section inside a ConstraintLayout: a RecyclerView, a button, a spacer,
 * a nested LinearLayout, two plain text views, one linked text view, and a subtitle with separate
 * start and end parts. A subclass passes the eleven views to the protected constructor, which
 * stores each one in a final field.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.gartavio.womancalendar.extras.MaterialLinkedTextView;

public abstract class ListSectionBinding extends androidx.databinding.ViewDataBinding {

    public final MaterialButton button;
    public final ConstraintLayout constraintLayout;
    public final LinearLayout insideLayout;
    public final RecyclerView recyclerView;
    public final Space space;
    public final MaterialTextView textFirst;
    public final MaterialTextView textSecond;
    public final MaterialLinkedTextView textThird;
    public final MaterialTextView tvSubTitle;
    public final MaterialTextView tvSubTitleEnd;
    public final MaterialTextView tvSubTitleStart;

    /**
     * Five parameters are MaterialTextView: textFirst, textSecond, tvSubTitle, tvSubTitleEnd and
     * tvSubTitleStart. They must be passed in exactly this order, with the end part before the
     * start part, or fields silently receive the wrong view.
     */
    protected ListSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton button
        , ConstraintLayout constraintLayout
        , LinearLayout insideLayout
        , RecyclerView recyclerView
        , Space space
        , MaterialTextView textFirst
        , MaterialTextView textSecond
        , MaterialLinkedTextView textThird
        , MaterialTextView tvSubTitle
        , MaterialTextView tvSubTitleEnd
        , MaterialTextView tvSubTitleStart
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.constraintLayout = constraintLayout;
        this.insideLayout = insideLayout;
        this.recyclerView = recyclerView;
        this.space = space;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.tvSubTitle = tvSubTitle;
        this.tvSubTitleEnd = tvSubTitleEnd;
        this.tvSubTitleStart = tvSubTitleStart;
    }

}
