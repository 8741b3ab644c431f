/*
 * Pairs three status totals with a list of take-out entries. The totals are separate ints set by
 * the caller, and nothing here counts the list to produce or check them.
 */
package com.seldenix.space.zh.bean.driver;

import java.util.List;

public class TakeOutListBean {
    private int waitTakeOutTotal; //待取出总数
    private int alreadyTakeOutTotal; //已取出总数
    private int alreadyCancelTotal; // 已取消
    /**
     * The setter stores the caller's List reference and the getter returns that same reference, so
     * changes made through either side show on the other. The field is null until set.
     */
    private List<TakeOutBean> containerTakeOutList;

    public int getWaitTakeOutTotal() {
        return waitTakeOutTotal;
    }

    public void setWaitTakeOutTotal(int waitTakeOutTotal) {
        this.waitTakeOutTotal = waitTakeOutTotal;
    }

    public int getAlreadyTakeOutTotal() {
        return alreadyTakeOutTotal;
    }

    public void setAlreadyTakeOutTotal(int alreadyTakeOutTotal) {
        this.alreadyTakeOutTotal = alreadyTakeOutTotal;
    }

    public int getAlreadyCancelTotal() {
        return alreadyCancelTotal;
    }

    public void setAlreadyCancelTotal(int alreadyCancelTotal) {
        this.alreadyCancelTotal = alreadyCancelTotal;
    }

    public List<TakeOutBean> getContainerTakeOutList() {
        return containerTakeOutList;
    }

    public void setContainerTakeOutList(List<TakeOutBean> containerTakeOutList) {
        this.containerTakeOutList = containerTakeOutList;
    }
}
