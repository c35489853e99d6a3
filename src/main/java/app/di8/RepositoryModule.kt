package app.di8

import app.script.ScriptServiceImpl
import script.session.ScriptResolver
import syvavio.assistant.data.network.AssistantApi

abstract class RepositoryModule {

    companion object {
    
        /**
         * Returns a ScriptServiceImpl over the given API, exposed only as ScriptResolver.
         */
        fun createRepository(
            apiService: AssistantApi,
        ): ScriptResolver {
            return ScriptServiceImpl(apiService)
        }
    }
}
