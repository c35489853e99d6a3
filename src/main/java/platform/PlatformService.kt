/*
 * An empty class with no members, state or behaviour at all.
 */
package platform

class PlatformService
