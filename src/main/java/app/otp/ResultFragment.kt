package app.otp

/**
 * A pay SDK screen that receives the results of the screens it opened (ResultHandlerLambda);
 * requireViewModel gives its view model, which takes each result as an action.
 */
interface ResultFragment {

    fun requireViewModel(): ResultViewModel
}
