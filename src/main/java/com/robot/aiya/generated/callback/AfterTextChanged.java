/*
 * Adapts the data-binding after-text-changed callback to a single Listener method. Each call is
 * tagged with the source id fixed at construction, so one listener can tell which bound view
 * fired.
 */
package com.robot.aiya.generated.callback;

import android.text.Editable;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class AfterTextChanged implements TextViewBindingAdapter.AfterTextChanged {
    final Listener mListener;
    final int mSourceId;
    public AfterTextChanged(Listener listener, int sourceId) {
      mListener = listener;
      mSourceId = sourceId;
    }
    @Override
    public  void afterTextChanged(Editable sourceArg) {
        mListener._internalCallbackAfterTextChanged(mSourceId , sourceArg);
    }
    public interface Listener {
        void _internalCallbackAfterTextChanged(int sourceId , Editable sourceArg);
    }
}
