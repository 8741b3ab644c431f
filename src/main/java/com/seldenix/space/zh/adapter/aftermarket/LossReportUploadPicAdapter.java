/*
 * Drives a picture grid for a loss report whose list mixes picture entries (bean type 1) and an
 * add tile (bean type 0), each mapped to its own row layout. addItems inserts just before the last
 * entry, so the add tile is expected to stay last and the list must already hold it. Taps on the
 * add tile, a picture or its delete icon go to the OnItemClickAddPicListener set through
 * setOnItemClickListener; the adapter itself never adds or removes on a tap. The caller and
 * adapter share one list, exposed through getDatas, and both addItems and removeItems refresh
 * every row after changing it.
 */
package com.seldenix.space.zh.adapter.aftermarket;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.seldenix.space.zh.bean.aftermarket.LossReportUploadPicBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class LossReportUploadPicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<LossReportUploadPicBean> mList;

    /**
     * View type for bean type 0, the add tile.
     */
    private final int ITEM_ADD = 1;
    /**
     * View type for bean type 1, a picture entry.
     */
    private final int ITEM_NORMAL = 2;

    private OnItemClickAddPicListener mOnItemClickAddPicListener;

    public LossReportUploadPicAdapter(Context context, List<LossReportUploadPicBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getItemViewType(int position) {
        // Translates the bean's type into a view type, e.g. type 0 gives ITEM_ADD and type 1 gives
        // ITEM_NORMAL.
        int type = mList.get(position).getType();
        switch (type) {
            case 0:
                return ITEM_ADD;
            case 1:
                return ITEM_NORMAL;
            default:
                return -1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Picks the row layout from the view type chosen in getItemViewType.
        if (viewType == ITEM_ADD) {
            return new PosAgreementAddViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_loss_report_add_pic, parent, false));
        } else if (viewType == ITEM_NORMAL) {
            return new PosAgreementViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_loss_report_pic, parent, false));
        }
        return null;
    }

    //增加图片
    public void addItems(LossReportUploadPicBean bean) {
        // Inserts at size minus one, e.g. [picA, add] becomes [picA, picB, add]; on an empty list
        // nothing is inserted.
        if (null != mList && mList.size() > 0) {
            this.mList.add(mList.size() - 1, bean);
            // A full refresh rebinds every row, so the positions captured by the click listeners
            // match the new list.
            notifyDataSetChanged();
        }
    }

    //删除图片
    public void removeItems(int position) {
        if (null != mList && mList.size() > 0) {
            // A position at or beyond the list size is ignored.
            if (position < mList.size()) {
                // After removal the full refresh rebinds all rows so later items' delete positions
                // shift down by one.
                this.mList.remove(position);
                notifyDataSetChanged();
            }
        }
    }

    public List<LossReportUploadPicBean> getDatas() {
        // Returns the live list, not a copy, so edits through it need a notify call to show.
        return mList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof PosAgreementViewHolder) {
            // Shows the default icon while loading and on a failed load, and fits the whole
            // picture inside the view.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.default_icon)
                    .error(R.mipmap.default_icon)
                    .priority(Priority.HIGH)
                    .fitCenter();
            PosAgreementViewHolder myholder = (PosAgreementViewHolder) holder;
            //图片url
            String pic = mList.get(position).getPic();
            // An empty URL skips the Glide load entirely.
            if (!StringUtils.isEmpty(pic)) {
                Glide.with(mContext).load(pic).apply(options).into(myholder.ivAgreement);
            }
            // The delete tap passes the bound position, which the listener can hand to
            // removeItems.
            myholder.ivAgreementDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mOnItemClickAddPicListener) {
                        mOnItemClickAddPicListener.deletePic(position);
                    }
                }
            });
            //查看图片
            myholder.ivAgreement.setOnClickListener(view -> {
                // Passes the picture URL together with the tapped ImageView to the listener.
                if (null != mOnItemClickAddPicListener) {
                    mOnItemClickAddPicListener.seePic(pic, myholder.ivAgreement);
                }
            });
        } else if (holder instanceof PosAgreementAddViewHolder) {
            //添加图片
            PosAgreementAddViewHolder myHolder = (PosAgreementAddViewHolder) holder;
            // The add tile only forwards the tap; the listener is expected to supply the new bean
            // through addItems.
            myHolder.ivAgreementAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mOnItemClickAddPicListener) {
                        mOnItemClickAddPicListener.addPic();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Optional; while unset every tap in the grid is ignored.
     */
    public void setOnItemClickListener(OnItemClickAddPicListener onItemClickAddPicListener) {
        mOnItemClickAddPicListener = onItemClickAddPicListener;
    }

    /**
     * Holder for a picture entry: the picture and its delete icon.
     */
    public class PosAgreementViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivAgreement;
        public ImageView ivAgreementDelete;

        public PosAgreementViewHolder(View itemView) {
            super(itemView);
            ivAgreement = itemView.findViewById(R.id.iv_agreement);
            ivAgreementDelete = itemView.findViewById(R.id.iv_agreement_delete);
        }
    }

    /**
     * Holder for the add tile.
     */
    public class PosAgreementAddViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivAgreementAdd;

        public PosAgreementAddViewHolder(View itemView) {
            super(itemView);
            ivAgreementAdd = itemView.findViewById(R.id.iv_add_agreement);
        }
    }

    /**
     * Callbacks for the three tap targets; deletePic gets the adapter position and seePic the
     * picture URL.
     */
    public interface OnItemClickAddPicListener {
        void addPic();

        void deletePic(int position);

        void seePic(String pic, ImageView imageView);
    }

}
