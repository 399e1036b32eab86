/*
 * The banner an impression serves: picture URL, target link, an integer lnktyp, and lists of
 * impression and click report entries. BannerAd$3$1 loads iurl into the splash ImageView, and a
 * tap opens link in the in-app browser.
 */
package com.ralmeza.ralmeza_add_library.bridge.bean;

import com.ali.fixHelper;

import java.util.List;

public class ImpBannerInfo {
    private String iurl;
    private String link;
    private int lnktyp;
    /**
     * This list travels inside the whole object that BannerAd passes to
     * BridgeUtil.reportImpression once the picture is shown.
     */
    private List<ImpReportInfo> impreport;
    /**
     * Likewise carried to BridgeUtil.reportClick when the picture is tapped.
     */
    private List<ClickReportInfo> clickreport;

    static {
        fixHelper.fixfunc(new int[]{1798, 1799, 1800, 1801, 1802, 1803, 1804, 1805, 1806, 1807, 1808});
    }

    public String getIurl() {
        return iurl;
    }

    public void setIurl(String iurl) {
        this.iurl = iurl;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getLnktyp() {
        return lnktyp;
    }

    public void setLnktyp(int lnktyp) {
        this.lnktyp = lnktyp;
    }

    public List<ImpReportInfo> getImpreport() {
        return impreport;
    }

    public void setImpreport(List<ImpReportInfo> impreport) {
        this.impreport = impreport;
    }

    public List<ClickReportInfo> getClickreport() {
        return clickreport;
    }

    public void setClickreport(List<ClickReportInfo> clickreport) {
        this.clickreport = clickreport;
    }
}
