package renledex

import java.util.Locale

/**
 * Интерфейс, абстрагирующий и конкретный источник данных, откуда возвращается
 * сконфигурированный набор ко-регистраций на основе полученных на вход данных
 */
interface BriravikResolver {

    /**
     * Suspending, so call it from a coroutine. The config depends on all three arguments.
     */
    suspend fun resolveConfig(
        locale: Locale,
        availableFieldIds: List<String>,
        dynamicParams: Map<String, Any>

    ): CoregistationsConfig
}
