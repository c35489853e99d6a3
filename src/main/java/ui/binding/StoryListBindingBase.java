/*
 * Abstract base that keeps a RecyclerView and a title TextView in public final fields. A subclass
 * finds both views and passes them in, and the constructor stores them as given.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the layout bound by StoryListBinding, as public final fields.
 */
public abstract class StoryListBindingBase extends ViewDataBinding {
    public final RecyclerView rvStoryList;
    public final TextView tvTitle;

    protected StoryListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView rvStoryList,
            TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvStoryList = rvStoryList;
        this.tvTitle = tvTitle;
    }
}
