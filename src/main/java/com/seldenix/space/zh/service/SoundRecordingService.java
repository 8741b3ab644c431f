/*
 * Records audio in the background under broadcast control. onCreate sets the recorder to MP3
 * output in a Record folder under the app's external files directory and registers a non-exported
 * receiver. Each command broadcast carries a CMD_TAG code, which is stored in the static status
 * and dispatched to start, pause, resume or stop; each of these acts only when the recorder is in
 * a matching state. Timer ticks and recorder results both go out on one result action and are told
 * apart by SOUND_RECODER_TYPE.
 */
package com.seldenix.space.zh.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.IBinder;

import androidx.core.content.ContextCompat;

import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class SoundRecordingService extends Service {

    //service接收录音控制广播的Action
    public static final String SERVICER_BORCAT_ACTION = "com.seldenix.space.zh.service.SoundRecordingReceiver";
    //开始
    public static final int RECORDING_START = 8;
    //暂停
    public static final int RECORDING_PAUSE = 9;
    //恢复
    public static final int RECORDING_RESUME = 10;
    //停止
    public static final int RECORDING_STOP = 11;
    //广播计时时间TAG
    public static final String SOUND_RECODER_TIMES = "SOUND_RECODER_TIMES";
    //广播类型TAG
    public static final String SOUND_RECODER_TYPE = "SOUND_RECODER_TYPE";
    /**
     * Type 0 marks a timer tick carrying the running count, and type 1 marks a result carrying a
     * file path.
     */
    public static final int SOUND_RECODER_TYPE_0 = 0;
    public static final int SOUND_RECODER_TYPE_1 = 1;
    public static final String CMD_TAG = "CMD_TAG";
    public static final String RECORDING_RESULT = "RECORDING_RESULT";
    private SoundRecordingReceiver mSoundRecordingReceiver;
    /**
     * 当前录音状态
     */
    public static int currentRecordStatue = -1;

    /**
     * 录音管理类
     */
    private final RecordManager recordManager = RecordManager.getInstance();
    /**
     * 计时时间
     */
    private int mTimes = 0;
    /**
     * 计时器
     */
    private Timer mTimer;

    @Override
    public void onCreate() {
        super.onCreate();
        initRecoder();
        resigerSoundRecordingReceiver();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 录音设置
     */
    private void initRecoder() {
        recordManager.init((SwapSpaceApplication) SwapSpaceApplication.getContext(), false);
        recordManager.changeFormat(RecordConfig.RecordFormat.MP3);
        RecordManager.getInstance().changeRecordDir(String.format(Locale.getDefault(), "%s/Record/", getExternalFilesDir(null).getAbsolutePath()));
        // The result listener sends the path of the result file as a type 1 broadcast.
        recordManager.setRecordResultListener(result -> {
            Intent intent = new Intent();
            intent.setAction("com.seldenix.space.zh.ui.main.bd.SoundRecordingResultReceiver");
            // setPackage limits delivery to receivers inside this app.
            intent.setPackage(getPackageName());
            Bundle bundle = new Bundle();
            bundle.putInt(SOUND_RECODER_TYPE, SOUND_RECODER_TYPE_1);
            bundle.putString(RECORDING_RESULT, result.getPath());
            intent.putExtras(bundle);
            sendBroadcast(intent);
        });
    }

    /**
     * 注册service的广播接收器
     */
    private void resigerSoundRecordingReceiver() {
        //注册广播
        mSoundRecordingReceiver = new SoundRecordingReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(SERVICER_BORCAT_ACTION);
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering command broadcasts to this
        // receiver.
        registerReceiver(mSoundRecordingReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    private class SoundRecordingReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The status is overwritten before dispatch, even when the recorder state then causes
            // the command to be ignored. A missing CMD_TAG stores -1 and triggers nothing.
            currentRecordStatue = intent.getExtras().getInt(CMD_TAG, -1);
            if (currentRecordStatue == RECORDING_START) {
                start();
            } else if (currentRecordStatue == RECORDING_PAUSE) {
                pause();
            } else if (currentRecordStatue == RECORDING_RESUME) {
                resume();
            } else if (currentRecordStatue == RECORDING_STOP) {
                stop();
            }
        }
    }

    /**
     * 停止录音
     */
    private void stop() {
        stopTimer();
        currentRecordStatue = -1;
        // Only a recorder in RECORDING or PAUSE is stopped, but the timer and the status are reset
        // in every case.
        if (recordManager.getState() == RecordHelper.RecordState.RECORDING ||
                recordManager.getState() == RecordHelper.RecordState.PAUSE) {
            recordManager.stop();
        }
    }

    /**
     * 开始录音
     */
    private void start() {
        // Only an idle recorder starts, so a repeated start command neither restarts the recording
        // nor creates a second timer.
        if (recordManager.getState() == RecordHelper.RecordState.IDLE) {
            recordManager.start();
            startTimer();
        }
    }

    /**
     * 恢复录音
     */
    private void resume() {
        // The timer keeps running through a pause and only skips counting while the status equals
        // PAUSE, so resume needs no timer call.
        if (recordManager.getState() == RecordHelper.RecordState.PAUSE) {
            recordManager.resume();
        }
    }

    /**
     * 暂停录音
     */
    private void pause() {
        if (recordManager.getState() == RecordHelper.RecordState.RECORDING) {
            recordManager.pause();
        }
    }

    /**
     * 开始计时
     */
    private void startTimer() {
        // The null check keeps a single timer, and stopTimer sets the field back to null so the
        // next start can create a new one.
        if (mTimer == null) {
            mTimer = new Timer();
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Reads the static status from the timer thread. While the status is
                    // RECORDING_PAUSE, the tick is skipped and nothing is broadcast.
                    if (currentRecordStatue == RECORDING_PAUSE) return; //暂停状态
                    // With delay 0 and period 1000, the first run sends 1 immediately, then 2
                    // about a second later, then 3 after two seconds.
                    mTimes++;
                    Intent intent = new Intent();
                    intent.setAction("com.seldenix.space.zh.ui.main.bd.SoundRecordingResultReceiver");
                    intent.setPackage(getPackageName());
                    Bundle bundle = new Bundle();
                    bundle.putInt(SOUND_RECODER_TYPE, SOUND_RECODER_TYPE_0);
                    bundle.putInt(SOUND_RECODER_TIMES, mTimes);
                    intent.putExtras(bundle);
                    sendBroadcast(intent);
                }
            }, 0, 1000);
        }
    }

    /**
     * 停止计时
     */
    private void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            // The count resets together with the timer, so each new recording counts from 1 again.
            mTimes = 0;
            mTimer = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // stop ends any active recording and also cancels the timer before the receiver is
        // released.
        stop();
        stopTimer();
        if (mSoundRecordingReceiver != null){
            unregisterReceiver(mSoundRecordingReceiver);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
