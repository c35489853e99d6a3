/*
 * Holds direct references to the views of a card grid: four cards, four images, four row layouts
 * and nine text labels, 21 views in all. A subclass passes them to the protected constructor in
 * the same order as the fields, and the constructor copies each one into its final field after
 * ViewDataBinding has been set up. The fields are public and final, so callers can read the views
 * straight off the binding but cannot replace them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class CardGridBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCardView cardOne ;
    @NonNull
    public final MaterialCardView cardTwo ;
    @NonNull
    public final MaterialCardView cardThree ;
    @NonNull
    public final MaterialCardView cardFour ;
    @NonNull
    public final ImageView imageOne ;
    @NonNull
    public final ImageView imageTwo ;
    @NonNull
    public final ImageView imageThree ;
    @NonNull
    public final ImageView imageFour ;
    @NonNull
    public final LinearLayout rowLayout1 ;
    @NonNull
    public final LinearLayout rowLayout2 ;
    @NonNull
    public final LinearLayout rowLayout3 ;
    @NonNull
    public final LinearLayout rowLayout4 ;
    @NonNull
    public final MaterialTextView label1 ;
    @NonNull
    public final MaterialTextView label2 ;
    @NonNull
    public final MaterialTextView label3 ;
    @NonNull
    public final MaterialTextView label4 ;
    @NonNull
    public final MaterialTextView label5 ;
    @NonNull
    public final MaterialTextView label6 ;
    @NonNull
    public final MaterialTextView label7 ;
    @NonNull
    public final MaterialTextView label8 ;
    @NonNull
    public final MaterialTextView label9 ;
    /**
     * Parameters and fields share names, so each this.x = x pairs them up; swapping two arguments
     * of the same type, such as two labels, still compiles and silently swaps the views.
     */
    protected CardGridBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , MaterialCardView cardOne
        , MaterialCardView cardTwo
        , MaterialCardView cardThree
        , MaterialCardView cardFour
        , ImageView imageOne
        , ImageView imageTwo
        , ImageView imageThree
        , ImageView imageFour
        , LinearLayout rowLayout1
        , LinearLayout rowLayout2
        , LinearLayout rowLayout3
        , LinearLayout rowLayout4
        , MaterialTextView label1
        , MaterialTextView label2
        , MaterialTextView label3
        , MaterialTextView label4
        , MaterialTextView label5
        , MaterialTextView label6
        , MaterialTextView label7
        , MaterialTextView label8
        , MaterialTextView label9
    ) {
        // The base constructor takes the root view and sizes its tracking of observable fields by
        // localFieldCount, so it runs before any view is stored.
        super(bindingComponent, root, localFieldCount);
        // @NonNull is only an annotation here: a null argument is stored as is and fails later,
        // wherever the field is used.
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
        this.cardFour = cardFour;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.rowLayout1 = rowLayout1;
        this.rowLayout2 = rowLayout2;
        this.rowLayout3 = rowLayout3;
        this.rowLayout4 = rowLayout4;
        // The nine labels outnumber the four cards, and no code here ties a label to a card or
        // image; that grouping comes only from the layout.
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.label8 = label8;
        this.label9 = label9;
    }
}
