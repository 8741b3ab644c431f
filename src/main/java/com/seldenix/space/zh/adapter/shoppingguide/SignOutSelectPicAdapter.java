/*
 * Shows sign-out pictures in which entries of type SELECT_PIC show a chosen image and entries of
 * type SELECT_DEFALUT act as an add button. Adding pictures is left to the caller through addImg;
 * the adapter only removes picture entries, when their remove area is tapped. getSignOutPicUrls
 * joins the URLs of picture entries and skips add entries. The optional limitMax blocks addImg
 * once the list is too long, and hideDeleteBtn hides each picture's delete view.
 */
package com.seldenix.space.zh.adapter.shoppingguide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.seldenix.space.zh.bean.shoppingguide.SignOutPicBean;
import com.seldenix.space.zh.utils.ToastManage;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

public class SignOutSelectPicAdapter extends RecyclerView.Adapter {

    private static final int SELECT_PIC = 0;//选取的照片
    private static final int SELECT_DEFALUT = 1;//选取默认的处理

    private Context mContext;
    private List<SignOutPicBean> mList;
    /**
     * Public as well as set through setOnItemClickListener; each tap checks it for null before
     * use.
     */
    public OnItemClickListener onItemClickListener;

    /**
     * Any value of 0 or less, including this default, means no limit in the add-button check.
     */
    private int limitMax = -1;

    /**
     * Read at bind time, so a change reaches rows already shown only after a notify call.
     */
    private boolean hideDelete;
    public void setLimitMax(int limitMax) {
        this.limitMax = limitMax;
    }

    public void hideDeleteBtn(boolean hide) {
        this.hideDelete = hide;
    }


    //拿到type
    @Override
    public int getItemViewType(int position) {
        SignOutPicBean bean = mList.get(position);
        int type = bean.getType();

        // Any type other than SELECT_DEFALUT counts as a picture row here, so onCreateViewHolder
        // only gets one of its two types.
        if (type == SELECT_DEFALUT) {
            return SELECT_DEFALUT;
        } else {
            return SELECT_PIC;
        }

    }

    /**
     * Example: entries [pic a, pic b, add] give "a,b," with the trailing comma kept; a null or
     * empty list, or one holding only add entries, gives an empty string. Here only a type exactly
     * equal to SELECT_PIC counts.
     */
    public String getSignOutPicUrls() {
        String url;
        String bitmapUrl = "";
        if (mList != null && mList.size() > 0) {
            for (SignOutPicBean bean : mList) {
                int type = bean.getType();
                url = bean.getUrl();
                if (type == SELECT_PIC) {
                    bitmapUrl = bitmapUrl + url + ",";
                }
            }
        }
        return bitmapUrl;
    }

    public SignOutSelectPicAdapter(Context context, List<SignOutPicBean> list) {
        mContext = context;
        mList = list;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == SELECT_DEFALUT) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_sign_out_select_default_pic, parent, false);
            return new SelectDefaultPicViewHolder(view);
        } else if (viewType == SELECT_PIC) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_sign_out_select_pic, parent, false);
            return new SelectPicViewHolder(view);
        }
        // Not reached for values from getItemViewType, which returns only the two types above.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SignOutPicBean item = mList.get(position);
        int type = item.getType();

        if (type == SELECT_DEFALUT) {
            SelectDefaultPicViewHolder defaultPicViewHolder = (SelectDefaultPicViewHolder) holder;
            defaultPicViewHolder.imgSiginOutPicImg.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    // The size includes the add entry itself: with limitMax 3, [pic, pic, pic,
                    // add] has size 4 > 3 and the toast shows, while [pic, pic, add] has size 3
                    // and addImg fires.
                    if (limitMax > 0 && mList.size() > limitMax) {
                        ToastManage.s(mContext, "最多上传3个图片");
                    } else {
                        onItemClickListener.addImg();
                    }
                }
            });

        } else if (type == SELECT_PIC) {
            SelectPicViewHolder picViewHolder = (SelectPicViewHolder) holder;
            String url = item.getUrl();
            // Loaded on every bind, so a recycled view does not keep the previous row's picture.
            Glide.with(mContext).load(url).into(picViewHolder.ivSelectPic);
            picViewHolder.ivSelectPic.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.seeBigPic(url, picViewHolder.ivSelectPic);
                }
            });
            // Set on every bind, so recycled rows follow the current hideDelete value.
            picViewHolder.rlBankTransferDeleteImg.setVisibility(hideDelete ? View.GONE : View.VISIBLE);
            picViewHolder.layoutShowReturnImg.setOnClickListener(v -> {
                // Removes by the position captured at this bind; notifyDataSetChanged rebinds
                // every row, so each listener gets its new index before the next tap.
                mList.remove(position);
                notifyDataSetChanged();
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * seeBigPic gets the picture URL and the tapped image view; addImg fires only while the list
     * is within limitMax.
     */
    public interface OnItemClickListener {
        void addImg();
        void deletePic();

        void seeBigPic(String url,ImageView imgview);
    }

    /**
     * Fields are package-private so that the binding class in this package can assign them.
     */
    public class SelectPicViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_select_pic)
        ImageView ivSelectPic;
        @BindView(R.id.rl_bank_transfer_delete_img)
        RelativeLayout rlBankTransferDeleteImg;
        @BindView(R.id.layout_show_return_img)
        RelativeLayout layoutShowReturnImg;
        public SelectPicViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class SelectDefaultPicViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_sigin_out_pic_img)
        ImageView imgSiginOutPicImg;

        public SelectDefaultPicViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
