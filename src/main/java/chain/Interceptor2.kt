/*
 * Contract for a suspending interceptor that reads a chain's request and response and returns an
 * InterceptResult.
 */
package chain

import response.InterceptResult
import response.Response
import request.Request

interface Interceptor2 {
    suspend fun intercept(chain: Chain): InterceptResult

    interface Chain {
        fun getRequest(): Request
        fun getResponse(): Response
    }
}
