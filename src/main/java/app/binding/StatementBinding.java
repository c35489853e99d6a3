/*
 * Holds seven views in public final fields: a root ConstraintLayout, an icon, an item
 * LinearLayout, a spacer, a StatementView, and title and description texts. A subclass passes them
 * in field order, and the constructor stores each one after ViewDataBinding has been given the
 * root and localFieldCount.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.gartavio.womancalendar.onboarding.common.statement.extras.StatementView;

public abstract class StatementBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout ;
    @NonNull
    public final ImageView iconImage ;
    @NonNull
    public final LinearLayout itemLayout ;
    @NonNull
    public final Space spacer ;
    @NonNull
    public final StatementView statementView ;
    @NonNull
    public final MaterialTextView titleText ;
    @NonNull
    public final MaterialTextView descriptionText ;
    /**
     * titleText and descriptionText share a type, so only their order at the call decides which
     * field gets which text view.
     */
    protected StatementBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , ConstraintLayout rootLayout
        , ImageView iconImage
        , LinearLayout itemLayout
        , Space spacer
        , StatementView statementView
        , MaterialTextView titleText
        , MaterialTextView descriptionText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.itemLayout = itemLayout;
        this.spacer = spacer;
        this.statementView = statementView;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }
}
