/*
 * Holds the Strings and the index for one picture, with getters and setters that only store and
 * return them. Every String is null until set.
 */
package com.lanvevo.bean;

/**
 * 债券详情中的图片
 */
public class LoanDetailPicBean {
    /**
     * 图片详细
     */
    private String original;

    /**
     * 图片类型名称
     */
    private String tag_name;

    /**
     * Stored and returned unchanged, like the other Strings; this class attaches no behaviour to
     * it.
     */
    private String mask;

    /**
     * 图片缩略图
     */
    private String thumb;
    /**
     * 图片index
     */
    private int index;


    public String getOriginal() {
        return original;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    public String getTag_name() {
        return tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public String getMask() {
        return mask;
    }

    public void setMask(String mask) {
        this.mask = mask;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    /**
     * The index is an int that reads 0 when never set, so an unset picture cannot be told apart
     * from one at index 0.
     */
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
