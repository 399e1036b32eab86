package com.brirenix.headportrait.model.provider2.jsonbeean;

/**
 * A recommended head as the server gives it: {"id": 1, "url": "http://...", "thumb": "http://...",
 * "refer": "..."}; thumb and refer may be absent.
 */
public class JSBeanFace {
    public int id;
    public String url;
    public String thumb;
    public String refer;
}
