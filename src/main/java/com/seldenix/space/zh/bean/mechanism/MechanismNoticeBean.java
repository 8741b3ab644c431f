/*
 * Plain holder for a notice's title, content and topMost int, read and written through getters and
 * setters with no checks.
 */
package com.seldenix.space.zh.bean.mechanism;

public class MechanismNoticeBean {
	private String title;
	private int topMost;
	private String content;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getTopMost() {
		return topMost;
	}

	public void setTopMost(int topMost) {
		this.topMost = topMost;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
