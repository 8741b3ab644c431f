/*
 * Supplies a fixed list of four positions, each an id and a name, for display in a picker, which
 * takes each row's label from getPickerViewText returning the name.
 */
package com.seldenix.space.zh.bean.bd;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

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
     * Builds a new mutable list of new objects on each call, so changes to one result do not
     * affect later calls. Ids run 1 to 4 in list order, so picker index i maps to id i+1; for
     * example, index 2 gives id 3.
     */
    public static  List<UserPositionBean> getData(){
        List<UserPositionBean> list = new ArrayList<>();
        UserPositionBean storeManager=new UserPositionBean();
        storeManager.id=1;
        storeManager.name="店长";
        list.add(storeManager);
        UserPositionBean cashier=new UserPositionBean();
        cashier.id=2;
        cashier.name="收银员";
        list.add(cashier);
        UserPositionBean waiter=new UserPositionBean();
        waiter.id=3;
        waiter.name="服务员";
        list.add(waiter);
        UserPositionBean foreman=new UserPositionBean();
        foreman.id=4;
        foreman.name="领班";
        list.add(foreman);
        return list;
    }
}
