/*
 * Callback receiving integer progress updates and title string updates.
 */
package com.seldenix.space.zh.interfaces;

public interface WebSupport {

    public abstract void updateProgress(int progress);

    public abstract void updateTitle(String title);

}
