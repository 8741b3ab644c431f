/*
 * Shows a multi-select list of users, each with an avatar, a name and a checkbox. Selection state
 * lives on each ByUserListBean's select flag, not in the adapter. A row tap toggles one bean,
 * while checkAll and checkNone set every bean. After each of these changes the whole list is
 * redrawn, and the newly built list of selected beans is passed to ButtonInterface.checkData.
 * Callers can also pull the selection with getCheckBeans or getCheckData2, or take the backing
 * list itself.
 */
package com.seldenix.space.zh.adapter.bd;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.bean.bd.ByUserListBean;
import com.seldenix.space.zh.utils.GlideUtils;
import com.seldenix.space.zh3721.organization.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class BriefUserListAdapter extends RecyclerView.Adapter<BriefUserListAdapter.ClViewHolder> {
    private Context context;
    /**
     * This is the caller's list, not a copy. The select flags set here are visible to the caller,
     * and the caller's changes are visible here.
     */
    private List<ByUserListBean> briefUserLists;
    //创建一个接口对象
    ButtonInterface buttonInterface;
    public BriefUserListAdapter(Context context, List<ByUserListBean> briefUserLists, ButtonInterface buttonInterface) {
        this.context = context;
        this.briefUserLists = briefUserLists;
        this.buttonInterface = buttonInterface;
    }

    @Override
    public ClViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ClViewHolder(LayoutInflater.from(context).inflate(R.layout.item_brief_user_list_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final ClViewHolder holder, final int position) {
        // Declared final so the click listener below can capture it. A tap toggles this exact
        // bean, not one looked up again at click time.
        final ByUserListBean groupSonListBean = briefUserLists.get(position);

        String name = groupSonListBean.getName();
        // StringUtils.isEmpty is true for both null and "". Either case sets blank text, so a
        // recycled row never keeps the previous user's name.
        if(!StringUtils.isEmpty(name)){
            holder.tvName.setText(name);
        }else{
            holder.tvName.setText("");
        }
        GlideUtils.INSTANCE.loadImg(context,  groupSonListBean.getAvatar(), holder.avatar_iv);

        boolean select = groupSonListBean.isSelect();
        // The checkbox only mirrors the bean. No listener is set on it here, and toggling happens
        // through the row click below.
        holder.checkBox.setChecked(select);

        //点击切换选中状态并回调已选列表
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order matters. The flag is flipped first, so the redraw and the rebuilt
                // selection both see the new state. notifyDataSetChanged rebinds every row, not
                // just this one.
                groupSonListBean.setSelect(!groupSonListBean.isSelect());
                notifyDataSetChanged();
                ArrayList<ByUserListBean> checkData2 = getCheckData2();
                if (buttonInterface != null) {
                    buttonInterface.checkData(checkData2);
                }
            }
        });
        // Stores the bound position as the row's tag. Nothing in this adapter reads the tag back.
        holder.itemView.setTag(position);
    }

    /**
     * Returns a new list of the selected beans and skips null entries. Example: [A selected, null,
     * B unselected, C selected] gives [A, C]. A null or empty backing list gives an empty list.
     */
    public List<ByUserListBean>   getCheckBeans(){
        List<ByUserListBean> byUserLists = new ArrayList<ByUserListBean>();
        if(briefUserLists != null && briefUserLists.size()>0){
            for( int i = 0 ; i <  briefUserLists.size(); i ++){
                ByUserListBean  byUserListBean  = briefUserLists.get(i);
                if(byUserListBean != null && byUserListBean.isSelect()){
                    byUserLists.add(byUserListBean);
                }
            }
        }
        return  byUserLists;
    }
    /**
     * Returns the backing list itself, so changes made through it bypass any notify call.
     */
    public List<ByUserListBean>   getBriefUserLists(){
        return briefUserLists;
    }

    /**
     * Sets every bean's flag to true. The set call writes the same object back to the same index.
     * Even with a null or empty list, it still redraws and reports an empty selection.
     */
    public void checkAll(){
        if(briefUserLists != null && briefUserLists.size()>0){
            for( int i = 0 ; i <  briefUserLists.size(); i ++){
                ByUserListBean  byUserListBean  = briefUserLists.get(i);
                byUserListBean.setSelect(true);
                briefUserLists.set(i, byUserListBean);
            }
        }
        notifyDataSetChanged();
        ArrayList<ByUserListBean> checkData2 = getCheckData2();
        if (buttonInterface != null) {
            buttonInterface.checkData(checkData2);
        }
    }

    /**
     * The reverse of checkAll: it clears every flag, redraws, then reports the selection, which is
     * now empty.
     */
    public void checkNone(){
        if(briefUserLists != null && briefUserLists.size()>0){
            for( int i = 0 ; i <  briefUserLists.size(); i ++){
                ByUserListBean  byUserListBean  = briefUserLists.get(i);
                byUserListBean.setSelect(false);
                briefUserLists.set(i, byUserListBean);
            }
        }
        notifyDataSetChanged();
        ArrayList<ByUserListBean> checkData2 = getCheckData2();
        if (buttonInterface != null) {
            buttonInterface.checkData(checkData2);
        }
    }
    /**
     * Builds the same selected subset as getCheckBeans, but as an ArrayList. It calls isSelect on
     * every entry, so it expects non-null entries.
     */
    public ArrayList<ByUserListBean> getCheckData2(){
        ArrayList<ByUserListBean> cartEntityList  = new ArrayList<ByUserListBean>();
        if(briefUserLists != null && briefUserLists.size()>0){
            for( int i = 0 ; i <  briefUserLists.size(); i ++){
                ByUserListBean  byUserListBean  = briefUserLists.get(i);
                if(byUserListBean.isSelect()){
                    cartEntityList.add(byUserListBean);
                }
            }
        }
        return  cartEntityList;
    }

    @Override
    public int getItemCount() {
        return briefUserLists.size();
    }


    /**
     * Item ids are simply positions, so they change when items move.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ClViewHolder extends RecyclerView.ViewHolder {

        public TextView tvName;
        public CheckBox checkBox;
        public LinearLayout ll_check;
        public ImageView avatar_iv;

        public ClViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            checkBox = itemView.findViewById(R.id.cb_check);
            ll_check = itemView.findViewById(R.id.ll_check);
            avatar_iv = itemView.findViewById(R.id.avatar_iv);
        }

    }
    /**
     * 创建一个回调接口
     */
    public interface   ButtonInterface{
        /**
         * Gets the full list of selected beans after each toggle, checkAll or checkNone.
         */
        void checkData(List<ByUserListBean> groups);
    }

}
