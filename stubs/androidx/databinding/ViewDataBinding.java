// Stand-in for the DataBinding runtime (not served by the registry)
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of every binding class. A binding class finds its views with mapBindings, tags its root
 * with setRootTag, and marks itself dirty in invalidateAll; requestRebind then runs
 * executeBindings once on the main thread.
 */
public abstract class ViewDataBinding {

    private static final String LAYOUT_TAG_PREFIX = "layout";
    private static final String BINDING_TAG_PREFIX = "binding_";

    /**
     * Key of the keyed view tag that leads from a root view to its binding. View.setTag(int, ...)
     * only asks that the key's top byte be 2 or more; package 0x7e is assigned to no resource
     * table here (0x01 is the framework's, 0x7f the app's), so no resource id can equal it.
     */
    private static final int BINDING_TAG_KEY = 0x7e000001;

    private final View mRoot;
    private final Handler mUiHandler = new Handler(Looper.getMainLooper());
    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            executePendingBindings();
        }
    };
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;
    /** The binding whose layout includes this one; it runs this one's bindings with its own. */
    private ViewDataBinding mContainingBinding;

    /**
     * The binding classes pass their component and their count of observed fields; nothing here
     * observes fields, and the component reaches mapBindings directly.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    protected abstract void executeBindings();

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    /** Runs executeBindings now if anything is dirty. */
    public void executePendingBindings() {
        if (mContainingBinding != null) {
            mContainingBinding.executePendingBindings();
            return;
        }
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        executeBindingsIfPending();
    }

    private void executeBindingsIfPending() {
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    /** Lets a binding run the bindings of a layout it includes during its own executeBindings. */
    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsIfPending();
    }

    /** Schedules one executePendingBindings on the main thread; further requests until then join it. */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        mUiHandler.post(mRebindRunnable);
    }

    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    protected void setRootTag(View root) {
        root.setTag(BINDING_TAG_KEY, this);
    }

    static ViewDataBinding getBinding(View view) {
        if (view == null) {
            return null;
        }
        Object binding = view.getTag(BINDING_TAG_KEY);
        return binding instanceof ViewDataBinding ? (ViewDataBinding) binding : null;
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    /**
     * Walks the tree under root and returns its views in the slots the binding class asks for: the
     * root by its "layout/..._N" tag, other views by a "binding_N" tag or, untagged, by the slot
     * viewsWithIds gives their id. A child that is the root of an included binding layout listed in
     * includes is bound with that layout's binding, which takes the slot instead of the view.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            // Already the root of another binding.
            return;
        }
        Object tag = view.getTag();
        String tagText = tag instanceof String ? (String) tag : null;
        int index = -1;
        boolean otherLayoutRoot = false;
        if (tagText != null && tagText.startsWith(LAYOUT_TAG_PREFIX)) {
            if (isRoot) {
                index = Integer.parseInt(tagText.substring(tagText.lastIndexOf('_') + 1));
            } else {
                // The root of a layout of its own, not listed as an include of its parent.
                otherLayoutRoot = true;
            }
        } else if (tagText != null && tagText.startsWith(BINDING_TAG_PREFIX)) {
            index = Integer.parseInt(tagText.substring(BINDING_TAG_PREFIX.length()));
        }
        if (index < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (otherLayoutRoot || !(view instanceof ViewGroup)) {
            // Tags under another layout's root number that layout's views, not these.
            return;
        }
        ViewGroup group = (ViewGroup) view;
        int childCount = group.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = group.getChildAt(i);
            if (index >= 0 && includes != null && bindInclude(bindingComponent, child, bindings, includes, index)) {
                continue;
            }
            mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
        }
    }

    /** Binds child if it is the root of a layout that includes lists under parentIndex and whose slot is still free. */
    private static boolean bindInclude(DataBindingComponent bindingComponent, View child, Object[] bindings,
            IncludedLayouts includes, int parentIndex) {
        String[] layouts = includes.layouts[parentIndex];
        if (layouts == null) {
            return false;
        }
        Object tag = child.getTag();
        if (!(tag instanceof String)) {
            return false;
        }
        String tagText = (String) tag;
        int slash = tagText.indexOf('/');
        int lastUnderscore = tagText.lastIndexOf('_');
        if (!tagText.startsWith(LAYOUT_TAG_PREFIX) || slash < 0 || lastUnderscore <= slash) {
            return false;
        }
        String layoutName = tagText.substring(slash + 1, lastUnderscore);
        for (int k = 0; k < layouts.length; k++) {
            int slot = includes.indexes[parentIndex][k];
            if (layoutName.equals(layouts[k]) && bindings[slot] == null) {
                bindings[slot] = DataBindingUtil.bind(bindingComponent, child, includes.layoutIds[parentIndex][k]);
                return true;
            }
        }
        return false;
    }

    /** Which binding layouts a binding class's layout includes, listed by the slot of their parent view. */
    public static class IncludedLayouts {
        final String[][] layouts;
        final int[][] indexes;
        final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        /** Under the view in slot index: the included layouts' names, their slots and their layout ids. */
        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
