package com.valsaza.webrtc.audio;

import android.app.ActivityManager;
import android.hardware.camera2.params.SessionConfiguration;

import capture.CaptureStateCallback;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public abstract class SessionFactory {
    public static ActivityManager.TaskDescription newTaskDescription(int i, String str) {
        // Platform order is label, icon, colour. The icon is always 0 and i becomes the colour.
        return new ActivityManager.TaskDescription(str, 0, i);
    }

    public static SessionConfiguration newSessionConfiguration(int i, ArrayList arrayList, Executor executor, CaptureStateCallback stateCallback) {
        // i is passed as the session type.
        return new SessionConfiguration(i, arrayList, executor, stateCallback);
    }
}
