/*
 * Gives the paywall guide screen's code typed access to its close and buy buttons, restore and
 * price texts, headline texts and images, four icon-and-text items and a progress bar. The
 * abstract class only stores what it is handed: FragmentPaywallGuideBindingImpl finds the views
 * and passes them to the protected constructor in parameter order, while the base ViewDataBinding
 * drives rebinding.
 */
package xb;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Holds the views of layout fr_paywall_guide. The fields are final and set once in the constructor.
 */
public abstract class FragmentPaywallGuideBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton closeButton;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvRestoreDesc;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvPrice;

    @NonNull
    public final com.google.android.material.button.MaterialButton buyButton;

    @NonNull
    public final android.widget.ImageView iconMain;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView title;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView subtitle;

    @NonNull
    public final android.widget.ImageView secondImage;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView secondTitle;

    /**
     * The four items are parallel pairs, itemNIcon with itemNText for N from 1 to 4.
     */
    @NonNull
    public final android.widget.ImageView item1Icon;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView item1Text;

    @NonNull
    public final android.widget.ImageView item2Icon;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView item2Text;

    @NonNull
    public final android.widget.ImageView item3Icon;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView item3Text;

    @NonNull
    public final android.widget.ImageView item4Icon;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView item4Text;

    /**
     * progressBar is the last constructor argument, matching index 18 in the subclass's bindings
     * array.
     */
    @NonNull
    public final android.widget.ProgressBar progressBar;

    /**
     * Parameters follow the field order exactly and the subclass passes its cast views in that
     * same sequence; swapping two arguments of the same type still compiles but gives each field
     * the other's view.
     */
    protected FragmentPaywallGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.button.MaterialButton closeButton,
        com.google.android.material.textview.MaterialTextView tvRestoreDesc,
        com.google.android.material.textview.MaterialTextView tvPrice,
        com.google.android.material.button.MaterialButton buyButton,
        android.widget.ImageView iconMain,
        com.google.android.material.textview.MaterialTextView title,
        com.google.android.material.textview.MaterialTextView subtitle,
        android.widget.ImageView secondImage,
        com.google.android.material.textview.MaterialTextView secondTitle,
        android.widget.ImageView item1Icon,
        com.google.android.material.textview.MaterialTextView item1Text,
        android.widget.ImageView item2Icon,
        com.google.android.material.textview.MaterialTextView item2Text,
        android.widget.ImageView item3Icon,
        com.google.android.material.textview.MaterialTextView item3Text,
        android.widget.ImageView item4Icon,
        com.google.android.material.textview.MaterialTextView item4Text,
        android.widget.ProgressBar progressBar) {
        // _bindingComponent, typed Object here, and _localFieldCount are forwarded unchanged; the
        // subclass passes 0 for the count.
        super(_bindingComponent, _root, _localFieldCount);
        // Each argument is stored as given; the @NonNull marks are not checked at runtime.
        this.closeButton = closeButton;
        this.tvRestoreDesc = tvRestoreDesc;
        this.tvPrice = tvPrice;
        this.buyButton = buyButton;
        this.iconMain = iconMain;
        this.title = title;
        this.subtitle = subtitle;
        this.secondImage = secondImage;
        this.secondTitle = secondTitle;
        this.item1Icon = item1Icon;
        this.item1Text = item1Text;
        this.item2Icon = item2Icon;
        this.item2Text = item2Text;
        this.item3Icon = item3Icon;
        this.item3Text = item3Text;
        this.item4Icon = item4Icon;
        this.item4Text = item4Text;
        this.progressBar = progressBar;
    }
}
