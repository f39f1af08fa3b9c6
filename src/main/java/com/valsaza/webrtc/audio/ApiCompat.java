/*
 * Static helpers that each do a single platform call: they build camera extension, input and
 * multi-resolution stream settings, let a network request include networks of other UIDs, and
 * apply a surface transaction on the next draw. The callers' arguments are passed through
 * unchanged, in the platform's order, except for InputConfiguration. noOp does nothing and
 * returns.
 */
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

public abstract class ApiCompat {
    /**
     * The executor is passed where the platform expects an Executor, so CameraExecutor must be
     * one.
     */
    public static ExtensionSessionConfiguration newExtensionSessionConfiguration(int extension, ArrayList outputs, CameraExecutor executor, CameraExtensionSession.StateCallback stateCallback) {
        return new ExtensionSessionConfiguration(extension, outputs, executor, stateCallback);
    }

    public static InputConfiguration newInputConfiguration(int format, ArrayList multiResolutionInputs) {
        // The argument order is swapped: the platform constructor takes the list first, then the
        // format.
        return new InputConfiguration(multiResolutionInputs, format);
    }

    public static MultiResolutionStreamInfo newMultiResolutionStreamInfo(int streamWidth, int streamHeight, String physicalCameraId) {
        return new MultiResolutionStreamInfo(streamWidth, streamHeight, physicalCameraId);
    }

    public static void noOp() {
    }

    public static void enableOtherUidNetworks(NetworkRequest.Builder builder) {
        // Changes the caller's builder in place and returns nothing.
        builder.setIncludeOtherUidNetworks(true);
    }

    public static void applySurfaceTransaction(AttachedSurfaceControl attachedSurfaceControl, SurfaceControl.Transaction transaction) {
        // The transaction is handed to the attached surface to apply together with its next drawn
        // frame.
        attachedSurfaceControl.applyTransactionOnDraw(transaction);
    }
}
