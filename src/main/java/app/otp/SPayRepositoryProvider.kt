package app.otp

import nj0.a_2

/**
 * Gives the pay SDK's repository to what SPayModule provides (SPayPresenterProvider).
 */
interface SPayRepositoryProvider : a_2<SPayRepository>
