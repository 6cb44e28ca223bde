/*
 * Hostname check that SslConfig installs as the default. It delegates every call to the verifier
 * that was the default when this object was constructed, so hostname matching stays the platform's
 * own.
 */
package com.syvevan.sdk;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

class SdkHostnameVerifier
  implements HostnameVerifier
{
  final SslConfig owner;
  // 在替换默认校验器之前保存系统原有的域名校验器
  private final HostnameVerifier systemVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

  SdkHostnameVerifier(SslConfig owner)
  {
    this.owner = owner;
  }

  public boolean verify(String hostname, SSLSession session) {
    return systemVerifier.verify(hostname, session);
  }
}
