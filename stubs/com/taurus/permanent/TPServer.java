package com.taurus.permanent;

import com.taurus.core.routes.Extension;
import com.taurus.core.routes.Routes;

import java.net.ServerSocket;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

// 替身：Taurus 游戏服务器，载入扩展，接受连接并关闭
public class TPServer {

	private static final TPServer me = new TPServer();

	private final ScheduledExecutorService timerPool = Executors.newScheduledThreadPool(1);

	public static TPServer me() {
		return me;
	}

	public ScheduledExecutorService getTimerPool() {
		return timerPool;
	}

	public static void main(String[] args) throws Exception {
		try (ServerSocket server = new ServerSocket(Integer.getInteger("server.port", 8701))) {
			Extension extension = (Extension) Class.forName(args[0]).getDeclaredConstructor().newInstance();
			extension.configRoute(new Routes());
			extension.onStart();
			Runtime.getRuntime().addShutdownHook(new Thread(extension::onStop));
			while (true)
				server.accept().close();
		}
	}
}
