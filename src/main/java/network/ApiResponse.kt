package network

import org.json.JSONObject

/**
 * A server's answer: its JSON body, or the error that stopped the request.
 */
class ApiResponse(val json: JSONObject?, val error: String?)
