/*
 * Runnable that calls one of five AudioSwitchManager operations on the manager it holds, chosen by
 * kind. This lets a caller post start, stop, activate, deactivate or refresh to any executor or
 * handler as one task type.
 */
package com.valsaza.webrtc.audio;

public final class AudioSwitchTask implements Runnable {
    public final int kind;
    public final AudioSwitchManager manager;

    public AudioSwitchTask(AudioSwitchManager manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final void run() {
        // 0 starts, 1 stops, 2 activates, 3 deactivates; any other value refreshes the device
        // list.
        switch (this.kind) {
            case 0:
                AudioSwitchManager.startAudioSwitch(this.manager);
                break;
            case 1:
                AudioSwitchManager.stopAudioSwitch(this.manager);
                break;
            case 2:
                AudioSwitchManager.activateAudioSwitch(this.manager);
                break;
            case 3:
                AudioSwitchManager.deactivateAudioSwitch(this.manager);
                break;
            default:
                AudioSwitchManager.refreshAudioDevices(this.manager);
                break;
        }
    }
}
