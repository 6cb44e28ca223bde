/*
 * Shows a centered spinner dialog that can't be cancelled, whose content is replaced by a layout
 * with an animated image found by resource name. startLoading and stopLoading coordinate through
 * the animation field: non-null means showing, so repeated starts or stops do nothing.
 */
package com.syvevan.sdk;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.widget.ImageView;

public class LoadingDialog extends ProgressDialog
{
  AnimationDrawable animation;
  public Context context;

  public LoadingDialog(Context context)
  {
    super(context, ResUtil.getResourceId(context, "style", "shzy_CustomProgressDialog"));
    this.context = context;
    setProgressStyle(STYLE_SPINNER);
    getWindow().getAttributes().gravity = Gravity.CENTER;
    setIndeterminate(true);
    setCancelable(false);
  }

  public void startLoading()
  {
    if (animation == null) {
      // The dialog is shown first so that its own creation has run; the custom layout set next
      // then replaces the default progress view.
      show();
      setContentView(ResUtil.getResourceId(context, "layout", "shzy_sy_processdialog_base"));
      ImageView waitingImage = (ImageView)findViewById(ResUtil.getResourceId(context, "id", "shzy_id_waittingImageView"));
      // The image's background must be an AnimationDrawable, or this cast throws.
      animation = ((AnimationDrawable)waitingImage.getBackground());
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
