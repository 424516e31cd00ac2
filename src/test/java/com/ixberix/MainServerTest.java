/*
 * Tests pass ports to the code under test through system properties, which must be set before that
 * code runs and remain set for later tests in the same JVM.
 */
package com.ixberix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.github.fppt.jedismock.RedisServer;
import com.taurus.core.plugin.redis.Redis;

import hunan.DoTest;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;

import org.junit.Test;

import taurus.client.NetManager;

public class MainServerTest {

	// 启动后机器人测试连上游戏服务器
	@Test
	public void onStartConnectsRobot() throws Exception {
		// Port 0 takes a free port; the accept below then fails the test after 5 seconds if
		// nothing connects.
		try (ServerSocket game = new ServerSocket(0)) {
			game.setSoTimeout(5000);
			System.setProperty("game.port", String.valueOf(game.getLocalPort()));
			new MainServer().onStart();
			game.accept().close();
		}
	}

	// 读取 Redis 中的强制版本
	@Test
	public void readVersionFromRedis() throws Exception {
		RedisServer redis = RedisServer.newRedisServer().start();
		System.setProperty("redis.port", String.valueOf(redis.getBindPort()));
		Redis.use("group1_db1").hset("web_config", "force_ver", "7");
		// Expects the stored string "7" to come back as the number 7.
		assertEquals(7, new MainServer().readVersion());
		redis.stop();
	}

	// 连不上游戏服务器时打印失败结果
	@Test
	public void doTestReportsFailure() throws Exception {
		// Binding and then closing leaves a port that usually has no listener, so the connect is
		// refused.
		ServerSocket closed = new ServerSocket(0);
		closed.close();
		System.setProperty("game.port", String.valueOf(closed.getLocalPort()));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			new DoTest().doTest();
			NetManager.processEvents();
			Thread.sleep(100);
		} finally {
			System.setOut(stdout);
		}
		assertTrue(out.toString("UTF-8").contains("机器人连接失败"));
	}
}
