package com.fennoto.plugin;

import com.syvevan.sdk.SIDispatcherCallback;

class PayCallbackAdapter
  implements SIDispatcherCallback
{
  final HLSdk sdk;

  PayCallbackAdapter(HLSdk paramHLSdk)
  {
    this.sdk = paramHLSdk;
  }

  // maps the SDK's pay result codes to the plugin's codes, unknown codes become 5
  @Override
  public void onFinished(int paramInt, String paramString)
  {
    int i = 5;
    if (paramInt == 2)
    	
      i = 2;
    else if (paramInt == 5)
    	
      i = 5;
    else if (paramInt == 4)
    	
      i = 4;
    else if (paramInt == 0)
    	
      i = 0;
    else if (paramInt == 6)
    	
      i = 6;
    else if (paramInt == 3)
    	
      i = 3;
    else if (paramInt == 1)
    	
      i = 1;
    this.sdk.payListener.onFinished(i, paramString);
  }
}
