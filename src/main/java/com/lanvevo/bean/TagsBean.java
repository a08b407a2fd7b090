package com.lanvevo.bean;

/**
 * /user/tags/add, /user/tags/remove, /user/binding-tags
 */
public class TagsBean extends BaseResponseBean {
}
