package ru.fp.sdk.corext

/**
 * Calling this function always yields null, so callers must treat public key data as absent.
 */
internal class PublicKeyDataGetter(private val configHolder: ConfigHolder) :
    () -> Any? {
    override fun invoke(): Any? {
        // Снимок конфигурации читается, но данные публичного ключа всегда отсутствуют.
        configHolder.snapshot.value
        return null
    }
}
