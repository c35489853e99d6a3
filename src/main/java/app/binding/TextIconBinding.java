/*
 * Keeps final references to the five views of a text-and-icon row: the root ConstraintLayout, an
 * icon, an AppCompatTextView label, and title and subtitle MaterialTextViews. A subclass that has
 * found these views feeds them to the protected constructor. That constructor initialises the
 * ViewDataBinding base with the root, then assigns each field.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.databinding.ViewDataBinding;

public abstract class TextIconBinding extends androidx.databinding.ViewDataBinding {
    @UiThread
    protected TextIconBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout rootLayout,
        android.widget.ImageView iconView, androidx.appcompat.widget.AppCompatTextView labelView,
        com.google.android.material.textview.MaterialTextView titleText,
        com.google.android.material.textview.MaterialTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.labelView = labelView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ImageView iconView;
    /**
     * Typed as AppCompatTextView rather than MaterialTextView like the other two texts, so it
     * cannot be swapped with them by mistake.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelView;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView titleText;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView subtitleText;
}
