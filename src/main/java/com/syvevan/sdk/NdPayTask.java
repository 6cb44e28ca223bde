/*
 * Starts an NdCommplatform purchase for the current order on whatever thread runs it. It copies
 * the pending PayInfo from BaseSdk into a PayData. If the platform reports a logged-in user, it
 * builds an NdBuyInfo with the given order serial and calls ndUniPay with the activity. With no
 * user logged in it only logs and starts no payment.
 */
package com.syvevan.sdk;

import android.util.Log;

import com.nd.commplatform.NdCommplatform;
import com.nd.commplatform.entry.NdBuyInfo;
import com.syvevan.hl.BaseSdk;
import com.pelratix.common.PayData;

class NdPayTask
  implements Runnable
{
  final SyvevanActivity activity;
  private final String orderSerial;

  NdPayTask(SyvevanActivity activity, String orderSerial)
  {
    this.activity = activity;
    this.orderSerial = orderSerial;
  }
  
  @Override
  public void run()
  {
    PayInfo localPayInfo = BaseSdk.getInstance().getPayInfo();
    // The NdBuyInfo below reads its values from this PayData, not from PayInfo, and uses only
    // goods count, product name, product id, amount and body.
    PayData localPayData = new PayData();
    localPayData.setAppNickName(localPayInfo.getAppNickName());
    localPayData.setCustomTradeNum(localPayInfo.getCustomTradeNum());
    localPayData.setProductId(localPayInfo.getProductId());
    localPayData.setProductName(localPayInfo.getProductName());
    localPayData.setBody(localPayInfo.getBody());
    localPayData.setMoneyAmount(localPayInfo.getMoneyAmount());
    localPayData.setGoodsNum(localPayInfo.getGoodsNum());
    localPayData.setExchangeRate(localPayInfo.getExchangeRate());
    localPayData.setMoneyUnit(localPayInfo.getAppMoneyUnit());
    localPayData.setSubChannel(localPayInfo.getAppSubChannel());
    localPayData.setServerId(localPayInfo.getAppServerId());
    localPayData.setAppExt1(localPayInfo.getAppExt1());
    if (NdCommplatform.getInstance().isLogined())
    {
      NdBuyInfo localNdBuyInfo = new NdBuyInfo();
      localNdBuyInfo.setSerial(this.orderSerial);
      localNdBuyInfo.setCount(Integer.valueOf(localPayData.getGoodsNum()));
      localNdBuyInfo.setProductName(localPayData.getProductName());
      localNdBuyInfo.setProductId(localPayData.getProductId());
      // The stored amount is divided by 100, so a stored 650 becomes a product price of 6.5.
      localNdBuyInfo.setProductPrice(Double.valueOf(localPayData.getMoneyAmount()) / 100.0);
      localNdBuyInfo.setPayDescription(localPayData.getBody());
      NdCommplatform.getInstance().ndUniPay(localNdBuyInfo, this.activity);
    }
    else
    {
      Log.i("91", "");
    }
  }
}
