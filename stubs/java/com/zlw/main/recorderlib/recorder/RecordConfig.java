// Stand-in for ZlwAudioRecorder's com.zlw.main.recorderlib.recorder.RecordConfig: here only its
// RecordFormat, the format of the recording file.
package com.zlw.main.recorderlib.recorder;

public class RecordConfig {

    public enum RecordFormat {
        MP3(".mp3");

        private final String extension;

        RecordFormat(String extension) {
            this.extension = extension;
        }

        public String getExtension() {
            return extension;
        }
    }
}
