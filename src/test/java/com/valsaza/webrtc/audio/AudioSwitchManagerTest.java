/*
 * Drives AudioSwitchManager through its whole lifecycle on Robolectric's emulated AudioManager,
 * and checks that the ApiCompat and SessionFactory wrappers build working platform objects. The
 * lifecycle runs start, activate, deactivate, refresh and stop in that order, with the main looper
 * idled before each group of asserts so that queued work has finished. The audio mode is read from
 * the application's AudioManager before and after the session. Audio focus loss is injected
 * through the shadow's last focus request, and the manager is expected to log under its TAG in
 * response.
 */
package com.valsaza.webrtc.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.graphics.ImageFormat;
import android.hardware.camera2.params.InputConfiguration;
import android.hardware.camera2.params.MultiResolutionStreamInfo;
import android.media.AudioManager;
import android.net.NetworkRequest;
import android.os.Looper;

import com.twilio.audioswitch.AudioDevice;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AudioSwitchManagerTest {
    @Test
    public void startActivateDeactivateStop() {
        AudioSwitchManager manager = new AudioSwitchManager(RuntimeEnvironment.getApplication());
        AudioManager audio = RuntimeEnvironment.getApplication().getSystemService(AudioManager.class);
        manager.start();
        // Runs whatever start left queued on the main looper, so the device list and the selection
        // are settled before the asserts read them.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(manager.availableDevices.get(0) instanceof AudioDevice.Speakerphone);
        assertTrue(manager.selectedDevice instanceof AudioDevice.Speakerphone);
        // After activation the mode must be MODE_IN_COMMUNICATION; it is checked only after the
        // looper drains.
        manager.activate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, audio.getMode());
        // Plays the system's part: the listener of the last focus request hears a permanent loss,
        // and the manager must log at least one line under its TAG.
        shadowOf(audio).getLastAudioFocusRequest().listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertFalse(ShadowLog.getLogsForTag(AudioSwitchManager.TAG).isEmpty());
        manager.deactivate();
        manager.refresh();
        manager.stop();
        // Deactivate, refresh and stop run back to back; only after the looper drains must the
        // mode be back at MODE_NORMAL, with the speakerphone still selected.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AudioManager.MODE_NORMAL, audio.getMode());
        assertTrue(manager.selectedDevice instanceof AudioDevice.Speakerphone);
    }

    @Test
    public void wrappersBuildPlatformObjects() {
        ArrayList<MultiResolutionStreamInfo> streams = new ArrayList<>(List.of(ApiCompat.newMultiResolutionStreamInfo(640, 480, "0")));
        // Only the format is passed here; the width of 640 asserted below has to come from the
        // single stream in the list.
        InputConfiguration input = ApiCompat.newInputConfiguration(ImageFormat.PRIVATE, streams);
        assertEquals(ImageFormat.PRIVATE, input.getFormat());
        assertEquals(640, input.getWidth());
        // The label and color must pass straight through, and with no icon given, getIconResource
        // reads 0.
        ActivityManager.TaskDescription description = SessionFactory.newTaskDescription(0xFF00FF00, "Padres");
        assertEquals("Padres", description.getLabel());
        assertEquals(0xFF00FF00, description.getPrimaryColor());
        assertEquals(0, description.getIconResource());
        // Without the call, a request is limited to this app's own UID.
        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        ApiCompat.enableOtherUidNetworks(builder);
        // A null UID set means no UID restriction, which the wrapper must leave behind; a request
        // from an untouched builder keeps a non-null set, as the next line checks.
        assertNull(builder.build().networkCapabilities.getUids());
        assertNotNull(new NetworkRequest.Builder().build().networkCapabilities.getUids());
    }
}
