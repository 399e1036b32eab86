package com.brirenix.headportrait.model.provider2.jsonbeean;

/**
 * A recommended category as the server gives it: {"id": 1, "name": "...", "icon": "http://..."}.
 */
public class JSBeanCategory {
    public int id;
    public String name;
    public String icon;
}
