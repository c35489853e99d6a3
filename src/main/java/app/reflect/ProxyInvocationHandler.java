/*
 * Forwards every call on a dynamic proxy to ProxyDispatcher.dispatch. It passes along the service
 * interface, method handler map, request and response adapters and interceptor list fixed at
 * construction, together with the proxy, the invoked method and its arguments. The handler keeps
 * no state beyond those references and adds no logic of its own.
 */
package app.reflect;

import app.tuple.Lazy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

class ProxyInvocationHandler implements InvocationHandler {
	
	@SuppressWarnings("rawtypes")
	private final Class serviceInterface;
	private final Map methodHandlers;
	private final Lazy requestAdapter;
	private final Lazy responseAdapter;
	private final List interceptors;

	
	public ProxyInvocationHandler(@SuppressWarnings("rawtypes") Class serviceInterface, Map methodHandlers, Lazy requestAdapter, Lazy responseAdapter, List interceptors) {
		super();
		this.serviceInterface = serviceInterface;
		this.methodHandlers = methodHandlers;
		this.requestAdapter = requestAdapter;
		this.responseAdapter = responseAdapter;
		this.interceptors = interceptors;
	}


	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public Object invoke(Object proxy, Method method, Object[] args) {
    return ProxyDispatcher.dispatch(serviceInterface, methodHandlers, requestAdapter, responseAdapter, interceptors, proxy, method, args);
	}
}
