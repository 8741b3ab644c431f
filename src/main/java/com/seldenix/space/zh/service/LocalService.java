/*
 * Runs a foreground service that keeps a notification posted and plays a bundled audio clip over
 * and over, restarting it from the player's completion callback. onCreate registers a broadcast
 * receiver for two control actions and promotes the service to the foreground with a notification
 * that opens the main screen. onStartCommand takes audio focus and builds and starts the player.
 * onDestroy unregisters the receiver and stops playback. The receiver and the audio focus listener
 * have empty bodies, so neither broadcasts nor focus changes affect playback.
 */
package com.seldenix.space.zh.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.seldenix.space.zh.ui.main.newmechanism.UserMainActivity;
import com.seldenix.space.zh3721.organization.R;

public class LocalService extends Service {

    /*播放音乐*/
    private MediaPlayer mMediaPlayer;

    public static final String CHANNEL_ID_STRING = "nyd001";
    /*接收播放控制广播*/
    private MyReceiver receiver = null;
    /*音频管理*/
    private AudioManager mAudioManager;
    /*当其他音频要播放时 会回调这个方法*/
    private AudioManager.OnAudioFocusChangeListener mAudioFocusChange = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
        }
    };

    public LocalService() {
    }

    /**
     * 开始播放
     */
    private void startPlayMusic() {
        // Guarded so a null player is skipped and a player that is already playing is not started
        // again.
        if (null != mMediaPlayer) {
            if (!mMediaPlayer.isPlaying())
                mMediaPlayer.start();
        }
    }

    /**
     * 停止播放
     */
    private void stopPlayMusic() {
        if (null != mMediaPlayer) {
            // After stop, the player must be prepared again before start can work, so this is
            // reached only from onDestroy.
            mMediaPlayer.stop();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (mAudioManager != null) {
            //当有其他音乐播放时回调mAudioFocusChange
            mAudioManager.requestAudioFocus(mAudioFocusChange, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
        // create loads the raw resource and returns a player that is already prepared, so start
        // can follow without a prepare call.
        mMediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.no_kill);
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                /*循环播放，不停回调*/
                startPlayMusic();
            }
        });
        // With looping off, each finish fires the completion listener above, and its start call
        // replays the clip, which is how playback repeats.
        mMediaPlayer.setLooping(false);
        startPlayMusic();
        // START_STICKY asks the system to recreate the service after it is killed and to call
        // onStartCommand again, possibly with a null intent.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * 接收后台播放或者关闭播放广播
     */
    public static class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 实例化广播
        receiver = new MyReceiver();
        IntentFilter filter = new IntentFilter();
        // 后台播放控制
        filter.addAction("start_track_service");
        filter.addAction("stop_track_service");
        // Registered here and released in onDestroy. The two calls must stay paired, because
        // unregisterReceiver throws for a receiver that is not registered.
        registerReceiver(receiver, filter);

        /*点击通知跳转到主页面*/
        Intent notificationIntent = new Intent(this, UserMainActivity.class);
        /*点击后的通知*/
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);

        /*创建通知栏*/
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder;
        // NotificationChannel exists only from API 26, so older versions build the notification
        // without a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //渠道id - 包的全路径
            String channelid = "com.seldenix.space.zh3721.organization";
            NotificationChannel channel = new NotificationChannel(channelid, "LEFTBAR", NotificationManager.IMPORTANCE_HIGH);
            //显示渠道的指示灯
            channel.enableLights(true);
            //显示徽章
            channel.setShowBadge(true);
            //控制锁屏可视性
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(channel);

            builder = new NotificationCompat.Builder(this).setChannelId(channelid);
        } else {
            builder = new NotificationCompat.Builder(this);
        }
        //标题
        builder.setContentTitle("转换商城机构版").setContentText("转换商城机构版")
                //通知生成的时间，会在通知信息里显示
                .setWhen(System.currentTimeMillis()).setSmallIcon(R.mipmap.ic_launcher_org)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher_org))
                //设置PendingIntent
                .setContentIntent(pendingIntent).build();
        //前台服务
        Notification notification = builder.build();
        // Promotes the service using notification id 1. The id passed to startForeground must not
        // be zero.
        startForeground(1, notification);
    }

    /**
     * 停止后台服务
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
        stopPlayMusic();
    }
}
