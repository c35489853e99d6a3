/*
 * Exposes the views of a screen with a code input, a MessageTopView, a hint text and a submit
 * button. These sit alongside a CoordinatorLayout, AppBarLayout, toolbar and NestedScrollView. The
 * protected constructor receives the views from a subclass and stores them in final fields.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.gartavio.womancalendar.settings.promoCode.ui.MessageTopView;

public abstract class PromoCodeBinding3 extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public final MaterialButton submitButton;
    public final CoordinatorLayout coordinatorLayout;
    public final AppCompatEditText codeInput;
    public final MessageTopView messageView;
    public final NestedScrollView scrollView;
    public final MaterialToolbar toolbar;
    public final MaterialTextView hintText;

    /**
     * messageView is passed after toolbar although it is declared fourth among the fields, so only
     * the position in this argument list decides which view each field receives.
     */
    protected PromoCodeBinding3(Object localFieldCount, View obj, int i, AppBarLayout appBarLayout, MaterialButton submitButton, CoordinatorLayout coordinatorLayout, AppCompatEditText codeInput, NestedScrollView scrollView, MaterialToolbar toolbar, MessageTopView messageView, MaterialTextView hintText) {
        super(localFieldCount, obj, i);
        this.appBarLayout = appBarLayout;
        this.submitButton = submitButton;
        this.coordinatorLayout = coordinatorLayout;
        this.codeInput = codeInput;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.messageView = messageView;
        this.hintText = hintText;
    }
}
