/*
 * Limits request methods to three constants, usable in exhaustive when expressions.
 */
package network

enum class HttpMethod {
    GET, POST, DELETE
}
