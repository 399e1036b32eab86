package com.brirenix.headportrait.model.bean;

/**
 * The app server's reply to a category request.
 */
public class SrvCategoryResultBean {
}
