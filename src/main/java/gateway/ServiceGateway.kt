/*
 * Marker type with no members, so it declares nothing to implement.
 */
package gateway

interface ServiceGateway
