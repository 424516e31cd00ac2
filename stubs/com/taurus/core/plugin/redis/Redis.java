package com.taurus.core.plugin.redis;

import redis.clients.jedis.JedisPooled;

// 替身：Taurus Redis 插件，所有名字都连到 redis.host:redis.port
public class Redis {

	private static JedisPooled jedis;

	public static synchronized JedisPooled use(String name) {
		if (jedis == null)
			jedis = new JedisPooled(System.getProperty("redis.host", "localhost"), Integer.getInteger("redis.port", 6379));
		return jedis;
	}
}
