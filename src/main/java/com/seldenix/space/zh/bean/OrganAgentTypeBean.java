/*
 * Holds a single agentType string behind a getter and setter; the value is never checked or
 * converted.
 */
package com.seldenix.space.zh.bean;

/**
 * 机构代理类型: one entry of the organisation's agent types.
 */
public class OrganAgentTypeBean {
    private String agentType;

    public String getAgentType() {
        return agentType;
    }

    public void setAgentType(String agentType) {
        this.agentType = agentType;
    }
}
