/*
 * Exposes the views of a coordinator-based screen as final fields: an app bar, a collapsing
 * toolbar layout, a toolbar, a button, a linear layout, a list and two text views. The fields are
 * filled once in the protected constructor, after ViewDataBinding's constructor has taken the root
 * and binding component, and cannot change afterwards.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class CollapsingHeaderBinding extends androidx.databinding.ViewDataBinding {
  public final AppBarLayout appBarLayout;
  public final CoordinatorLayout coordinatorLayout;
  public final MaterialButton button;
  public final CollapsingToolbarLayout collapsingToolbarLayout;
  public final LinearLayout linearLayout;
  public final RecyclerView recyclerView;
  public final MaterialToolbar toolbar;
  public final MaterialTextView textView1;
  public final MaterialTextView textView2;

  /**
   * Each argument lands in the field of the same name. textView1 and textView2 share a type, so a
   * subclass that swaps them still compiles and the slip only shows as text in the wrong view.
   */
  protected CollapsingHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout, MaterialButton button,
      CollapsingToolbarLayout collapsingToolbarLayout, LinearLayout linearLayout, RecyclerView recyclerView,
      MaterialToolbar toolbar, MaterialTextView textView1, MaterialTextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.button = button;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }
}
