package com.syvevan.sdk;

import android.app.Activity;
import android.view.View;

class OpenPanelClickListener
  implements View.OnClickListener
{
  final LoginManager owner;
  private final Activity activity;

  OpenPanelClickListener(LoginManager owner0, Activity activity0)
  {
    owner = owner0;
    activity = activity0;
  }

  public void onClick(View v) {
    owner.openPanel(activity);
  }
}
