package app.symptoms.di

import com.gartavio.womancalendar.torroNix.cards.vallaVio.ui.VallaVioCardView

/**
 * Component entry point that takes an existing VallaVioCardView to bind.
 */
public interface VallaVioCardViewBinder {
    public fun bind(view: VallaVioCardView)
}
