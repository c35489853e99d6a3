package app.torvirio

import app.pregnancy.TorviRioArticle as Article

/**
 * Состояние экрана с планом подготовки к беременности.
 *
 * @param lce Состояние загрузки контента.
 * @param isNewTitle Флаг нового заголовка.
 * @property isNotLoading Флаг, указывающий, что загрузка завершена.
 */
data class TorviRioState(
    val lce: LceState = LceState.Loading,
    val isNewTitle: Boolean = false
) {

    /**
     * Set once from lce at construction; true for both Content and Error.
     */
    val isNotLoading: Boolean = lce !is LceState.Loading

    /**
     * The state starts as Loading by default.
     */
    sealed interface LceState {

        data class Content(val article: Article) : LceState
        data object Loading : LceState
        data object Error : LceState
    }
}
