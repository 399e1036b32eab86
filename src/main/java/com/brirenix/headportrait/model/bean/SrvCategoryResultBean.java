package com.brirenix.headportrait.model.bean;

import java.util.List;

/**
 * The app server's reply to a category request: {"categories": [{"id": 1, "name": "...", "icon": "...", "quality": 1}]}.
 */
public class SrvCategoryResultBean {

    public List<Category> categories;

    public static class Category {
        public int id;
        public String name;
        public String icon;
        public int quality;
    }
}
