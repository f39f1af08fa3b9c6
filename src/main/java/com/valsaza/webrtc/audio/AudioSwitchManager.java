/*
 * availableDevices and selectedDevice are filled two ways: refreshAudioDevices copies them from
 * audioSwitch, and onAudioDevicesChanged writes them into whichever manager was built last. Each
 * public instance method only queues work, so its effect appears after the main looper runs the
 * posted task.
 */
package com.valsaza.webrtc.audio;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.twilio.audioswitch.AudioDevice;
import com.twilio.audioswitch.AudioSwitch;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Owns the AudioSwitch. Its instance methods post AudioSwitchTasks to the main thread, where the
 * static methods do the work.
 */
public final class AudioSwitchManager {
    public static final String TAG = "AudioSwitchManager";
    // The manager that device changes are reported to.
    public static volatile AudioSwitchManager instance;
    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public AudioSwitch audioSwitch;
    public List availableDevices = new ArrayList();
    public AudioDevice selectedDevice;

    public AudioSwitchManager(Context context) {
        // Keeps the application context, so the manager does not hold on to an Activity it was
        // given.
        this.context = context.getApplicationContext();
        // Each new manager replaces the static instance, so device updates reach only the newest
        // one.
        instance = this;
    }

    public final void start() {
        // Tasks posted to this Handler run one at a time on the main thread, in the order they
        // were posted.
        handler.post(new AudioSwitchTask(this, 0));
    }

    public final void stop() {
        handler.post(new AudioSwitchTask(this, 1));
    }

    public final void activate() {
        handler.post(new AudioSwitchTask(this, 2));
    }

    public final void deactivate() {
        handler.post(new AudioSwitchTask(this, 3));
    }

    public final void refresh() {
        handler.post(new AudioSwitchTask(this, 4));
    }

    public static void startAudioSwitch(AudioSwitchManager manager) {
        manager.audioSwitch = new AudioSwitch(manager.context, null, false, new AudioFocusChangeHandler());
        manager.audioSwitch.start((Function2) new OperationFunction(0));
    }

    /**
     * audioSwitch stays null until startAudioSwitch has run, so this call and the next three throw
     * NullPointerException before that.
     */
    public static void stopAudioSwitch(AudioSwitchManager manager) {
        manager.audioSwitch.stop();
    }

    public static void activateAudioSwitch(AudioSwitchManager manager) {
        manager.audioSwitch.activate();
    }

    public static void deactivateAudioSwitch(AudioSwitchManager manager) {
        manager.audioSwitch.deactivate();
    }

    public static void refreshAudioDevices(AudioSwitchManager manager) {
        manager.availableDevices = manager.audioSwitch.getAvailableAudioDevices();
        manager.selectedDevice = manager.audioSwitch.getSelectedAudioDevice();
    }

    public static Object onAudioDevicesChanged(List devices, AudioDevice selected) {
        // Returns Unit.INSTANCE so it can serve as the body of a Kotlin Function2; instance must
        // already be set, or this throws.
        instance.availableDevices = devices;
        instance.selectedDevice = selected;
        return Unit.INSTANCE;
    }

    public static void handleAudioFocusChange(int focusChange) {
        Log.d(TAG, "Audio focus changed: " + focusChange);
    }
}
