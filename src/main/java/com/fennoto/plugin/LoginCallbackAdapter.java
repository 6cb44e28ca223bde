/*
 * Receives BaseSdk's login result, maps the code, and passes it to the listener stored in
 * HLSdk.loginListener, together with the ticket and platform uid read from BaseSdk's PayInfo.
 */
package com.fennoto.plugin;

import com.syvevan.hl.BaseSdk;
import com.syvevan.sdk.LoginCallback;

class LoginCallbackAdapter
  implements LoginCallback
{
  final HLSdk sdk;

  LoginCallbackAdapter(HLSdk sdk)
  {
    this.sdk = sdk;
  }

  // maps the SDK's login result codes to the plugin's codes
  @Override
  public void onFinished(int code, String msg)
  {
    // Codes 1, 2 and 0 keep their value and -1 becomes 3; any other code, such as 7, falls back to
    // 0.
    int result = 0;
    if (code == 1)
      result = 1;
    
		else if (code == 2)
    	
      result = 2;
    else if (code == 0)
    	
      result = 0;
    else if (code == -1)
    	
      result = 3;
    // loginListener is read at callback time, so it is the listener of the latest login call.
    this.sdk.loginListener.onFinished(result, msg, BaseSdk.getInstance().getPayInfo().getTicket(), BaseSdk.getInstance().getPayInfo().getPlatUid(), null, null);
  }
}
