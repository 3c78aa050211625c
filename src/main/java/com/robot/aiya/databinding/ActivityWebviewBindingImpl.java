/*
 * Keeps the webview screen's title, progress bar and error panel in step with five StateFlows on
 * WebViewModel, and sends the retry button's clicks to viewModel.retry(). Setters, flow emissions
 * and invalidateAll each put a bit into mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits, re-reads and re-registers only the flows whose bits are set, and
 * then writes the results to the views. Every change to mDirtyFlags happens under the object's
 * lock, so a change that arrives during a pass is kept for the next one.
 */
package com.robot.aiya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.robot.aiya.R;

/**
 * Binds activity_webview to WebViewModel: the title text, the progress bar (shown while
 * showProgress, value from progress) and the error panel (shown while showError, text from
 * errorMessage, retry button to viewModel.retry()). The back button and the web view are
 * handled by WebViewActivity.
 */
public class ActivityWebviewBindingImpl extends ActivityWebviewBinding implements com.robot.aiya.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The two views that only have ids get slots 6 and 7 of the bindings array, after the six
        // bound views in slots 0 to 5.
        sViewsWithIds.put(R.id.btn_back, 6);
        sViewsWithIds.put(R.id.webView, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityWebviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array: indices 0 to 5 hold the bound views, and 6 and 7
        // hold btn_back and webView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityWebviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable local fields, one per StateFlow handled in onFieldChange,
        // so registration slots 0 to 4 are the valid ones.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[2]
            , (android.webkit.WebView) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each bound view's tag is cleared once its reference is stored, so the view no longer
        // carries the layout's binding marker.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.progressBar.setTag(null);
        this.errorLayout.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatButton) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.robot.aiya.generated.callback.OnClickListener(this, 1);
        // Forces a first pass, which attaches the click listener and reads every flow even before
        // any variable is set. With viewModel still null, the title and error text become null,
        // the progress becomes 0 and both panels become GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only the initial-binding bit. That is enough
                // because every update mask in executeBindings includes 0x80.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the activity bit, which updates no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 and 1 are the same ids the setters pass to notifyPropertyChanged for viewModel and
        // activity. Any other id returns false, telling the caller that this layout has no such
        // variable.
        if (12 == variableId) {
            setViewModel((com.robot.aiya.ui.webview.WebViewModel) variable);
        }
        else if (1 == variableId) {
            setActivity((com.robot.aiya.ui.webview.WebViewActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.robot.aiya.ui.webview.WebViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is part of all five flow masks in executeBindings, so a new view model
            // makes the next pass read and re-register every one of its flows.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.robot.aiya.ui.webview.WebViewActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x40 lies outside the 0xbf mask in executeBindings, so a new activity changes no
            // view and only makes a pass pending.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateStateFlowRegistration. Returning true tells the
        // base class a rebind is needed, and any slot outside 0 to 4 returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelShowProgress((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelProgress((kotlinx.coroutines.flow.StateFlow<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelShowError((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelErrorMessage((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelTitle, int fieldId) {
        // Only field id 0 sets the title bit; any other field id is ignored. The four handlers
        // below follow the same pattern, each with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowProgress(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelShowProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgress(kotlinx.coroutines.flow.StateFlow<java.lang.Integer> ViewModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowError(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelShowError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorMessage(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock. Bits that another thread sets after this point stay
            // in mDirtyFlags and cause a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once into a local, so the whole pass works on one view model even if
        // setViewModel runs meanwhile.
        com.robot.aiya.ui.webview.WebViewModel viewModel = mViewModel;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGetValue = null;
        java.lang.String viewModelTitleValue = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelShowProgress = null;
        java.lang.Boolean viewModelShowProgressGetValue = null;
        int viewModelShowProgressViewVISIBLEViewGONE = 0;
        kotlinx.coroutines.flow.StateFlow<java.lang.Integer> viewModelProgress = null;
        java.lang.Integer viewModelProgressGetValue = null;
        int viewModelProgressInt = 0;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelShowError = null;
        java.lang.Boolean viewModelShowErrorGetValue = null;
        int viewModelShowErrorViewVISIBLEViewGONE = 0;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelErrorMessage = null;
        java.lang.String viewModelErrorMessageGetValue = null;
        java.lang.String viewModelErrorMessageValue = null;

        // 0xbf is every bit except the activity bit 0x40, so all reads are skipped when only the
        // activity changed; for example, 0x40 & 0xbf is 0.
        if ((dirtyFlags & 0xbfL) != 0) {

            // Each block runs when its own flow bit, the viewModel bit 0x20 or the initial bit
            // 0x80 is set. A title emission gives 0x1: 0x1 & 0xa1 is nonzero while 0x1 & 0xa2 is
            // zero, so only the title is re-read.
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    // Registers even a null flow, so slot 0 always follows the title flow of the
                    // current view model, or nothing when there is none.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }

                    // viewModel.title.getValue()
                    viewModelTitleValue = viewModelTitleGetValue;
            }
            if ((dirtyFlags & 0xa2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showProgress
                        viewModelShowProgress = viewModel.getShowProgress();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelShowProgress);


                    // safeUnbox turns a null Boolean into false, so a missing view model or flow
                    // value gives GONE instead of throwing.
                    if (viewModelShowProgress != null) {
                        // read viewModel.showProgress.getValue()
                        viewModelShowProgressGetValue = viewModelShowProgress.getValue();
                    }

                    // viewModel.showProgress.getValue() ? View.VISIBLE : View.GONE
                    viewModelShowProgressViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowProgressGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xa4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progress
                        viewModelProgress = viewModel.getProgress();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelProgress);


                    // A null progress value unboxes to 0, which resets the bar rather than
                    // failing.
                    if (viewModelProgress != null) {
                        // read viewModel.progress.getValue()
                        viewModelProgressGetValue = viewModelProgress.getValue();
                    }

                    // androidx.databinding.ViewDataBinding.safeUnbox(viewModel.progress.getValue())
                    viewModelProgressInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressGetValue);
            }
            if ((dirtyFlags & 0xa8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showError
                        viewModelShowError = viewModel.getShowError();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelShowError);


                    if (viewModelShowError != null) {
                        // read viewModel.showError.getValue()
                        viewModelShowErrorGetValue = viewModelShowError.getValue();
                    }

                    // viewModel.showError.getValue() ? View.VISIBLE : View.GONE
                    viewModelShowErrorViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowErrorGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xb0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorMessage
                        viewModelErrorMessage = viewModel.getErrorMessage();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelErrorMessage);


                    if (viewModelErrorMessage != null) {
                        // read viewModel.errorMessage.getValue()
                        viewModelErrorMessageGetValue = viewModelErrorMessage.getValue();
                    }

                    // viewModel.errorMessage.getValue()
                    viewModelErrorMessageValue = viewModelErrorMessageGetValue;
            }
        }
        // Listeners are attached on the initial pass only.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mboundView5.setOnClickListener(mCallback1);
        }
        // The view writes use the same masks as the reads, so each view is touched only when the
        // value feeding it was recomputed in this pass.
        if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTitleValue);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            this.progressBar.setVisibility(viewModelShowProgressViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            // Visibility and progress have separate bits, so an emission from the progress flow
            // alone updates the value and leaves visibility as it was.
            this.progressBar.setProgress(viewModelProgressInt);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            this.errorLayout.setVisibility(viewModelShowErrorViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelErrorMessageValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 is the id given to mCallback1 in the constructor, the listener on the retry
        // button.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.robot.aiya.ui.webview.WebViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click while no view model is set does nothing.
                if (viewModelJavaLangObjectNull) {

                    viewModel.retry();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flow 0 (0x1L): viewModel.title
        flow 1 (0x2L): viewModel.showProgress
        flow 2 (0x4L): viewModel.progress
        flow 3 (0x8L): viewModel.showError
        flow 4 (0x10L): viewModel.errorMessage
        viewModel (0x20L)
        activity (0x40L)
        initial binding (0x80L)
    flag mapping end*/
}
