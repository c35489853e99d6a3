/*
 * Abstract holder for the single RecyclerView of its layout; a subclass finds the view and passes
 * it up, and the field then stays fixed.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of view_story_uuids_list, as public final fields; ui.binding.ViewTorsaVelListBinding binds them.
 */
public abstract class StoryUuidsListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rvStoryList;

    protected StoryUuidsListBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView rvStoryList) {
        // localFieldCount is passed through unchanged to ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
        this.rvStoryList = rvStoryList;
    }
}
