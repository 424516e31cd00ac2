package taurus.client;

import java.io.IOException;
import java.net.Socket;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.Consumer;

// 替身：Taurus 客户端网络库，连接结果排队，由 processEvents() 回调
public class NetManager {

	private static final Queue<Runnable> events = new ConcurrentLinkedQueue<Runnable>();

	public static void connect(String host, int port, Consumer<Boolean> callback) {
		try (Socket socket = new Socket(host, port)) {
			events.add(() -> callback.accept(true));
		} catch (IOException e) {
			events.add(() -> callback.accept(false));
		}
	}

	public static void processEvents() {
		Runnable event;
		while ((event = events.poll()) != null)
			event.run();
	}
}
