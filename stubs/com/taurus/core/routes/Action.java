package com.taurus.core.routes;

// 替身：Taurus 路由类型
public class Action {
}
