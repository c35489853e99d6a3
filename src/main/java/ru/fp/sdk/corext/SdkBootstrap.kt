/*
 * Holds process-wide bootstrap state. initialize builds a ServiceLocator once and registers its
 * context helper as a listener. start wraps the lazy instance and the stored locator in a
 * ServiceWrapper once. loadConfig blocks on the main dispatcher until a config is loaded. Both
 * one-shot methods check a flag, take one shared lazily created mutex, and check the flag again.
 * start reads sdkHolder as it is, so calling it before initialize finishes stores a wrapper with a
 * null locator.
 */
package ru.fp.sdk.corext

import android.content.Context
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.fp.sdk.corext.bridge.global.A
import ru.fp.sdk.corext.global.SdkConfig
import ru.fp.sdk.corext.global.SdkConfigException

/**
 * Хранилище состояния бутстрапа SDK.
 */
object SdkBootstrap {
    private val isStarted = MutableStateFlow(false)
    /**
     * start passes this Lazy itself rather than its value, so the instance is created only when
     * something reads it.
     */
    private val sdkInstance = lazy { createNewInstance() }
    /**
     * One mutex is shared by initialize and start, so their locked bodies never run at the same
     * time.
     */
    private val mutexLazy = lazy { Mutex() }
    private val sdkHolder = MutableStateFlow<ServiceLocator?>(null)
    private val serviceHolder = MutableStateFlow<ServiceWrapper?>(null)
    private val readyFlag = MutableStateFlow<ReadyMarker?>(null)


    /**
     * Однократно создаёт `ServiceLocator` для переданного контекста и регистрирует слушатель.
     */
    suspend fun initialize(context: Context) {
        // Fast path without the lock; the second check inside the lock stops two waiting callers
        // from both creating a locator.
        if (readyFlag.value != null) {
            return
        }
        val sMu = mutexLazy.value
        sMu.withLock {
            if (readyFlag.value != null) {
                return
            }
            val marker = ReadyMarker()
            val locator = ServiceLocator(context)
            registerListener(locator.contextHelper)

            // readyFlag is written after sdkHolder, so any caller that sees the marker and returns
            // early finds the locator already stored.
            sdkHolder.value = locator
            readyFlag.value = marker
        }
    }

    /**
     * Однократно создаёт `ServiceWrapper`; повторные вызовы игнорируются.
     */
    suspend fun start() {
        if (isStarted.value) {
            return
        }
        val sMu = mutexLazy.value
        sMu.withLock {
            if (isStarted.value) {
                return
            }

            // sdkHolder.value is null here unless initialize has completed.
            serviceHolder.value = ServiceWrapper(sdkInstance, sdkHolder.value)

            // The flag is set only after the wrapper is stored, so a caller that skips on the fast
            // path sees the wrapper in place.
            isStarted.value = true
        }

    }

    /**
     * Загружает конфигурацию; при её отсутствии бросает исключение.
     */
    fun loadConfig(context: Context): SdkConfig = runBlocking(Dispatchers.Main.immediate) {
        // If loadInternal returns null, the run block builds a message and throws
        // SdkConfigException instead of returning.
        loadInternal(context)
    } ?: run {
        // Строка собирается из массива байтов с пропусками между значимыми байтами.
        val encoded = byteArrayOf(
            70, 36, 87, 89, 74, 97, 18, 4, 105, 41, 121, 108, 92, 30, -30, 101, 125, -13, -64, 100, -120,
            41, 31, 32, -64, -64, 124, -33, 116, 11, -60, 82, 111, 88, 102, -120, -1, 32, -1, -16, 103, -70, 79,
            -123, 101, -61, 116, 104, -72, 116, 55, 53, -27, -56, 32, 80, -9, -69, 77, -42, 41, 10, 111, -63,
            73, -11, 104, 98, -83, -81, 123, -116, 105, 102, 53, -21, -95, 108, 28, 55, -29, 101, -119, -124,
            83, -108, 61, 110, 100, 24, 53, 107, 118, -128, 112, 80, -73, 100, 114, -32, 51, -100, 111, -14, 43,
            121, 118, 1, 119, 105, -85, -94, 100, -45, -50, 101, -120, -110, 114, 91, 3,
        )
        val steps = listOf(
            4, 2, 2, 3, 3, 3, 4, 3, 4, 2, 3, 4, 4, 3, 3, 4,
            4, 4, 3, 2, 3, 2, 3, 2, 3, 3, 2, 2, 2, 2, 2,
        )
        val bytes = ArrayList<Byte>()
        var index = 0
        var step = 0
        // On each pass, ByteCollector.append gets the current byte, the list, the index and 1, and
        // its returned index is then advanced by the next of the 31 steps. Once the steps are used
        // up, only append's result moves the index. The loop ends when the index reaches 121.
        while (index < 121) {
            index = ByteCollector.append(encoded[index], bytes, index, 1)
            if (step < steps.size) {
                index += steps[step]
                step++
            }
        }
        // The collected bytes are read as UTF-8 to form the exception message.
        throw SdkConfigException(String(bytes.toByteArray(), Charsets.UTF_8))
    }

    /**
     * Передаёт слушатель в глобальный API через рефлексию, если тот доступен.
     */
    fun registerListener(me: ConfigSource) {
        // Class and method names come from StringConstants. The method is invoked statically (null
        // receiver) with a ListenerAdapter wrapping the given source.
        try {
            Class.forName(StringConstants.secondConstant)
                .getDeclaredMethod(StringConstants.fifthConstant, A.BW::class.java)
                .invoke(null, ListenerAdapter(me))
        } catch (e: CancellationException) {
            // Cancellation is rethrown so it still reaches the caller.
            throw e
        } catch (e: Throwable) {
            // Остальные ошибки игнорируются.
        }
    }
}
