/*
 * Sends blocking HTTP GET and form-encoded POST requests through HttpURLConnection and returns the
 * response body, decoded with the caller's charset. Both methods use the shared static timeouts,
 * read the body into memory in 512-byte chunks, and close their streams and disconnect in finally.
 * Failures inside the request block are printed and swallowed, so callers get null instead of an
 * exception. buildQuery builds an unencoded UTF-8 body for callers that send the bytes themselves.
 */
package com.syvevan.sdk;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class HttpUtil {

    /**
     * 读取超时
     */
    public static int readTimeout = 30000;

    /**
     * 链接超时
     */
    public static int connectTimeout = 30000;

    /**
     * 向指定的url发送http get 请求，并且返回远程服务器的响应内容
     *
     * @param url 要请求的url
     * @param charset 字符集
     * @return url请求成功后返回的内容
     * @throws IOException
     */
    public static String get(String url, String charset) throws IOException {
        // The connection is opened outside try, so a malformed URL or an open failure reaches the
        // caller as an IOException.
        HttpURLConnection conn = (HttpURLConnection) new URL(url)
                .openConnection();
        InputStream is = null;
        ByteArrayOutputStream outstream = null;
        byte[] reponseByte = null;
        try {
            conn.setConnectTimeout(connectTimeout);
            conn.setReadTimeout(readTimeout);
            conn.connect();
            is = conn.getInputStream();
            outstream = new ByteArrayOutputStream();
            byte[] buffer = new byte[512];
            int len;
            // read returns -1 only at end of stream; writing len bytes rather than the whole
            // buffer keeps leftover bytes from the previous chunk out of the result.
            while ((len = is.read(buffer)) != -1) {
                outstream.write(buffer, 0, len);
            }
            reponseByte = outstream.toByteArray();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        } catch (IllegalStateException ise) {
            ise.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (outstream != null) {
                try {
                    outstream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        // reponseByte stays null when the request block failed, so null signals failure, while an
        // empty body gives an empty string.
        return reponseByte != null ? new String(reponseByte, charset) : null;
    }

    /**
     * 向指定 URL 发送POST方法的请求
     *
     * @param url    发送请求的 URL
     * @param params params请求的参数集合
     * @param charset 字符集
     * @return 远程资源的响应结果
     * @throws IOException
     */
    public static String post(String url, Map params, String charset)
            throws IOException {
        // A null or empty map leaves the body empty, but the POST is still written and sent.
        String query = "";
        if (params != null && !params.isEmpty()) {
            StringBuffer value = new StringBuffer();
            for (Object key : params.keySet()) {
                // Values are cast to String, so a value of another type throws ClassCastException
                // here, before any connection is opened; String.valueOf turns a null value into
                // the text null.
                String v = (String) params.get(key);
                value.append("&").append(URLEncoder.encode((String) key, charset)).append("=")
                        .append(URLEncoder.encode(String.valueOf(v), charset));
            }
            // Each pair is prefixed with &, so dropping the first character of &a=1&b=2 gives
            // a=1&b=2.
            query = value.substring(1);
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        OutputStream output = null;
        InputStream input = null;
        byte[] responseByte = null;
        ByteArrayOutputStream outstream = null;
        try {
            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);

            conn.setConnectTimeout(connectTimeout);
            conn.setReadTimeout(readTimeout);

            conn.setRequestProperty("Content-Type",
                    "application/x-www-form-urlencoded");
            conn.connect();

            output = conn.getOutputStream();
            Log.d("HttpUtil",url);
            output.write(query.getBytes(charset));
            output.flush();

            // getResponseCode waits for the reply, and for an error status the getInputStream call
            // below throws, which the catch turns into a null result.
            Log.d("HttpUtil",conn.getResponseCode() + "="
                    + conn.getResponseMessage());
            input = conn.getInputStream();
            outstream = new ByteArrayOutputStream();
            byte[] buffer = new byte[512];
            int len;
            while ((len = input.read(buffer)) != -1) {
                outstream.write(buffer, 0, len);
            }
            responseByte = outstream.toByteArray();
            Log.d("HttpUtil",responseByte.toString());
        } catch (IOException ioe) {
            ioe.printStackTrace();
        } catch (IllegalStateException ise) {
            ise.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (outstream != null) {
                try {
                    outstream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        return responseByte != null ? new String(responseByte, charset) : null;
    }

    /**
     * 参数类型转换
     */
    public static byte[] buildQuery(Map map) {
        // Unlike post, keys and values are joined without URL encoding, so an & or = inside a
        // value passes through unchanged.
        String query = "";
        if (map != null && !map.isEmpty()) {
            StringBuffer value = new StringBuffer();
            for (Object key : map.keySet()) {
                String v = (String) map.get(key);
                value.append("&").append((String) key).append("=")
                        .append(v);
            }
            query = value.substring(1);
        }
        byte[] requestByte = null;
        try {
            // The platform default charset is used only if UTF-8 is reported as unsupported.
            requestByte = query.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            requestByte = query.getBytes();
        }
        return requestByte;
    }
}
