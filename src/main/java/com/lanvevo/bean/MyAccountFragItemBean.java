/*
 * Holds one row of an account list: an imageId, a title, an accountListId and a right-label flag,
 * all set by the constructor and changeable through setters.
 */
package com.lanvevo.bean;

/**
 * @描述  我的账户item元素对象
 */
public class MyAccountFragItemBean {
    private int imageId;
    private String title;
    private int accountListId;
    private boolean isShowRightLabel;


    /**
     * With only this four-argument constructor and no no-arg one, reflection code that calls a
     * no-arg constructor cannot build it.
     */
    public MyAccountFragItemBean(int imageId, String title, int accountListId, boolean isShowRightLabel) {
        this.imageId = imageId;
        this.title = title;
        this.accountListId = accountListId;
        this.isShowRightLabel = isShowRightLabel;
    }

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getAccountListId() {
        return accountListId;
    }

    public void setAccountListId(int accountListId) {
        this.accountListId = accountListId;
    }

    /**
     * With isShowRightLabel and setShowRightLabel, the JavaBeans property name is showRightLabel,
     * not isShowRightLabel.
     */
    public boolean isShowRightLabel() {
        return isShowRightLabel;
    }

    public void setShowRightLabel(boolean isShowRightLabel) {
        this.isShowRightLabel = isShowRightLabel;
    }
}
