/*
 * Forwards a click to the login manager's openPanel, using the activity captured when the listener
 * was built.
 */
package com.syvevan.sdk;

import android.app.Activity;
import android.view.View;

class OpenPanelClickListener
  implements View.OnClickListener
{
  final LoginManager owner;
  private final Activity activity;

  OpenPanelClickListener(LoginManager owner, Activity activity)
  {
    this.owner = owner;
    this.activity = activity;
  }

  public void onClick(View v) {
    owner.openPanel(activity);
  }
}
