// Stand-in for ZlwAudioRecorder's com.zlw.main.recorderlib.recorder.RecordHelper: here only its
// RecordState, the recorder's state.
package com.zlw.main.recorderlib.recorder;

public class RecordHelper {

    public enum RecordState {
        IDLE, RECORDING, PAUSE
    }
}
