/*
 * On click, reads the username, password and remember checkbox from the login manager and passes
 * them to its login method together with the activity kept at construction.
 */
package com.syvevan.sdk;

import android.app.Activity;
import android.view.View;

class LoginClickListener
  implements View.OnClickListener
{
  final LoginManager owner;
  private final Activity activity;

  LoginClickListener(LoginManager owner, Activity activity)
  {
    this.owner = owner;
    this.activity = activity;
  }

  public void onClick(View v) {
    String name = owner.usernameInput.getText().toString();
    String pwd = owner.passwordInput.getText().toString();
    owner.login(activity, name, pwd, owner.rememberCheck.isChecked());
  }
}
