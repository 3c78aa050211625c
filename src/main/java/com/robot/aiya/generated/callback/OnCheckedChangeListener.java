/*
 * Forwards a CompoundButton checked change, with the button and its new state, to a Listener. It
 * adds the source id given at construction, so one listener can serve several bound views.
 */
package com.robot.aiya.generated.callback;

import android.widget.CompoundButton;

public final class OnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final Listener mListener;
    final int mSourceId;
    public OnCheckedChangeListener(Listener listener, int sourceId) {
      mListener = listener;
      mSourceId = sourceId;
    }
    @Override
    public  void onCheckedChanged(CompoundButton objectArg, boolean valueArg) {
        mListener._internalCallbackOnCheckedChanged(mSourceId , objectArg, valueArg);
    }
    public interface Listener {
        void _internalCallbackOnCheckedChanged(int sourceId , CompoundButton objectArg, boolean valueArg);
    }
}
