package com.brirenix.headportrait.util;

import com.ali.fixHelper;

public class TemplateFormatter {

    static {
        fixHelper.fixfunc(new int[]{5733, 5734, 5735, 5736});
    }

    /**
     * Stores the template unchanged; null is not rejected here.
     */
    public static TemplateFormatter of(String template) {
        return new TemplateFormatter(template);
    }

    private String template;

    /**
     * Private, so instances come only from of().
     */
    private TemplateFormatter(String template) {
        this.template = template;
    }

    private native String formatInternal(String paramName, String[] params);

    public native String format(String paramName, String[] params);

    public native String resolve(String paramName);

}
