/*
 * Lists recordings, and lets any row play its audio through one MediaPlayer shared by the whole
 * adapter. A play click in the idle state stores that row's item and its button, seek bar and time
 * labels in adapter fields, then calls playUrl, which loads the audio asynchronously and starts a
 * 200 ms Timer. onPrepared starts playback, and each timer tick posts to a Handler that moves the
 * stored seek bar and labels. pause, start, the completion callback and the seek listener all act
 * on those same stored views, so only one row shows live progress at a time. The owner calls
 * release to stop the timer and free the player.
 */
package com.seldenix.space.zh.adapter.bd;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.bean.bd.StoreSaleAudioBean;
import com.seldenix.space.zh.utils.DateUtils;
import com.seldenix.space.zh3721.organization.R;

import java.io.IOException;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 我的录音
 */
public class MyRecordingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {

    private  final Context mContext;
    private  final List<StoreSaleAudioBean> myRecordingBeanList;
    private  final MyRecordingOnClickLister myRecordingOnClickLister;
    /**
     * Fixed for the adapter's life: true shows the upload row and hides the status label on every
     * item, false does the reverse.
     */
    private  final boolean mIsShowUpFile;
    /**
     * The item last started from a play button; binding compares its audio id to reattach the
     * shared view fields when that item's row is rebound.
     */
    private StoreSaleAudioBean mStoreSaleAudioBean;
    /**
     * Null after release(); a play click then creates a new one.
     */
    public MediaPlayer mediaPlayer;//音频播放
    /**
     * Created lazily in playUrl and cancelled and nulled together in release().
     */
    private Timer mTimer = null;
    TimerTask mTimerTask = null;

    //音频播放时间
    private SeekBar skbProgress;
    /**
     * Views of the row last started; written by the play branch and by rebinding that item, then
     * read by pause, start, onPrepared, onCompletion and the progress handler.
     */
    private ImageView imgStatPay;
    private TextView txtCurrentTime;
    private TextView txtTtotalTime;
    /**
     * True from pause() until start() or a row-header stop, so a play click resumes the loaded
     * audio instead of reloading it.
     */
    private boolean mIsPause;
    /**
     * False from each playUrl or stop until onPrepared, while the duration is unknown; seek-bar
     * drags are ignored in that window.
     */
    private boolean mIsPrepared;

    public MyRecordingAdapter(Context mContext, List<StoreSaleAudioBean> myRecordingBeanList, MyRecordingOnClickLister myRecordingOnClickLister,boolean isShowUpFile) {
        this.mContext = mContext;
        this.myRecordingBeanList = myRecordingBeanList;
        this.myRecordingOnClickLister = myRecordingOnClickLister;
        this.mIsShowUpFile = isShowUpFile;
        initMediaPlayer();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_list_item_common_my_recording, parent, false);
        return new MyRecordingAdapter.MyRecordingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
      MyRecordingViewHolder mMyRecordingViewHolder = (MyRecordingViewHolder) holder;
      //每次进来关闭全部背景
        mMyRecordingViewHolder.imgShow.setVisibility(View.GONE);
        mMyRecordingViewHolder.txtCurrentTime.setText(DateUtils.getGenerateTime(0));
        mMyRecordingViewHolder.txtTtotalTime.setText(DateUtils.getGenerateTime(0));
        mMyRecordingViewHolder.skbProgress.setProgress(0);
        mMyRecordingViewHolder.skbProgress.setSecondaryProgress(0);
        mMyRecordingViewHolder.imgStatPay.setImageResource(R.drawable.jz_click_play_selector);
        final StoreSaleAudioBean mStoreSaleAudioBean = myRecordingBeanList.get(position);
        if (mIsShowUpFile){
            mMyRecordingViewHolder.llUpFile.setVisibility(View.VISIBLE);
            mMyRecordingViewHolder.txtStatue.setVisibility(View.GONE);
        }else {
            mMyRecordingViewHolder.txtStatue.setVisibility(View.VISIBLE);
            mMyRecordingViewHolder.llUpFile.setVisibility(View.GONE);
        }
        //去上传文件
        mMyRecordingViewHolder.txtUpFile.setOnClickListener(v -> myRecordingOnClickLister.onUpLoadFile(position));
        // Matches by audio id rather than position, so if the playing item lands in a different
        // holder the shared fields follow it and its icon reflects the player's live state.
        if(this.mStoreSaleAudioBean !=null){
          if(this.mStoreSaleAudioBean.getAudioId().equals(mStoreSaleAudioBean.getAudioId())){
              imgStatPay=mMyRecordingViewHolder.imgStatPay;
              skbProgress=mMyRecordingViewHolder.skbProgress;
              txtCurrentTime=mMyRecordingViewHolder.txtCurrentTime;
              txtTtotalTime=mMyRecordingViewHolder.txtTtotalTime;
            if (mediaPlayer!=null&&mediaPlayer.isPlaying()){
                mMyRecordingViewHolder.imgStatPay.setImageResource(R.drawable.jz_click_pause_selector);
            }else {
                mMyRecordingViewHolder.imgStatPay.setImageResource(R.drawable.jz_click_play_selector);
            }
          }
        }
        //是否已经关联
        if(mStoreSaleAudioBean.getIsRelated()==0){
            mMyRecordingViewHolder.txtStatue.setBackgroundResource(R.mipmap.icon_corner_gray);
            mMyRecordingViewHolder.txtStatue.setText("未关联");
        }else {
            mMyRecordingViewHolder.txtStatue.setBackgroundResource(R.mipmap.icon_corner_reds);
            mMyRecordingViewHolder.txtStatue.setText("已关联");
        }
        mMyRecordingViewHolder.txtTitle.setText(mStoreSaleAudioBean.getTitle());
        mMyRecordingViewHolder.txtCreateTime.setText(mStoreSaleAudioBean.getCreateDate());
        mMyRecordingViewHolder.txtTime.setText(DateUtils.getGenerateTime(mStoreSaleAudioBean.getAudioDuration()));
        // The raw value only gets a unit suffix, e.g. 512 becomes "512 KB"; nothing is converted.
        String fileSize = mStoreSaleAudioBean.getAudioSize()+" KB";
        mMyRecordingViewHolder.txtSize.setText(fileSize);
        //停止播放并回调点击
        mMyRecordingViewHolder.llShow.setOnClickListener(v -> {
            // Both flags are cleared after stop, so the next play click takes the load branch and
            // playUrl's reset makes the stopped player usable again.
            if (mediaPlayer!=null&&(mediaPlayer.isPlaying()||mIsPause)){
                mediaPlayer.stop();
                mIsPause=false;
                mIsPrepared=false;
            }
            myRecordingOnClickLister.onClick(position);
        });

        // The playback panel shows only for items whose isChoose is true.
        if (myRecordingBeanList.get(position).isChoose()){
            mMyRecordingViewHolder.llPayShow.setVisibility(View.VISIBLE);
        }else {
            mMyRecordingViewHolder.llPayShow.setVisibility(View.GONE);
        }
        //音频开始播放
        mMyRecordingViewHolder.imgStatPay.setOnClickListener(v -> {

            if (mediaPlayer == null) {
                 initMediaPlayer();
             }
            // Three cases: playing pauses, paused resumes, anything else binds this item and its
            // views and loads its audio.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) { //如果在播放
                mMyRecordingViewHolder.imgStatPay.setImageResource(R.drawable.jz_click_play_selector);
                pause();
            }else if (mediaPlayer != null&&mIsPause){
                mMyRecordingViewHolder.imgStatPay.setImageResource(R.drawable.jz_click_pause_selector);
                start();
            }else {
                this.mStoreSaleAudioBean = mStoreSaleAudioBean;
                this.imgStatPay=mMyRecordingViewHolder.imgStatPay;
                this.skbProgress=mMyRecordingViewHolder.skbProgress;
                this.txtCurrentTime=mMyRecordingViewHolder.txtCurrentTime;
                this.txtTtotalTime=mMyRecordingViewHolder.txtTtotalTime;
                playUrl(this.mStoreSaleAudioBean.getAudioPath());

                //播放进度
                mMyRecordingViewHolder.skbProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    }
                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                        if (!mIsPrepared) return;
                        // Pausing holds the audio still while the thumb is dragged; the timer also
                        // skips updates while the bar is pressed.
                        pause();
                    }
                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        if (!mIsPrepared) return;
                        // Maps the thumb to milliseconds: progress 50 of max 100 on a 200000 ms
                        // track gives 50 * 200000 / 100 = 100000.
                        int pose = seekBar.getProgress() * mediaPlayer.getDuration() / seekBar.getMax();
                        mediaPlayer.seekTo(pose);
                        start();
                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        return myRecordingBeanList.size();
    }


    /**
     * Looks up every row view once, so binding only sets values.
     */
    static class MyRecordingViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout llShow;
        private final TextView txtStatue;
        private final ImageView imgShow;
        private final TextView txtTitle;
        private final TextView txtCreateTime;
        private final TextView txtTime;
        private final TextView txtSize;
        private final ImageView imgStatPay;
        private final SeekBar skbProgress;
        private final TextView txtCurrentTime;
        private final TextView txtTtotalTime;
        private final LinearLayout llPayShow;
        private final TextView txtUpFile;
        private final LinearLayout llUpFile;


        public MyRecordingViewHolder(@NonNull View convertView) {
            super(convertView);
            llShow = convertView.findViewById(R.id.ll_list_item_choose_my_recording_show);
            txtStatue = convertView.findViewById(R.id.txt_list_item_choose_my_reocder_statue);
            imgShow = convertView.findViewById(R.id.img_list_item_choose_my_recording_show);
            txtTitle = convertView.findViewById(R.id.txt_list_item_choose_my_reocder_ttile);
            txtCreateTime = convertView.findViewById(R.id.txt_list_item_choose_my_reocder_create);
            txtTime = convertView.findViewById(R.id.txt_list_item_choose_my_reocder_time);
            txtSize = convertView.findViewById(R.id.txt_list_item_choose_my_reocder_size);
            imgStatPay = convertView.findViewById(R.id.img_bar_list_item_start);
            skbProgress = convertView.findViewById(R.id.seek_bar_list_item_bottom_seek_progress);
            txtCurrentTime = convertView.findViewById(R.id.txt_bar_list_item_current);
            txtTtotalTime = convertView.findViewById(R.id.txt_bar_list_item_total);
            llPayShow = convertView.findViewById(R.id.ll_list_item_common_payt);
            txtUpFile = convertView.findViewById(R.id.txt_list_item_choose_my_reocder_up_file);
            llUpFile = convertView.findViewById(R.id.ll_list_item_choose_my_reocder_up_file);
        }
    }

    //初始化音频播放
    private void initMediaPlayer() {
        // All three callbacks come back to this adapter, which is why it implements the listener
        // interfaces.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
    }

    //开始播放
    private void playUrl(String videoUrl) {
        try {
            mIsPrepared = false;
            mediaPlayer.reset();
            mediaPlayer.setDataSource(videoUrl);//设置播放路径
            mediaPlayer.prepareAsync();//异步准备
            if (mTimer == null) {
                mTimer = new Timer();
            }
            if (mTimerTask == null) {
                mTimerTask = new TimerTask() {
                    @Override
                    public void run() {
                        if (mediaPlayer == null) return;
                        // Posts only while playing and not while the thumb is held, so a drag is
                        // not overwritten. The Timer runs on its own thread, so view updates go
                        // through the Handler.
                        if (mediaPlayer.isPlaying() && !skbProgress.isPressed()) {
                            handleProgress.sendEmptyMessage(0);
                        }
                    }
                };
            }
            mTimer.schedule(mTimerTask, 0, 200);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Built with the adapter, so it runs on the looper of the thread that constructed it.
     */
    private final Handler handleProgress = new Handler() {
        public void handleMessage(Message msg) {
            if (mediaPlayer == null) return;
            int position = mediaPlayer.getCurrentPosition();
            int duration = mediaPlayer.getDuration();

            if (msg.what ==0) {
                // The duration check avoids a division by zero before preparation. The long cast
                // keeps the product from overflowing, e.g. max 100, position 30000 and duration
                // 120000 give 25.
                if (duration > 0) {
                    long pos = skbProgress.getMax() * (long) position / duration;
                    skbProgress.setProgress((int) pos);
                }
            }
            // Milliseconds become whole seconds for the formatter, e.g. 65400 becomes 65.
            txtCurrentTime.setText(DateUtils.getGenerateTime(position/1000) );
            txtTtotalTime.setText(DateUtils.getGenerateTime(duration/1000) );
        }
    };

    /**
     * mediaPlayer 暂停
     */
    public void pause() {
        // A second pause is a no-op, so the flag and icon stay consistent.
        if(mIsPause){
            return;
        }
        mediaPlayer.pause();
        mIsPause=true;
        if (imgStatPay!=null){
            imgStatPay.setImageResource(R.drawable.jz_click_play_selector);
        }
    }

    /**
     * mediaPlayer 开始播放
     */
    public void start() {
        mediaPlayer.start();
        mIsPause=false;
        if (imgStatPay!=null){
            imgStatPay.setImageResource(R.drawable.jz_click_pause_selector);
        }
    }

    /**
     * 停止
     */
    public void release(){

        // The timer is stopped before the player is freed; the task also returns early once the
        // player is null.
        if (mTimer != null) {
            mTimer.cancel();
            mTimerTask.cancel();
            mTimer = null;
            mTimerTask = null;
        }

        if(mediaPlayer!=null){
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer  = null;
        }

    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {

    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // The bar is filled to its end and the play icon restored. mIsPause stays false, so the
        // next click reloads the audio from the start.
        skbProgress.setProgress(skbProgress.getMax());
        imgStatPay.setImageResource(R.drawable.jz_click_play_selector);
        txtCurrentTime.setText(DateUtils.getGenerateTime(mp.getCurrentPosition()/1000) );
        txtTtotalTime.setText(DateUtils.getGenerateTime(mp.getDuration()/1000) );
    }


    @Override
    public void onPrepared(MediaPlayer mp) {
        mIsPrepared = true;
        // Playback begins as soon as preparation ends, with no further click.
        mp.start();//准备好就开始播放
        if (imgStatPay!=null){
            imgStatPay.setImageResource(R.drawable.jz_click_pause_selector);
        }
    }

  /**
   * The host gets the adapter positions captured at bind time.
   */
  public interface MyRecordingOnClickLister{
        void onClick(int position);
        void onUpLoadFile(int positon);
  }
}
