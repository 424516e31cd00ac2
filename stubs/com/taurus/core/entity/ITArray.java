package com.taurus.core.entity;

// 替身：Taurus 的数组类型
public interface ITArray {

	int size();
}
