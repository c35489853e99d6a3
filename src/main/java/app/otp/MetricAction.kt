package app.otp

/**
 * Actions that the pay SDK's view models log (RedirectBankViewModel).
 */
enum class MetricAction {
    LC_STATUS_REDIRECT_VIEW_APPEARED,
    TOUCH_REDIRECT_BANK_BUTTON,
}
