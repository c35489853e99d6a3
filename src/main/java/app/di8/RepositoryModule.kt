package app.di8

import app.script.WelreNixServiceImpl
import script.session.ScriptResolver
import syvavio.assistant.data.network.AssistantApi

abstract class RepositoryModule {

    companion object {
    
        /**
         * Returns a WelreNixServiceImpl over the given API, exposed only as ScriptResolver.
         */
        fun createRepository(
            apiService: AssistantApi,
        ): ScriptResolver {
            return WelreNixServiceImpl(apiService)
        }
    }
}
