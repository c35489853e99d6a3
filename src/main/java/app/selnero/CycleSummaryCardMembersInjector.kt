/*
 * Declares one injection method that fills a SelneRoCardView's dependencies.
 */
package app.selnero

import com.gartavio.womancalendar.torroNix.cards.summary.ui.SelneRoCardView

interface CycleSummaryCardMembersInjector {
    fun inject(cycleSummaryCardView: SelneRoCardView?)
}
