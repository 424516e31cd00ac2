package com.taurus.core.routes;

// 替身：Taurus 路由拦截器
public interface Interceptor {

	void intercept(Action action, IController controller, Object... args) throws Exception;
}
