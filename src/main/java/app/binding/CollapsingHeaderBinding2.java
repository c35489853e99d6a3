/*
 * Holds references to the views of a screen built from a CoordinatorLayout, AppBarLayout,
 * CollapsingToolbarLayout, toolbar and NestedScrollView. It also holds an image, a content
 * LinearLayout, a title and an action button. A subclass passes each view into the protected
 * constructor, which assigns them to final fields, so they stay fixed for the life of the binding.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class CollapsingHeaderBinding2 extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public final MaterialButton actionButton;
    public final CoordinatorLayout coordinatorLayout;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final ShapeableImageView imageView;
    public final LinearLayout contentLayout;
    public final NestedScrollView scrollView;
    public final MaterialToolbar toolbar;
    public final MaterialTextView titleText;

    /**
     * Views are taken in the order the fields are declared and assigned one to one, and the three
     * leading arguments belong to ViewDataBinding.
     */
    protected CollapsingHeaderBinding2(Object localFieldCount, View obj, int i, AppBarLayout appBarLayout, MaterialButton actionButton, CoordinatorLayout coordinatorLayout, CollapsingToolbarLayout collapsingToolbar, ShapeableImageView imageView, LinearLayout contentLayout, NestedScrollView scrollView, MaterialToolbar toolbar, MaterialTextView titleText) {
        super(localFieldCount, obj, i);
        this.appBarLayout = appBarLayout;
        this.actionButton = actionButton;
        this.coordinatorLayout = coordinatorLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }
}
