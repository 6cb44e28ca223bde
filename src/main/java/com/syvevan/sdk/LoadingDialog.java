package com.syvevan.sdk;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

public class LoadingDialog extends ProgressDialog
{
  AnimationDrawable animation;
  public Context con;

  public LoadingDialog(Context context0)
  {
    super(context0, ResUtil.getResourceId(context0, "style", "shzy_CustomProgressDialog"));
    con = context0;
    setProgressStyle(0);
    getWindow().getAttributes().gravity = 17;
    setIndeterminate(true);
    setCancelable(false);
  }

  public void startLoading()
  {
    if (animation == null) {
      show();
      setContentView(ResUtil.getResourceId(con, "layout", "shzy_sy_processdialog_base"));
      ImageView spaceshipImage = (ImageView)findViewById(ResUtil.getResourceId(con, "id", "shzy_id_waittingImageView"));
      animation = ((AnimationDrawable)spaceshipImage.getBackground());
      animation.start();
    }
  }

  public void stopLoading() {
    if (animation != null) {
      dismiss();
      animation.stop();
      animation = null;
    }
  }
}
