/*
 * Receives BaseSdk's pay result, maps the code, and forwards it to the listener stored in
 * HLSdk.payListener.
 */
package com.fennoto.plugin;

import com.syvevan.sdk.SIDispatcherCallback;

class PayCallbackAdapter
  implements SIDispatcherCallback
{
  final HLSdk sdk;

  PayCallbackAdapter(HLSdk sdk)
  {
    this.sdk = sdk;
  }

  // maps the SDK's pay result codes to the plugin's codes, unknown codes become 5
  @Override
  public void onFinished(int code, String msg)
  {
    // Codes 0 to 6 pass through unchanged; for example -1 or 7 leaves the default 5.
    int result = 5;
    if (code == 2)
    	
      result = 2;
    else if (code == 5)
    	
      result = 5;
    else if (code == 4)
    	
      result = 4;
    else if (code == 0)
    	
      result = 0;
    else if (code == 6)
    	
      result = 6;
    else if (code == 3)
    	
      result = 3;
    else if (code == 1)
    	
      result = 1;
    // payListener is read when the callback fires, so it belongs to the most recent pay call.
    this.sdk.payListener.onFinished(result, msg);
  }
}
