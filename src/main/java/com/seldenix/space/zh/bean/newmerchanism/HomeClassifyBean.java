/*
 * Groups two HomeTypeAllBean.FirstClassifyBean entries, named one and two, so they travel as a
 * pair. Both stay null until set, and the getters return the same stored objects.
 */
package com.seldenix.space.zh.bean.newmerchanism;

import com.seldenix.space.zh.bean.HomeTypeAllBean;

public class HomeClassifyBean {
    private HomeTypeAllBean.FirstClassifyBean one;
    private HomeTypeAllBean.FirstClassifyBean two;

    public HomeTypeAllBean.FirstClassifyBean getOne() {
        return one;
    }

    public void setOne(HomeTypeAllBean.FirstClassifyBean one) {
        this.one = one;
    }

    public HomeTypeAllBean.FirstClassifyBean getTwo() {
        return two;
    }

    public void setTwo(HomeTypeAllBean.FirstClassifyBean two) {
        this.two = two;
    }
}
