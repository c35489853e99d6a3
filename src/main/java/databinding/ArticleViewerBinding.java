/*
 * Declares the typed views of the article viewer, from its coordinator root down to the share
 * control. The implementation passes the root and eight found views to the constructor, which
 * stores each one once.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of layout ac_article_viewer, each set once in the constructor.
 */
public abstract class ArticleViewerBinding extends androidx.databinding.ViewDataBinding {
    public final CoordinatorLayout coordinatorLayout;
    public final AppBarLayout appBar;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final ImageView ivCover;
    public final MaterialToolbar toolbar;
    public final TextView tvToolbarTitle;
    public final TextView tvTitle;
    public final TextView tvContent;
    /**
     * Typed as a plain View, so callers get only View methods on it, such as click listeners and
     * visibility.
     */
    public final View btnShare;

    /**
     * The parameters follow slot order 0 to 8: the root first, then the views in the order of the
     * implementation's id table.
     */
    protected ArticleViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CoordinatorLayout coordinatorLayout, AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar,
            ImageView ivCover, MaterialToolbar toolbar, TextView tvToolbarTitle, TextView tvTitle,
            TextView tvContent, View btnShare) {
        // The super call comes first, as Java requires; the nine fields are then set from the
        // arguments.
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.ivCover = ivCover;
        this.toolbar = toolbar;
        this.tvToolbarTitle = tvToolbarTitle;
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
        this.btnShare = btnShare;
    }
}
