/*
 * Holds four project details as strings (id, title, price and image count), with a getter and a
 * setter for each, so unlike the reply beans it can be filled by calling setters. It implements
 * Serializable and does not extend ParentBean.
 */
package com.solbevo.doudian.bean;

import java.io.Serializable;

public class SaveDetailBean implements Serializable{
    private String projectId;
    private String projectTitle;
    /**
     * Price and image count are strings, so arithmetic or numeric sorting needs parsing first;
     * toString prints price before title.
     */
    private String projectPrice;
    private String projectImageNum;

    @Override
    public String toString() {
        return "SaveDetailBean{" +
                "projectId='" + projectId + '\'' +
                ", projectPrice='" + projectPrice + '\'' +
                ", projectTitle='" + projectTitle + '\'' +
                ", projectImageNum='" + projectImageNum + '\'' +
                '}';
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectPrice() {
        return projectPrice;
    }

    public void setProjectPrice(String projectPrice) {
        this.projectPrice = projectPrice;
    }

    public String getProjectTitle() {
        return projectTitle;
    }

    public void setProjectTitle(String projectTitle) {
        this.projectTitle = projectTitle;
    }

    public String getProjectImageNum() {
        return projectImageNum;
    }

    public void setProjectImageNum(String projectImageNum) {
        this.projectImageNum = projectImageNum;
    }
}
