package settings.stats.ui

import app.binding.AbstractCycleDetailsBinding
import app.premium.view.SettingsSection
import app.ui.profile.SectionType
import com.gartavio.womancalendar.statistics.cycleLengths.ui.CycleLengthCardView
import com.gartavio.womancalendar.torroNix.cards.history.ui.LansaNexCardView
import com.gartavio.womancalendar.torroNix.cards.summary.ui.SelneRoCardView
import moxy.MvpDelegate

/*
 * The profile layout's views under their layout ids (ProfileBinding binds cvPDF to secondCard,
 * cvEmptyData to firstCard, lansaNexCard to historyCard, cycleLengthsCard to lengthCard and
 * selneRoCard to summaryCard).
 */
internal val AbstractCycleDetailsBinding.cvPDF get() = secondCard

internal val AbstractCycleDetailsBinding.cvEmptyData get() = firstCard

internal val AbstractCycleDetailsBinding.lansaNexCard get() = historyCard

internal val AbstractCycleDetailsBinding.cycleLengthsCard get() = lengthCard

internal val AbstractCycleDetailsBinding.selneRoCard get() = summaryCard

/*
 * The cards' presenters become children of the fragment's delegate.
 */
internal fun CycleLengthCardView.attachPresenter(delegate: MvpDelegate<*>) = initMvpDelegate(delegate)

internal fun SelneRoCardView.attachPresenter(delegate: MvpDelegate<*>) = initMvpDelegate(delegate)

internal fun LansaNexCardView.attachPresenter(delegate: MvpDelegate<*>) = attachMvpDelegate(delegate)

/**
 * The screen the card is shown on (SettingsSection and SectionType name the same screens).
 */
internal fun CycleLengthCardView.setSource(source: SettingsSection) = setSource(SectionType.valueOf(source.name))

/**
 * Loads the card again (after a purchase).
 */
internal fun CycleLengthCardView.refresh() = initComponentsForStart()

/*
 * clear() drops what a card shows and has it loaded again, as the built profile screen does for
 * each card when its statistics change (app.profile.stats.ProfileCycleStatFragment.showLoading).
 */
internal fun LansaNexCardView.clear() = refreshHistory()

internal fun SelneRoCardView.clear() = reloadData()

internal fun CycleLengthCardView.clear() = showLoading()
