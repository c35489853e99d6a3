package popup.di

import app.popup.viewmodel.PopupEntryParamKey as PopupViewModelEntryParamKey

/**
 * The creation-extras key under which the popup's entry param reaches the view model factory
 * (the key that app.popup.viewmodel.PopupViewModelFactory reads).
 */
val PopupEntryParamKey = PopupViewModelEntryParamKey.key
