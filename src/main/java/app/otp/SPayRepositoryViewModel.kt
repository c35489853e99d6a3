/*
 * View model that holds the repository privately and declares no members of its own.
 */
package app.otp

class SPayRepositoryViewModel(
    private val sPayRepository: SPayRepository,
    sPayDataContract: SPayDataContract,
) : BaseViewModel() {

}
