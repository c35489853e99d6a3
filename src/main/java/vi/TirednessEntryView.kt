package vi

import innerentry.InnerEntryView

/**
 * The view of the tiredness entry and quiz (TirednessEntryPresenter, TirednessQuizPresenter).
 */
interface TirednessEntryView : InnerEntryView
