package usecase

import kotlinx.coroutines.flow.Flow

/**
 * Emits each time the banners of a slot are invalidated, so that it loads its banner again.
 */
interface SubscribeToSlotInvalidateUseCase {

    operator fun invoke(slotId: String): Flow<String>
}
