/*
 * Relays the end of a SeekBar touch drag to a Listener, passing the source id set at construction
 * and the SeekBar itself. A single listener can then handle several bound bars.
 */
package com.robot.aiya.generated.callback;

import android.widget.SeekBar;

import androidx.databinding.adapters.SeekBarBindingAdapter;

public final class OnStopTrackingTouch implements SeekBarBindingAdapter.OnStopTrackingTouch {
    final Listener mListener;
    final int mSourceId;
    public OnStopTrackingTouch(Listener listener, int sourceId) {
      mListener = listener;
      mSourceId = sourceId;
    }
    @Override
    public  void onStopTrackingTouch(SeekBar objectArg) {
        mListener._internalCallbackOnStopTrackingTouch(mSourceId , objectArg);
    }
    public interface Listener {
        void _internalCallbackOnStopTrackingTouch(int sourceId , SeekBar objectArg);
    }
}
