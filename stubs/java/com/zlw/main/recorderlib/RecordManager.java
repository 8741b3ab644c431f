// Stand-in for ZlwAudioRecorder's com.zlw.main.recorderlib.RecordManager, the audio recorder. There
// is no microphone here: it takes start/pause/resume/stop, keeps its state, and on stop writes the
// recording's file (empty: no sound comes from a device) in the record folder, named by the time the
// recording started, and reports it to the result listener.
package com.zlw.main.recorderlib;

import android.app.Application;

import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RecordManager {

    private static RecordManager sInstance;

    private Application application;
    private RecordConfig.RecordFormat format = RecordConfig.RecordFormat.MP3;
    private String recordDir;
    private RecordResultListener recordResultListener;
    private RecordHelper.RecordState state = RecordHelper.RecordState.IDLE;
    private File recordFile;

    public static synchronized RecordManager getInstance() {
        if (sInstance == null) {
            sInstance = new RecordManager();
        }
        return sInstance;
    }

    public void init(Application application, boolean showLog) {
        this.application = application;
    }

    public void changeFormat(RecordConfig.RecordFormat format) {
        this.format = format;
    }

    public void changeRecordDir(String recordDir) {
        this.recordDir = recordDir;
    }

    public void setRecordResultListener(RecordResultListener listener) {
        this.recordResultListener = listener;
    }

    public RecordHelper.RecordState getState() {
        return state;
    }

    public void start() {
        if (state != RecordHelper.RecordState.IDLE) {
            return;
        }
        File dir = recordDir != null ? new File(recordDir)
                : application != null ? application.getCacheDir() : new File(System.getProperty("java.io.tmpdir"));
        String name = "record_" + new SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.SIMPLIFIED_CHINESE).format(new Date());
        recordFile = new File(dir, name + format.getExtension());
        state = RecordHelper.RecordState.RECORDING;
    }

    public void pause() {
        if (state == RecordHelper.RecordState.RECORDING) {
            state = RecordHelper.RecordState.PAUSE;
        }
    }

    public void resume() {
        if (state == RecordHelper.RecordState.PAUSE) {
            state = RecordHelper.RecordState.RECORDING;
        }
    }

    public void stop() {
        if (state == RecordHelper.RecordState.IDLE) {
            return;
        }
        state = RecordHelper.RecordState.IDLE;
        File file = recordFile;
        recordFile = null;
        try {
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            file.createNewFile();
        } catch (IOException e) {
            return;
        }
        if (recordResultListener != null) {
            recordResultListener.onResult(file);
        }
    }
}
