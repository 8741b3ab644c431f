/*
 * Holds three ids (a task id, a verify id and a key) as a Serializable value.
 */
package com.seldenix.space.zh.bean.signcontract;

import java.io.Serializable;

public class AuthenticationInfoBean implements Serializable {
	/**
	 * Fixed so that instances serialized earlier still deserialize after edits to the class;
	 * changing it makes reading them fail with InvalidClassException.
	 */
	private static final long serialVersionUID = -4418139734636675966L;

	private String taskId;
	private String personalIdentity3Key;
	private String verifyId;

	public String getVerifyId() {
		return verifyId;
	}

	public void setVerifyId(String verifyId) {
		this.verifyId = verifyId;
	}

	public String getPersonalIdentity3Key() {
		return personalIdentity3Key;
	}

	public void setPersonalIdentity3Key(String personalIdentity3Key) {
		this.personalIdentity3Key = personalIdentity3Key;
	}

	public String getTaskId() {
		return taskId;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}
}
