/*
 * Resets the shared result holder by clearing its context and result data and calling start, then
 * sends FinishedState to the reducer.
 */
package app.otp

internal class SendFinishedStateBlock(
    private val repository: ResultRepository,
) {

    suspend operator fun invoke() {
        with(repository.resultHolder) {
            context = null
            activityResultData = ""
            start()
        }
        repository.sPaySdkReducer.send(FinishedState)
    }
}
