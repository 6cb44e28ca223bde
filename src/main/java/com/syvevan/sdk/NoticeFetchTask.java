/*
 * Runs on a worker thread and posts to the game notice endpoint with gameId and ver=1 as query
 * parameters. It sends the reply to the manager's noticeHandler as message what 1, with arg1 0 and
 * the JSON on success, or arg1 1 and an error text on any exception.
 */
package com.syvevan.sdk;

import android.os.Looper;
import android.os.Message;

import com.pelratix.proxy.PxyHttpUtils;
import com.pelratix.proxy.SdkProxy;

class NoticeFetchTask
  implements Runnable
{
  final LoginManager owner;

  NoticeFetchTask(LoginManager owner)
  {
    this.owner = owner;
  }

  public void run() {
    Message noticeMessage = new Message();
    noticeMessage.what = 1;
    noticeMessage.arg1 = 0;
    try {
      Looper.prepare();
      String url = ApiUrl.game_notice.buildUrl();
      url = url + "?gameId=" + SdkProxy.getInstance().getSdkData().getGameId() + "&ver=" + 1;
      String json = PxyHttpUtils.doHttpPost(url, "", "utf-8");
      noticeMessage.obj = json;
    } catch (Exception e) {
      e.printStackTrace();
      noticeMessage.arg1 = 1;
      noticeMessage.obj = "网络连接错误";
    }
    owner.noticeHandler.sendMessage(noticeMessage);
  }
}
