/*
 * Holds final references to a row made of an icon, a title and a description text inside a linear
 * layout, and a Material switch, all under a root relative layout. The protected constructor sets
 * up ViewDataBinding with the root view and local field count, then assigns each view once.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textview.MaterialTextView;

public abstract class SwitchRowBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final RelativeLayout rootLayout;
    public final LinearLayout contentLayout;
    public final MaterialSwitch switchView;
    public final MaterialTextView titleText;
    public final MaterialTextView descriptionText;

    /**
     * titleText and descriptionText share a type, so only their position in the call tells them
     * apart.
     */
    protected SwitchRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView iconView, RelativeLayout rootLayout, LinearLayout contentLayout,
            MaterialSwitch switchView, MaterialTextView titleText,
            MaterialTextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.switchView = switchView;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

}
