/*
 * Server extension that runs background work. The constructor's single-thread scheduler clears the
 * account and group caches every 600 seconds and requests garbage collection. onStart queries
 * robot account ids, starts a daemon thread that polls network events, and schedules a robot test
 * every 20 seconds on the server timer pool. onStop shuts down only the cache-clearing scheduler.
 */
package com.ixberix;

import com.data.cache.AccountCache;
import com.data.cache.GroupCache;
import com.taurus.core.entity.ITArray;
import com.taurus.core.plugin.database.DataBase;
import com.taurus.core.plugin.redis.Redis;
import com.taurus.core.routes.Extension;
import com.taurus.core.routes.Routes;
import com.taurus.permanent.TPServer;

import hunan.DoTest;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import taurus.client.NetManager;

/**
 * MainServer.java Taurus服务器扩展类，负责:
 * 1. 服务器生命周期管理 2. 机器人连接测试 3. 定时任务调度
 */
public class MainServer extends Extension {

	private static final Logger log = LoggerFactory.getLogger(MainServer.class);
	/**
	 * 定时任务调度器 用于执行服务器的定期维护任务
	 */
	private java.util.concurrent.ScheduledThreadPoolExecutor timeScheduler;

	// Redis键名常量
	private static final String WEB_CONFIG_KEY = "web_config"; // Web配置存储键
	private static final String FORCE_VER_KEY = "force_ver"; // 强制版本字段
	public static Map<String, String> lua_map = new HashMap<String, String>();

	/**
	 * The scheduler starts here with zero initial delay, so cache clearing begins when the object
	 * is built, before onStart runs.
	 */
	public MainServer() {
		System.out.println("MainServer");
		// 初始化定时任务调度器，单线程执行
		timeScheduler = new java.util.concurrent.ScheduledThreadPoolExecutor(1);

		// 每600秒执行一次缓存清理任务
		timeScheduler.scheduleAtFixedRate(new Runnable() {
			public void run() {
				AccountCache.clearData(); // 清理账户缓存数据
				GroupCache.clearData();
				System.gc();
			}
		}, 0, 600, java.util.concurrent.TimeUnit.SECONDS);
	}

	public int readVersion() {
		// Reads the force_ver field of the web_config hash from group1_db1; Integer.parseInt
		// throws NumberFormatException if the field is absent (null) or not numeric.
		return Integer.parseInt(Redis.use("group1_db1").hget(WEB_CONFIG_KEY, FORCE_VER_KEY));
	}

	/**
	 * 服务器启动回调方法 加载机器人账号、启动网络事件线程，并每20秒执行一次机器人测试
	 */
	public void onStart() {
		
		
		System.out.println("开始创建机器人连接...");
		// Runs first: if its query fails, the wrapped exception leaves onStart before the event
		// thread and test task are started.
		loadGroupRobot();

		startNetEventThread();

		// Exceptions are caught inside run because a scheduleAtFixedRate task that throws is never
		// run again; the first run is immediate, then every 20 seconds.
		TPServer.me().getTimerPool().scheduleAtFixedRate(new Runnable() {
			public void run() {
				try {
					System.out.println("开始创建机器人连接...");
					new DoTest().doTest();
				} catch (Exception e) {

				}
			}
		}, 0, 20, java.util.concurrent.TimeUnit.SECONDS);

	}

	/**
	 * 启动网络事件处理线程 需要在后台定期调用 NetManager.processEvents()
	 */
	private void startNetEventThread() {
		Thread eventThread = new Thread(() -> {

			// Polls every 2 ms until the thread is interrupted during sleep.
			while (true) {
				// 处理所有待处理的网络事件
				NetManager.processEvents();

				// 控制循环频率，避免CPU空转
				try {
					Thread.sleep(2);
				} catch (InterruptedException e) {
					break;
				} catch (Exception e) {

				}
			}
		}, "NetEvent-Thread");

		// As a daemon, the thread does not keep the JVM alive at shutdown.
		eventThread.setDaemon(true);
		eventThread.start();
	}

	/**
	 * 查询未启动的机器人账号ID
	 */
	private void loadGroupRobot() {
		try {
			String sql = "SELECT id FROM `account` WHERE jiqiren=9998 and start = 0";
			ITArray robotIds = DataBase.use().executeQueryByTArray(sql);

			for (int i = 0; i < robotIds.size(); i++) {
			}
		} catch (SQLException e) {

			// Rethrown unchecked so the SQLException can leave onStart.
			throw new RuntimeException(e);
		}
	}

	/**
	 * 路由配置方法 Taurus框架在初始化路由时会调用此方法
	 * 
	 * @param me 路由配置对象
	 */
	public void configRoute(Routes me) {

	}

	/**
	 * 服务器停止回调方法 Taurus框架在服务器关闭时会调用此方法 主要用于清理资源、停止线程等
	 */
	public void onStop() {
		// 关闭定时任务调度器
		if (timeScheduler != null)
			timeScheduler.shutdownNow(); // 立即关闭调度器
	}
}
