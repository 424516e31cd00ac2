/*
 * Route interceptor declaring verification flags, each a distinct single bit from 0x1 to 0x100, so
 * requirements combine with bitwise OR and are tested with AND.
 */
package com.ixberix;

import com.taurus.core.routes.Action;
import com.taurus.core.routes.IController;
import com.taurus.core.routes.Interceptor;

public class WebInterceptor implements Interceptor {

	/**
	 * Lowest bit; for example V_SESSION | V_GROUP_OWNER gives 0x5.
	 */
	public static final int V_SESSION = 0x1;
	public static final int V_GROUP = 0x2; // 只验证群的有效性
	public static final int V_GROUP_OWNER = 0x4; // 验证是否群主
	public static final int V_GROUP_PARTNER = 0x8; // 验证是代理权限
	public static final int V_GROUP_PLAY = 0x10; // 验证他是玩家
	public static final int V_GROUP_MGR = 0x20; // 验证他是管理
	public static final int V_GROUP_MGR_OR_PARTNER = 0x40;
	public static final int V_GROUP_CHECK_ROOM = 0x80;
	public static final int V_GROUP_OWNER_OR_MGR_OR_PARTNER = 0x100;

	public void intercept(Action action, IController controller, Object... args) throws Exception {




	}

}
