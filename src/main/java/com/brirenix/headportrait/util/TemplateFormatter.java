package com.brirenix.headportrait.util;

import android.text.TextUtils;

import com.ali.fixHelper;
import com.brirenix.headportrait.server.SearchConfig;

import java.util.Arrays;
import java.util.List;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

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

    /**
     * Runs the script in Rhino's interpreter (Android loads no generated classes), with params as
     * the array "params"; the template names the source. The value of its last statement, as a
     * string, is the result.
     */
    private String formatInternal(String paramName, String[] params) {
        Context cx = Context.enter();
        try {
            cx.setOptimizationLevel(-1);
            Scriptable scope = cx.initStandardObjects();
            ScriptableObject.putProperty(scope, "params", cx.newArray(scope, Arrays.copyOf(params, params.length, Object[].class)));
            return Context.toString(cx.evaluateString(scope, resolve(paramName), template, 1, null));
        } finally {
            Context.exit();
        }
    }

    /** The script named paramName run on params; null when there is no such script. */
    public String format(String paramName, String[] params) {
        if (resolve(paramName) == null) {
            return null;
        }
        return formatInternal(paramName, params);
    }

    /** The script's text: the lines the server sent with the search config, else the app's asset. */
    public String resolve(String paramName) {
        List<String> lines = SearchConfig.getInstance().getResults();
        if (lines != null) {
            return TextUtils.join("\n", lines);
        }
        return AssetUtils.readAsset(paramName);
    }

}
