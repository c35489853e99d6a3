package app.binding;

import android.view.View;

/**
 * Binding base for fr_story_cycle; the cycle story only adds its root and fills the item container
 * by id, so no views are exposed.
 */
public abstract class FrStoryCycleBinding extends androidx.databinding.ViewDataBinding {

    protected FrStoryCycleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
