/*
 * Static builders for a task description and a camera capture session configuration. Both pass the
 * caller's values to the platform constructors.
 */
package com.valsaza.webrtc.audio;

import android.app.ActivityManager;
import android.hardware.camera2.params.SessionConfiguration;

import capture.CaptureStateCallback;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public abstract class SessionFactory {
    public static ActivityManager.TaskDescription newTaskDescription(int colorPrimary, String label) {
        // Platform order is label, icon, colour. The icon is always 0.
        return new ActivityManager.TaskDescription(label, 0, colorPrimary);
    }

    public static SessionConfiguration newSessionConfiguration(int sessionType, ArrayList outputs, Executor executor, CaptureStateCallback stateCallback) {
        // The arguments go through unchanged, in the same order.
        return new SessionConfiguration(sessionType, outputs, executor, stateCallback);
    }
}
