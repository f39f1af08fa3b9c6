package com.valsaza.webrtc.audio;

import android.hardware.camera2.CameraExtensionSession;
import android.hardware.camera2.params.ExtensionSessionConfiguration;
import android.hardware.camera2.params.InputConfiguration;
import android.hardware.camera2.params.MultiResolutionStreamInfo;
import android.net.NetworkRequest;
import android.view.AttachedSurfaceControl;
import android.view.SurfaceControl;

import camera.CameraExecutor;

import java.util.ArrayList;

/**
 * Static wrappers around platform constructors and calls from newer Android API levels.
 */
public abstract class ApiCompat {
    public static ExtensionSessionConfiguration newExtensionSessionConfiguration(int i, ArrayList arrayList, CameraExecutor executor, CameraExtensionSession.StateCallback stateCallback) {
        return new ExtensionSessionConfiguration(i, arrayList, executor, stateCallback);
    }

    public static InputConfiguration newInputConfiguration(int i, ArrayList arrayList) {
        // The argument order is swapped: the platform constructor takes the list first, then the
        // int.
        return new InputConfiguration(arrayList, i);
    }

    public static MultiResolutionStreamInfo newMultiResolutionStreamInfo(int i, int i2, String str) {
        return new MultiResolutionStreamInfo(i, i2, str);
    }

    public static void noOp() {
    }

    public static void enableOtherUidNetworks(NetworkRequest.Builder builder) {
        // Lets the request match networks belonging to other apps' UIDs.
        builder.setIncludeOtherUidNetworks(true);
    }

    public static void applySurfaceTransaction(AttachedSurfaceControl attachedSurfaceControl, SurfaceControl.Transaction transaction) {
        // The transaction is applied with the next drawn frame, not immediately.
        attachedSurfaceControl.applyTransactionOnDraw(transaction);
    }
}
