/*
 * No-argument callback that signals the event and carries no result data.
 */
package com.pelratix.common;

/**
 * 游戏切换回来时的监听接口
 */
public interface OmnResumeListener {
	void onFinished();
}
