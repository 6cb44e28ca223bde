package com.pelratix.proxy;

import com.syvevan.sdk.HttpUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * HTTP POST for the proxy. A Map is sent as a form through HttpUtil (null when the request
 * fails); a String is sent as the body as it is.
 */
public class PxyHttpUtils {

	public static String doHttpPost(String url, Map params, String charset)
			throws IOException {
		return HttpUtil.post(url, params, charset);
	}

	public static String doHttpPost(String url, String body, String charset)
			throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setConnectTimeout(HttpUtil.connectTimeout);
			conn.setReadTimeout(HttpUtil.readTimeout);
			conn.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded");
			OutputStream output = conn.getOutputStream();
			output.write(body.getBytes(charset));
			output.close();
			InputStream input = conn.getInputStream();
			ByteArrayOutputStream outstream = new ByteArrayOutputStream();
			byte[] buffer = new byte[512];
			int len;
			while ((len = input.read(buffer)) != -1) {
				outstream.write(buffer, 0, len);
			}
			input.close();
			return new String(outstream.toByteArray(), charset);
		} finally {
			conn.disconnect();
		}
	}
}
