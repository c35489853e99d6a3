package app.otp

/**
 * The redirect-to-bank button was clicked; bankAppWasFound tells whether a bank app took the link.
 */
class RedirectBankButtonClicked(val bankAppWasFound: Boolean) : ViewEvent
