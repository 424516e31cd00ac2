package com.taurus.core.routes;

// 替身：Taurus 服务器的扩展基类
public abstract class Extension {

	public abstract void onStart();

	public abstract void configRoute(Routes me);

	public abstract void onStop();
}
