/*
 * Forwards a click to the login manager's switchAccount, using the activity captured when the
 * listener was built.
 */
package com.syvevan.sdk;

import android.app.Activity;
import android.view.View;

class SwitchAccountClickListener
  implements View.OnClickListener
{
  final LoginManager owner;
  private final Activity activity;

  SwitchAccountClickListener(LoginManager owner, Activity activity)
  {
    this.owner = owner;
    this.activity = activity;
  }

  public void onClick(View v) {
    owner.switchAccount(activity);
  }
}
