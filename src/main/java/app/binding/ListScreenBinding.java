/*
 * Holds final references to the views of a list screen layout: an app bar and toolbar, a button,
 * an image, a container, a progress indicator and a RecyclerView. The abstract class only stores
 * what a subclass passes through the protected constructor, after ViewDataBinding is initialised
 * with the component, root view and local field count.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class ListScreenBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final MaterialButton button;

    /**
     * Distinct from the _root argument given to ViewDataBinding; nothing here requires them to be
     * the same view.
     */
    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final ImageView image;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final CircularProgressIndicator progress;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Every parameter has a different type, so a misplaced argument fails to compile. Keeping it
     * that way lets a reordered field list be caught at build time.
     */
    protected ListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBar, MaterialButton button, CoordinatorLayout root, ImageView image,
        LinearLayout container, CircularProgressIndicator progress, RecyclerView recyclerView,
        MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.button = button;
        this.root = root;
        this.image = image;
        this.container = container;
        this.progress = progress;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

}
