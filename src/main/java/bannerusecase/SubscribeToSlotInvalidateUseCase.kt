package bannerusecase

import kotlinx.coroutines.flow.Flow

/**
 * Emits each time the banners of a slot are invalidated, so that it loads its banner again.
 */
interface SubscribeToSlotInvalidateUseCase {

    fun execute(slotId: String): Flow<String>
}
