/*
 * Connects VoiceLocation's destinationField to the EditText with id latlongLocation, searched
 * under the activity's decor view unless a source view is given. The lookup requires the view to
 * exist with that type. unbind clears the field and nulls target, so a second unbind throws
 * IllegalStateException.
 */
package com.almefen.gps.driving.navigation.maps.directions;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class VoiceLocation_ViewBinding implements Unbinder {
  private VoiceLocation target;

  @UiThread
  public VoiceLocation_ViewBinding(VoiceLocation target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoiceLocation_ViewBinding(VoiceLocation target, View source) {
    this.target = target;

    target.destinationField = Utils.findRequiredViewAsType(source, R.id.latlongLocation, "field 'destinationField'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceLocation target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.destinationField = null;
  }
}
