/*
 * Holds four views, a start button, a ConstraintLayout, an icon image and a spacer, which a
 * subclass passes in field order; the constructor stores them in public final fields after
 * ViewDataBinding takes the root view and localFieldCount.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class StartButtonBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton startButton ;
    @NonNull
    public final ConstraintLayout rootLayout ;
    @NonNull
    public final ImageView iconImage ;
    @NonNull
    public final Space spacer ;
    protected StartButtonBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , MaterialButton startButton
        , ConstraintLayout rootLayout
        , ImageView iconImage
        , Space spacer
    ) {
        super(bindingComponent, root, localFieldCount);
        this.startButton = startButton;
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.spacer = spacer;
    }
}
