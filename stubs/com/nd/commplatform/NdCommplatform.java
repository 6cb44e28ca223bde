// Stand-in for the 91 platform SDK (outside sign-in and billing code, not the real one): nobody
// is ever signed in here, and a pay request is only logged, never paid.
package com.nd.commplatform;

import android.content.Context;
import android.util.Log;

import com.nd.commplatform.entry.NdBuyInfo;

public class NdCommplatform {

	private static final NdCommplatform instance = new NdCommplatform();

	public static NdCommplatform getInstance() {
		return instance;
	}

	public boolean isLogined() {
		return false;
	}

	public int ndUniPay(NdBuyInfo buyInfo, Context context) {
		Log.i("NdCommplatform", "pay request not paid: stand-in");
		return -1;
	}
}
