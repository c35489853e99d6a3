/*
 * Holds five views, an icon, a ConstraintLayout and three AppCompatTextViews, as public final
 * fields. A subclass supplies them through the protected constructor, after the binding component,
 * root view and local field count go to ViewDataBinding.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ItemBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView title;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView footer;

    /**
     * title, subtitle and footer share one type, so a caller passing them in the wrong order
     * compiles but mislabels the views. The root parameter is separate from _root, and nothing
     * here requires the two to be the same view.
     */
    protected ItemBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull android.widget.ImageView icon, @NonNull androidx.constraintlayout.widget.ConstraintLayout root, @NonNull androidx.appcompat.widget.AppCompatTextView title
        , @NonNull androidx.appcompat.widget.AppCompatTextView subtitle, @NonNull androidx.appcompat.widget.AppCompatTextView footer
    ) {
        // Java requires the super call first, so the fields are assigned only after
        // ViewDataBinding is set up.
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.root = root;
        this.title = title;
        this.subtitle = subtitle;
        this.footer = footer;
    }

}
