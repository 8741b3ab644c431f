/*
 * Records a short video with a CameraKit view and, once recording stops, moves the file to a path
 * the caller supplies and returns that path as the result. Tapping the capture image toggles
 * between starting and stopping. A Timer ticks once a second into a Handler that shows the elapsed
 * time on the main thread. The library's onVideo callback renames the recorded file off the main
 * thread and finishes with RESULT_VIDEO, carrying the new path as intent data. mIshow is the
 * shared recording flag that the capture, exit and pause paths check before stopping.
 */
package com.seldenix.space.zh.ui.main.driver;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.utils.DateUtils;
import com.seldenix.space.zh3721.organization.R;
import com.wonderkiln.camerakit.CameraKitError;
import com.wonderkiln.camerakit.CameraKitEvent;
import com.wonderkiln.camerakit.CameraKitEventListener;
import com.wonderkiln.camerakit.CameraKitImage;
import com.wonderkiln.camerakit.CameraKitVideo;
import com.wonderkiln.camerakit.CameraView;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 录制短视频并保存到传入的路径,返回保存后的地址
 */
public class CameraKitVideoActivity extends NormalActivity {
    private CameraView cameraView;
    private Timer mTimer;
    /**
     * Counts the seconds shown so far; stopTimer resets it to 0.
     */
    private int mTimes = 0;
    private TextView mTxtTime;
    private ImageView imgTake;
    /**
     * True while a recording is in progress. It guards stopViode and the exit button so stopVideo
     * is only called during a capture.
     */
    private boolean mIshow;
    /**
     * Result code passed to setResult when the moved file's path is returned.
     */
    public static final int RESULT_VIDEO = 291;
    /**
     * Intent extra that holds the destination path for the recorded file.
     */
    public static final String TAG_FILE = "TAG_FILE";

    /**
     * Created while the activity is constructed on the main thread, so timer messages are handled
     * on that thread.
     */
    private MyHandler myHandler = new MyHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camerakit_video);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        showIvMenuHasBack(true, false, "录像", R.color.base_theme_color);
        setIvLeftMenuIcon();
        setNavBarColor(getWindow());
        setStatusBarColor(this, R.color.base_theme_color);
        setToolbarColor(R.color.base_theme_color);
        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        getTvTitle().setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));
        cameraView = findViewById(R.id.camera_camerakit_video);
        findViewById(R.id.txt_carmerakit_video_out).setOnClickListener(v -> {
            if (mIshow) {
                cameraView.stopVideo();
            }
            finish();
        });
        // Read once here and captured by the onVideo listener as the rename target, so the intent
        // must carry extras with TAG_FILE.
        String address = getIntent().getExtras().getString(TAG_FILE);
        imgTake = findViewById(R.id.img_carmerakit_video_show);
        mTxtTime = findViewById(R.id.txt_carmerakit);
        // 5 * 2 * 1024 * 1024 gives a bit rate of 10,485,760.
        cameraView.setVideoBitRate(5 * 2 * 1024 * 1024);
        cameraView.setVideoQuality(2);
        // The first tap starts the capture, switches the time label to the red background and the
        // icon to its recording state, and starts the timer. The next tap goes through stopViode.
        imgTake.setOnClickListener(v -> {
            if (!mIshow) {
                cameraView.captureVideo();
                mTxtTime.setBackgroundResource(R.drawable.common_btn_red_big);
                imgTake.setImageResource(R.mipmap.icon_taken_show_on);
                mIshow = true;
                startTimer();
            } else {
                stopViode();
            }
        });
        cameraView.addCameraKitListener(new CameraKitEventListener() {
            @Override
            public void onEvent(CameraKitEvent event) {
            }

            @Override
            public void onError(CameraKitError error) {
            }

            @Override
            public void onImage(CameraKitImage image) {
            }

            @Override
            public void onVideo(CameraKitVideo video) {
                Observable.create((ObservableOnSubscribe<String>) emitter -> {
                    // The move runs on an io thread; if it fails, onError goes to the subscriber's
                    // error handler, which leaves the activity open.
                    if (renameToFile(video.getVideoFile().getAbsolutePath(), address)) {
                        emitter.onNext(address);
                    } else {
                        emitter.onError(new Throwable());
                    }
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(file -> {
                            setResult(RESULT_VIDEO, getIntent().setData(Uri.parse(file)));
                            finish();
                        }, throwable -> {
                        });
            }
        });
    }

    /**
     * Returns false instead of throwing when an exception occurs. File.renameTo itself also
     * returns false when the move cannot be done, such as across file systems.
     */
    public static boolean renameToFile(String source, String target) {
        try {
            File file = new File(source);
            return file.renameTo(new File(target));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 停止录像,并改变状态
     */
    private void stopViode() {
        // The early return means repeated calls do nothing, which matters because onPause calls
        // this even when nothing is recording.
        if (!mIshow) {
            return;
        }
        mTxtTime.setBackgroundResource(R.drawable.common_btn_green_big);
        cameraView.stopVideo();
        imgTake.setImageResource(R.mipmap.icon_taken_show);
        mIshow = false;
        // stopTimer also resets mTimes, so the next recording counts from zero.
        stopTimer();
    }

    /**
     * 定时器开启
     */
    private void startTimer() {
        // Fires at once and then every 1000 ms. The task runs on the Timer's own thread, so it
        // only posts message 1 to myHandler and does not touch views.
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                myHandler.sendMessage(message);
            }
        }, 0, 1000);
    }

    /**
     * 暂停定时
     */
    private void pausTimer() {
        // Saves the count across stopTimer, which would zero it, so a later startTimer continues
        // from the saved value.
        int temp = mTimes;
        stopTimer();
        mTimes = temp;
    }

    /**
     * 停止定时
     */
    private void stopTimer() {
        // The null check lets this run when no timer exists, as happens in onDestroy after
        // stopViode has already stopped it.
        if (null != mTimer) {
            mTimer.cancel();
            mTimes = 0;
            mTimer = null;
        }
    }

    //为防止内存泄漏，采用弱引用
    private static class MyHandler extends Handler {
        /**
         * The activity is held weakly so it can be collected while messages are still queued.
         * handleMessage drops messages once it is gone.
         */
        private WeakReference<CameraKitVideoActivity> sureActivityWeakReference;

        private MyHandler(CameraKitVideoActivity sureActivity) {
            sureActivityWeakReference = new WeakReference<>(sureActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (sureActivityWeakReference.get() == null) {
                return;
            }
            CameraKitVideoActivity activity = sureActivityWeakReference.get();
            if (activity.mTxtTime == null) {
                return;
            }
            switch (msg.what) {
                case 1:
                    // The post-increment shows the count before the tick. The first message, sent
                    // at time 0, shows 0, the next shows 1, and so on.
                    int temp = activity.mTimes++;
                    activity.mTxtTime.setText(DateUtils.getGenerateTime(temp));
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        cameraView.start();
    }

    @Override
    protected void onPause() {
        // Any active recording and its timer are stopped before the camera view itself is stopped.
        stopViode();
        cameraView.stop();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer if it is still set when the activity is destroyed.
        stopTimer();
    }

    /**
     * Empty hooks required by NormalActivity; this screen has no right menu, save or cancel
     * action.
     */
    @Override
    public void rightMenu() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void backFinish() {
        finish();
    }
}
