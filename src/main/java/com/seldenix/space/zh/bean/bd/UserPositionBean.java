package com.seldenix.space.zh.bean.bd;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * A selectable job position. The picker shows the value of getPickerViewText, which is name.
 */
public class UserPositionBean implements IPickerViewData {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    /**
     * Builds the fixed list of four positions with ids 1 to 4 in display order. Every call returns
     * a new mutable list, so callers may change it without affecting later calls.
     */
    public static  List<UserPositionBean> getData(){
        List<UserPositionBean> list = new ArrayList<>();
        UserPositionBean userPositionBean=new UserPositionBean();
        userPositionBean.id=1;
        userPositionBean.name="店长";
        list.add(userPositionBean);
        UserPositionBean userPositionBean2=new UserPositionBean();
        userPositionBean2.id=2;
        userPositionBean2.name="收银员";
        list.add(userPositionBean2);
        UserPositionBean userPositionBean3=new UserPositionBean();
        userPositionBean3.id=3;
        userPositionBean3.name="服务员";
        list.add(userPositionBean3);
        UserPositionBean userPositionBean4=new UserPositionBean();
        userPositionBean4.id=4;
        userPositionBean4.name="领班";
        list.add(userPositionBean4);
        return list;
    }
}
