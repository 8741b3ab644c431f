/*
 * Drives a GridView of picked pictures followed by one add cell. Each data entry is a map whose
 * "path" value is a web address or a local file path. Positions inside the data show that picture
 * with a delete button, and the position after them shows an add icon chosen by showAddPicType.
 * getCount uses onlyShow and maxImages to decide whether the add cell exists, and getView draws
 * each cell from the same datas list. Delete taps go to IDeleteCallBack with the cell position and
 * the dataType given at construction, so one callback can tell several grids apart.
 */
package com.seldenix.space.zh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.seldenix.space.zh.view.OvalImageView2;
import com.seldenix.space.zh3721.organization.R;

import java.io.File;
import java.util.List;
import java.util.Map;

public class GridViewAddImgesAdpter extends BaseAdapter {
    private List<Map<String, Object>> datas;
    private Context context;
    private LayoutInflater inflater;
    /**
     * When true, the grid shows only the pictures, with no add cell and no delete buttons.
     */
    private boolean onlyShow = false;
    /**
     * The values 1, 2 and 3 pick the add icon in getView, and 3 also swaps the delete icon on web
     * pictures; any other value shows the type 1 icon.
     */
    private int showAddPicType = 1;//1：显示默认的添加图片

    private int maxImages = 9;


    private IDeleteCallBack iDeleteCallBack = null;

    public void setOnlyShow(boolean onlyShow) {
        this.onlyShow = onlyShow;
    }

    public List<Map<String, Object>> getDatas() {
        return datas;
    }

    RequestOptions options = new RequestOptions().priority(Priority.HIGH);


    /**
     * Passed back unchanged with each delete callback.
     */
    private int dataType;

    public GridViewAddImgesAdpter(List<Map<String, Object>> datas,
                                  Context context,
                                  int showAddPicType,
                                  boolean onlyShow,
                                  IDeleteCallBack iDeleteCallBack,
                                  int dataType
    ) {
        this.datas = datas;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.showAddPicType = showAddPicType;
        this.onlyShow = onlyShow;
        this.iDeleteCallBack = iDeleteCallBack;
        this.dataType = dataType;
    }

    public int getMaxImages() {

        return maxImages;
    }

    public void setMaxImages(int maxImages) {
        // Does not refresh the grid; the new limit applies from the next getCount.
        this.maxImages = maxImages;
    }

    @Override
    public int getCount() {
        // 预留一个添加按钮，所以返回示例控件的list总长 + 1
        if (onlyShow) {
            return this.datas.size();
        }
        int i = 1;
        if (datas != null)
            i += datas.size();
        // Once the images alone reach maxImages, the add cell is dropped: with maxImages
        // 9, 8 images give 9 cells (8 images and the add cell), 9 images give 9 images.
        if (i > maxImages) {
            // A null datas cannot reach here: i is then 1, and this line is reached only when
            // maxImages is 0 or less.
            return this.datas.size();
        }
        return i;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 刷新
     */
    public void notifyDataSetChanged(List<Map<String, Object>> datas) {
        // Replaces the list reference before redrawing, so later edits to the caller's list also
        // reach the grid.
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, final View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View root;
        // When the grid passes back a recycled cell, the holder stored in its view tag is reused.
        if (convertView == null) {
            root = inflater.inflate(R.layout.item_add_picture, parent, false);
            holder = new ViewHolder(root);
            root.setTag(holder);
        } else {
            root = convertView;
            holder = (ViewHolder) convertView.getTag();
        }
        // 有数据的位置显示图片，其余位置显示添加按钮
        if (datas != null && position < datas.size()) {
            // Each entry must hold a non-null "path", because toString on a missing one throws.
            String imgPath = datas.get(position).get("path").toString();

            // Any path containing "http" is loaded as a URL; anything else is loaded as a local
            // File.
            if (imgPath.contains("http")) {
                //网络图片
                Glide.with(context.getApplicationContext()).load(imgPath).apply(options).into(holder.ivimage);
                if (onlyShow) {
                    holder.btdel.setVisibility(View.INVISIBLE);
                } else {
                    holder.btdel.setVisibility(View.VISIBLE);
                    // Only web pictures swap the delete icon for type 3; local pictures leave the
                    // icon as it is.
                    if (this.showAddPicType == 3) {
                        holder.btdel.setImageResource(R.mipmap.icon_pos_agreement_delete);
                    }
                }
            } else {
                //本地图片
                File file = new File(imgPath);
                Glide.with(context.getApplicationContext()).load(file).apply(options).into(holder.ivimage);
                if (onlyShow) {
                    holder.btdel.setVisibility(View.INVISIBLE);
                } else {
                    holder.btdel.setVisibility(View.VISIBLE);
                }
            }
        } else {

            int res = R.mipmap.pic_choose_l;
            
            if (this.showAddPicType == 1) {
                res = R.mipmap.pic_choose_l;
            } else if (this.showAddPicType == 2) {
                res = R.mipmap.add_pic_more;
            } else if (this.showAddPicType == 3) {
                res = R.mipmap.icon_pos_add_pic;
            }
            Glide.with(context.getApplicationContext()).load(res).apply(options).into(holder.ivimage);
            // The button is hidden as GONE, so the add cell cannot trigger the delete callback set
            // below.
            holder.btdel.setVisibility(View.GONE);
        }
        // The listener is set on every bind so that the recycled button reports this cell's
        // position.
        holder.btdel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iDeleteCallBack != null) {
                    iDeleteCallBack.delete(position, dataType);
                }
            }
        });
        return root;
    }

    public interface IDeleteCallBack {
        void delete(int position, int dataType);
    }

    public class ViewHolder {
        public final OvalImageView2 ivimage;
        public final View root;
        public final ImageButton btdel;

        public ViewHolder(View root) {
            ivimage = root.findViewById(R.id.iv_image);
            btdel = root.findViewById(R.id.bt_del);
            this.root = root;
        }
    }
}
