/*
 * Sends each audio focus change code straight to AudioSwitchManager.handleAudioFocusChange.
 */
package com.valsaza.webrtc.audio;

import android.media.AudioManager;

public final class AudioFocusChangeHandler implements AudioManager.OnAudioFocusChangeListener {
    @Override
    public final void onAudioFocusChange(int focusChange) {
        AudioSwitchManager.handleAudioFocusChange(focusChange);
    }
}
