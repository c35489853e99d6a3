/*
 * Wraps a CheckPassUseCase given at construction; it declares no members.
 */
package checkpass

import device.sync.CheckPassUseCase

class CheckPassHandler(private val checkPassUseCase: CheckPassUseCase)
