package com.fennoto.plugin;

import com.syvevan.hl.BaseSdk;
import com.syvevan.sdk.LoginCallback;

class LoginCallbackAdapter
  implements LoginCallback
{
  final HLSdk sdk;

  LoginCallbackAdapter(HLSdk paramHLSdk)
  {
    this.sdk = paramHLSdk;
  }

  // maps the SDK's login result codes to the plugin's codes
  @Override
  public void onFinished(int paramInt, String paramString)
  {
    int i = 0;
    if (paramInt == 1)
      i = 1;
    
		else if (paramInt == 2)
    	
      i = 2;
    else if (paramInt == 0)
    	
      i = 0;
    else if (paramInt == -1)
    	
      i = 3;
    this.sdk.loginListener.onFinished(i, paramString, BaseSdk.getInstance().getPayInfo().getTicket(), BaseSdk.getInstance().getPayInfo().getPlatUid(), null, null);
  }
}
