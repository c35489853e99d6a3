/*
 * Holds three views, a ConstraintLayout, an ImageButton and an AppCompatImageView, which a
 * subclass passes in; each is stored in a public final field once ViewDataBinding has the root
 * view and localFieldCount.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarActionBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout ;
    @NonNull
    public final ImageButton actionButton ;
    @NonNull
    public final AppCompatImageView actionIcon ;
    protected ToolbarActionBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , ConstraintLayout rootLayout
        , ImageButton actionButton
        , AppCompatImageView actionIcon
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.actionIcon = actionIcon;
    }
}
