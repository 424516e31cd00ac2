/*
 * Connects to the game server named by the game.host and game.port system properties, defaulting
 * to localhost:8701, and prints whether the connection succeeded.
 */
package hunan;

import taurus.client.NetManager;

// 机器人连接测试：连接游戏服务器，在网络事件线程打印结果
public class DoTest {

	public void doTest() {
		String host = System.getProperty("game.host", "localhost");
		int port = Integer.getInteger("game.port", 8701);
		NetManager.connect(host, port, connected -> System.out
				.println((connected ? "机器人连接成功: " : "机器人连接失败: ") + host + ":" + port));
	}
}
