package syvavio.params.impl

import app.params.ParamGroup
import app.params.ParamGroupStore
import app.params.ParamJsonCodec.parseParamGroup
import app.params2.ParamGroupSerializer.toJsonString
import app.params2.ParamUpdateScheduler

/**
 * The params service under ParamGroupStore: groups are handed on as JSON, the form in which
 * UpdateParamsWorker already passes them to the service.
 */
class ParamGroupStoreImpl(
    private val paramsService: ParamsServiceImpl,
    private val paramsSyncDelegate: ParamUpdateScheduler
) : ParamGroupStore {

    override val names: List<String>
        get() = paramsService.getNames()

    override fun addGroup(paramGroup: ParamGroup) {
        paramsSyncDelegate.enqueueParamUpdate(paramGroup)
    }

    override suspend fun saveGroup(paramGroup: ParamGroup) {
        paramGroup.toJsonString().parseParamGroup()?.let { paramsService.fetchGroup(it) }
    }

    override suspend fun resolveToken(token: String) {
        paramsService.updateToken(token)
    }

    override fun reset() {
        paramsSyncDelegate.enqueueTokenUpdate()
    }
}
