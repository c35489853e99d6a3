/*
 * Holds the root ConstraintLayout and story RecyclerView of a bound layout; the constructor hands
 * the binding arguments to ViewDataBinding, then stores each view.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the layout bound by StoryListBinding, as public final fields.
 */
public abstract class StoryListBindingBase extends ViewDataBinding {
  public final ConstraintLayout root;

  public final RecyclerView rvStoryList;

  /**
   * The fields are final, so each view is fixed once the binding is built.
   */
  protected StoryListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root,
      RecyclerView rvStoryList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.rvStoryList = rvStoryList;
  }
}
