/*
 * Holds a single process-wide ConcurrentHashMap, and clearData empties it for all code sharing
 * this class.
 */
package com.data.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

// 群缓存数据
public class GroupCache {

	private static final Map<Object, Object> data = new ConcurrentHashMap<Object, Object>();

	public static void clearData() {
		data.clear();
	}
}
