/*
 * Holds final references to two shapeable image views of one data-binding layout, stored in order
 * by the protected constructor after ViewDataBinding is initialised with the component, root view
 * and local field count.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ShapeImagesBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ShapeableImageView firstImage;

    @NonNull
    public final ShapeableImageView secondImage;

    protected ShapeImagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ShapeableImageView firstImage, ShapeableImageView secondImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }

}
