package com.syvevan.sdk;

import android.app.Activity;
import android.view.View;

class SwitchAccountClickListener
  implements View.OnClickListener
{
  final LoginManager owner;
  private final Activity activity;

  SwitchAccountClickListener(LoginManager owner0, Activity activity0)
  {
    owner = owner0;
    activity = activity0;
  }

  public void onClick(View v) {
    owner.switchAccount(activity);
  }
}
