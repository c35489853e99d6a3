/*
 * Records a user's split-test group once. trackExposure stores the group under testName and sends
 * the group and exposure events. execute then reads that stored flag. Subclasses supply the name,
 * the group and both events.
 */
package app.splittest

import analytics.TrackEventUseCase
import app.analytics.event.UserPropertiesEvent
import app.experiments2.SplitTest
import storage.Storage
import usecase.ParamUseCase

/**
 * 跟踪拆分测试曝光用例抽象基类
 */
abstract class TrackSplitTestExposureUseCase(
    private val keyValueStorage: Storage,
    private val trackEventUseCase: TrackEventUseCase
) : ParamUseCase<Unit, Boolean>() {

    protected open val isTestEnabled: Boolean
        get() = true

    protected abstract val testGroup: Boolean?

    protected abstract val testName: String

    /**
     * Returns false until a group is stored, and also when the stored group is false.
     */
    override fun execute(param: Unit): Boolean {
        return isTestEnabled &&
                keyValueStorage.getBoolean(testName, false)
    }

    protected abstract fun createExposureEvent(testGroup: Boolean): SplitTest

    protected abstract fun createTestGroupEvent(testGroup: Boolean): UserPropertiesEvent

    protected open fun shouldTrackEvent(event: SplitTest): Boolean = true

    fun trackExposure() {
        // A stored key means exposure was already recorded, so repeat calls send nothing.
        if (!isTestEnabled || keyValueStorage.contains(testName)) {
            return
        }

        // A null group stores nothing, so a later call can still record it.
        val testGroup = this.testGroup ?: return
        val event = createExposureEvent(testGroup)
        if (shouldTrackEvent(event)) {
            keyValueStorage.putBoolean2(testName, testGroup)
            trackEventUseCase.track(createTestGroupEvent(testGroup))
            trackEventUseCase.track(event)
        }
    }
}
