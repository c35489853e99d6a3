/*
 * Holds a LinearLayout containing a message MaterialTextView and a MaterialLinkedTextView for term
 * text. A subclass sets all three once through the protected constructor.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.textview.MaterialTextView;
import com.gartavio.womancalendar.extras.MaterialLinkedTextView;

public abstract class LinkedTextBinding extends androidx.databinding.ViewDataBinding {

    public final LinearLayout llLayout;
    public final MaterialTextView textMessage;
    public final MaterialLinkedTextView textTerm;

    /**
     * Each argument is stored in its own public final field, in declaration order.
     */
    protected LinkedTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llLayout
        , MaterialTextView textMessage
        , MaterialLinkedTextView textTerm
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llLayout = llLayout;
        this.textMessage = textMessage;
        this.textTerm = textTerm;
    }

}
