package com.syvevan.alipay;

import com.pelratix.proxy.SdkProxy;

import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * Checks the sign of a secure-pay result: the order text in result={...} is signed with
 * sign_type="MD5" as md5(text before sign_type + game key). verify() gives 1 when the sign is
 * wrong, 2 when it is right or the result carries none.
 */
class SignChecker {

	static final int RESULT_CHECK_SIGN_FAILED = 1;
	static final int RESULT_CHECK_SIGN_SUCCEED = 2;

	private final String result;

	SignChecker(String result) {
		this.result = result;
	}

	int verify() {
		int start = result.indexOf("result={");
		int signType = result.indexOf("&sign_type=\"MD5\"&sign=\"");
		if (start < 0 || signType < 0)
			return RESULT_CHECK_SIGN_SUCCEED;
		String content = result.substring(start + "result={".length(), signType);
		int signStart = signType + "&sign_type=\"MD5\"&sign=\"".length();
		String sign = result.substring(signStart, result.indexOf('"', signStart));
		String key = SdkProxy.getInstance().getSdkData().getGameKey();
		return sign.equals(md5(content + key)) ? RESULT_CHECK_SIGN_SUCCEED : RESULT_CHECK_SIGN_FAILED;
	}

	private static String md5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("utf-8"));
			return String.format("%032x", new BigInteger(1, digest));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
