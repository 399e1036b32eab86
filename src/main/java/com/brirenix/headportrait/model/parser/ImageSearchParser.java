/*
 * Runs a search script through a template formatter with the keywords, parses the JSON it returns
 * into image beans, and sets referer values on each bean. Any exception along the way yields an
 * empty list rather than propagating.
 */
package com.brirenix.headportrait.model.parser;

import com.alibaba.fastjson.JSON;
import com.brirenix.headportrait.model.bean.ImageBean;
import com.brirenix.headportrait.server.SearchConfig;
import com.brirenix.headportrait.util.TemplateFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * JS引擎用法
 */

public class ImageSearchParser {

    public static List<ImageBean> searchImages(String keywords) {
        List<ImageBean> images = null;
        try {
            TemplateFormatter formatter = TemplateFormatter.of("JSEngine4SearchResults");
            //引擎输出
            String result = formatter.format(SearchConfig.getInstance().getScriptName(), new String[] { keywords });
            
            //解析JSON
            images = JSON.parseArray(result, ImageBean.class);
            for (ImageBean im : images) {
                String qq = im.getThumbURL();
                // The thumbnail referer is set only when a thumbnail URL exists.
                if (qq != null) {
                    //防盗链处理，下同
                    im.setThumbRefer("http://image.baidu.com");
                }
                String re = im.getFromURL();
                String fromURLHost = im.getFromURLHost();
                if (re != null && re.length() > 0 && re.startsWith("http")) {
                    im.setRefer(re);
                } else if (fromURLHost != null && fromURLHost.length() > 0) {
                    im.setRefer(fromURLHost);
                }
            }

        } catch (Exception e) {
            images = new ArrayList<ImageBean>();
        }
        return images;
    }

}
