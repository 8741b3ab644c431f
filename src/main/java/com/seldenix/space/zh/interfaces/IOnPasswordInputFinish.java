/*
 * Callback receiving the complete password string once input has finished.
 */
package com.seldenix.space.zh.interfaces;

public interface IOnPasswordInputFinish {
    void inputFinish(String psw);
}
