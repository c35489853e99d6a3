/*
 * Holds the five views of a header layout: a back button, an image, a container, a
 * SegmentedProgressView and a separator. A concrete data-binding subclass supplies them through
 * the protected constructor once ViewDataBinding has taken the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.gartavio.womancalendar.extras.progress.SegmentedProgressView;

public abstract class SegmentedProgressBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageButton backButton;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final SegmentedProgressView progressView;

    /**
     * separator is typed only as View, so it offers nothing beyond the base class.
     */
    @NonNull
    public final View separator;

    protected SegmentedProgressBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageButton backButton, AppCompatImageView imageView, ConstraintLayout container, SegmentedProgressView progressView, View separator) {
        super (bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.imageView = imageView;
        this.container = container;
        this.progressView = progressView;
        this.separator = separator;
    }
}
