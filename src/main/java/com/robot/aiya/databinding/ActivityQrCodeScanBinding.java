/*
 * Declares typed view references and a view model slot for the QR scan screen. Static methods
 * inflate that layout or bind an already inflated view to it. Each inflate and bind path passes
 * the fixed layout resource to the data binding base class, which builds the concrete binding. The
 * views are fixed for the binding's life; only the view model can change, through the abstract
 * setter.
 */
package com.robot.aiya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.robot.aiya.R;
import com.robot.aiya.ui.qrcode.QrCodeScanViewModel;

public abstract class ActivityQrCodeScanBinding extends ViewDataBinding {

    @NonNull
    public final com.journeyapps.barcodescanner.DecoratedBarcodeView barcodeView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final FrameLayout scanContainer;

    @NonNull
    public final ImageView scanLine;

    @NonNull
    public final LinearLayout statusLayout;

    @NonNull
    public final LinearLayout toolbar;

    @NonNull
    public final TextView tvPermissionHint;

    @NonNull
    public final TextView tvStatus;

    /**
     * Protected so the concrete subclass's setter can store it; it stays null until a view model
     * is set.
     */
    @Bindable
    protected QrCodeScanViewModel mViewModel;

    protected ActivityQrCodeScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.journeyapps.barcodescanner.DecoratedBarcodeView barcodeView, ImageView ivBack,
        FrameLayout scanContainer, ImageView scanLine, LinearLayout statusLayout,
        LinearLayout toolbar, TextView tvPermissionHint, TextView tvStatus) {
        // The local field count tells the base class how many observable fields the subclass may
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.barcodeView = barcodeView;
        this.ivBack = ivBack;
        this.scanContainer = scanContainer;
        this.scanLine = scanLine;
        this.statusLayout = statusLayout;
        this.toolbar = toolbar;
        this.tvPermissionHint = tvPermissionHint;
        this.tvStatus = tvStatus;
    }

    public abstract void setViewModel(@Nullable QrCodeScanViewModel viewModel);

    @Nullable
    public QrCodeScanViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityQrCodeScanBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component. With attachToRoot false, root only supplies
        // layout parameters and the caller must add the view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityQrCodeScanBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityQrCodeScanBinding>inflateInternal(inflater, R.layout.activity_qr_code_scan, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityQrCodeScanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityQrCodeScanBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent, so the layout_ attributes on the XML root are not turned into
        // layout parameters.
        return ViewDataBinding.<ActivityQrCodeScanBinding>inflateInternal(inflater, R.layout.activity_qr_code_scan, null, false, component);
    }

    public static ActivityQrCodeScanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityQrCodeScanBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that was already inflated from activity_qr_code_scan.
        return (ActivityQrCodeScanBinding)bind(component, view, R.layout.activity_qr_code_scan);
    }
}
