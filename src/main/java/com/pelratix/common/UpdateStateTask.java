/*
 * Adds nothing to HttpPostThread; the constructor passes the handler, URL and form params straight
 * through.
 */
package com.pelratix.common;

import android.os.Handler;

import java.util.Map;

/**
 * 向服务器查询更新状态的线程，结果交给handler处理（与HttpPostThread相同的消息格式）
 */
public class UpdateStateTask extends HttpPostThread {

	public UpdateStateTask(Handler handler, String url, Map<String, String> params) {
		super(handler, url, params);
	}
}
