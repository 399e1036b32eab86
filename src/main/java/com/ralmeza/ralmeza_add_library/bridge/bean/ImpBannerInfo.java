package com.ralmeza.ralmeza_add_library.bridge.bean;

import com.ali.fixHelper;

import java.util.List;

/**
 * Banner data for one response impression. The impreport and clickreport lists hold one report
 * object per entry, and both stay null until set.
 */
public class ImpBannerInfo {
    private String iurl;
    private String link;
    private int lnktyp;
    private List<ImpReportInfo> impreport;
    private List<ClickReportInfo> clickreport;

    static {
        fixHelper.fixfunc(new int[]{1798, 1799, 1800, 1801, 1802, 1803, 1804, 1805, 1806, 1807, 1808});
    }

    public native String getIurl();

    public native void setIurl(String iurl);

    public native String getLink();

    public native void setLink(String link);

    public native int getLnktyp();

    public native void setLnktyp(int lnktyp);

    public native List<ImpReportInfo> getImpreport();

    public native void setImpreport(List<ImpReportInfo> impreport);

    public native List<ClickReportInfo> getClickreport();

    public native void setClickreport(List<ClickReportInfo> clickreport);
}
