/*
 * Carries one int result, isNumberConsistent, read and written through a plain getter and setter;
 * it defaults to 0, and the class is Serializable.
 */
package com.seldenix.space.zh.bean.driver;

import java.io.Serializable;

public class DriverCheckGoodNumBean implements Serializable {
    private int isNumberConsistent;

    public int getIsNumberConsistent() {
        return isNumberConsistent;
    }

    public void setIsNumberConsistent(int isNumberConsistent) {
        this.isNumberConsistent = isNumberConsistent;
    }
}
