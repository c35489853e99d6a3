/*
 * Holds final references to the 26 views of one data-binding layout: a button, two images, two
 * linear layouts, twelve numbered text views and three groups of three unit text views. The
 * abstract class only stores them. A subclass supplies every view through the protected
 * constructor, which initialises ViewDataBinding first with the component, root view and local
 * field count.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class StatsBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final ImageView imageTop;

    @NonNull
    public final ImageView imageBottom;

    @NonNull
    public final LinearLayout layoutFirst;

    @NonNull
    public final LinearLayout layoutSecond;

    /**
     * text1 through text12 are all MaterialTextView and are filled by position, so constructor
     * order is the only thing that ties each field to its view.
     */
    @NonNull
    public final MaterialTextView text1;

    @NonNull
    public final MaterialTextView text2;

    @NonNull
    public final MaterialTextView text3;

    @NonNull
    public final MaterialTextView text4;

    @NonNull
    public final MaterialTextView text5;

    @NonNull
    public final MaterialTextView text6;

    @NonNull
    public final MaterialTextView text7;

    @NonNull
    public final MaterialTextView text8;

    @NonNull
    public final MaterialTextView text9;

    @NonNull
    public final MaterialTextView text10;

    @NonNull
    public final MaterialTextView text11;

    @NonNull
    public final MaterialTextView text12;

    /**
     * The nine fields that follow come in three groups (first, second, third), each in the order
     * Tens, Ones, Label, and the constructor takes them in that same order.
     */
    @NonNull
    public final MaterialTextView tvFirstUnitTens;

    @NonNull
    public final MaterialTextView tvFirstUnitOnes;

    @NonNull
    public final MaterialTextView tvFirstUnitLabel;

    @NonNull
    public final MaterialTextView tvSecondUnitTens;

    @NonNull
    public final MaterialTextView tvSecondUnitOnes;

    @NonNull
    public final MaterialTextView tvSecondUnitLabel;

    @NonNull
    public final MaterialTextView tvThirdUnitTens;

    @NonNull
    public final MaterialTextView tvThirdUnitOnes;

    @NonNull
    public final MaterialTextView tvThirdUnitLabel;

    /**
     * Of the 26 parameters, 21 are MaterialTextView in one unbroken run from text1 to
     * tvThirdUnitLabel, so a shifted argument still compiles. Any change to the field list must
     * change this signature and every caller together.
     */
    protected StatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialButton button, ImageView imageTop, ImageView imageBottom, LinearLayout layoutFirst,
        LinearLayout layoutSecond, MaterialTextView text1, MaterialTextView text2,
        MaterialTextView text3, MaterialTextView text4, MaterialTextView text5,
        MaterialTextView text6, MaterialTextView text7, MaterialTextView text8,
        MaterialTextView text9, MaterialTextView text10, MaterialTextView text11,
        MaterialTextView text12, MaterialTextView tvFirstUnitTens, MaterialTextView tvFirstUnitOnes,
        MaterialTextView tvFirstUnitLabel, MaterialTextView tvSecondUnitTens,
        MaterialTextView tvSecondUnitOnes, MaterialTextView tvSecondUnitLabel,
        MaterialTextView tvThirdUnitTens, MaterialTextView tvThirdUnitOnes,
        MaterialTextView tvThirdUnitLabel) {
        // The base class is set up before any field below is assigned, so these final fields are
        // still null while ViewDataBinding's constructor runs.
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.imageTop = imageTop;
        this.imageBottom = imageBottom;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
        this.text8 = text8;
        this.text9 = text9;
        this.text10 = text10;
        this.text11 = text11;
        this.text12 = text12;
        this.tvFirstUnitTens = tvFirstUnitTens;
        this.tvFirstUnitOnes = tvFirstUnitOnes;
        this.tvFirstUnitLabel = tvFirstUnitLabel;
        this.tvSecondUnitTens = tvSecondUnitTens;
        this.tvSecondUnitOnes = tvSecondUnitOnes;
        this.tvSecondUnitLabel = tvSecondUnitLabel;
        this.tvThirdUnitTens = tvThirdUnitTens;
        this.tvThirdUnitOnes = tvThirdUnitOnes;
        this.tvThirdUnitLabel = tvThirdUnitLabel;
    }

}
