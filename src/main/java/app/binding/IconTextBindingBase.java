/*
 * Holds five views of an icon-and-text layout as public final fields, each set once by the
 * constructor from whatever a subclass passes.
 */
package app.binding;

import android.view.View;

public abstract class IconTextBindingBase extends androidx.databinding.ViewDataBinding {

    public final android.widget.ImageView icon;
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final androidx.appcompat.widget.AppCompatTextView title;
    public final androidx.appcompat.widget.AppCompatTextView subtitle;
    public final androidx.appcompat.widget.AppCompatTextView caption;

    /**
     * rootView goes to ViewDataBinding as the inflated root. The root parameter is a separate
     * ConstraintLayout reference stored in the field, and it may or may not be the same view.
     */
    protected IconTextBindingBase(Object bindingComponent, View rootView, int localFieldCount
        , android.widget.ImageView icon
        , androidx.constraintlayout.widget.ConstraintLayout root
        , androidx.appcompat.widget.AppCompatTextView title
        , androidx.appcompat.widget.AppCompatTextView subtitle
        , androidx.appcompat.widget.AppCompatTextView caption
    ) {
        super(bindingComponent, rootView, localFieldCount);
        this.icon = icon;
        this.root = root;
        this.title = title;
        this.subtitle = subtitle;
        this.caption = caption;
    }

}
