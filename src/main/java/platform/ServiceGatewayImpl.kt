/*
 * Implements ServiceGateway with an empty body, adding no members itself.
 */
package platform

import gateway.ServiceGateway

class ServiceGatewayImpl : ServiceGateway
