/*
 * Callback passing a type and a status string from a child click.
 */
package com.seldenix.space.zh.interfaces;

public interface IChildClickApplyCancelCallBack {
    void childApplyCancelClick(String type, String status);
}
