package app.binding;

public abstract class AbstractToolbarImageBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton actionButton;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    public final android.widget.ImageView imageView;
    /**
     * The toolbar field is named appToolbar, while AbstractToolbarListBinding and
     * AbstractCycleDetailsBinding name theirs toolbar. Shared code cannot reach both under one
     * name.
     */
    @androidx.annotation.NonNull
    public final com.google.android.material.appbar.MaterialToolbar appToolbar;

    protected AbstractToolbarImageBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton actionButton
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.ImageView imageView
        , com.google.android.material.appbar.MaterialToolbar appToolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.appToolbar = appToolbar;
    }

}
