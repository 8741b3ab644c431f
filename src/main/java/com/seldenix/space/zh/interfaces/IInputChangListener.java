/*
 * Callback reporting an entered integer count along with a position index.
 */
package com.seldenix.space.zh.interfaces;

public interface IInputChangListener {
    void inputNumber(int count,int position);
}
