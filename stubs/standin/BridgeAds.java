package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the self-served ad server (BridgeAdManager's): it answers a banner request with the
 * ad that data/bridge_ads.json holds for the requested slot (code 1 and no ad for any other slot),
 * its paths made absolute and its report URLs tagged with the request's id, and it records the
 * report GETs it takes.
 */
class BridgeAds {

    private final StandInServer server;
    private final File root;
    /** The query of each report taken, in order. */
    final List<String> reports = new CopyOnWriteArrayList<>();

    BridgeAds(StandInServer server, File root) {
        this.server = server;
        this.root = root;
    }

    void banner(HttpExchange ex) throws IOException {
        JSONObject request = JSON.parseObject(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        JSONArray imp = request == null ? null : request.getJSONArray("imp");
        JSONObject banner = imp == null || imp.isEmpty() ? null : imp.getJSONObject(0).getJSONObject("banner");
        String slot = banner == null ? null : banner.getString("id");
        JSONObject ads = JSON.parseObject(new String(Files.readAllBytes(new File(root, "data/bridge_ads.json").toPath()),
                StandardCharsets.UTF_8));
        JSONObject ad = slot == null ? null : ads.getJSONObject(slot);
        JSONObject response = new JSONObject(true);
        JSONArray adsimp = new JSONArray();
        if (ad != null) {
            String reqid = request.getString("reqid");
            String text = ad.toJSONString().replace("\"/", "\"" + server.url() + "/")
                    .replace("/api/ad/report?", "/api/ad/report?reqid=" + reqid + "&");
            JSONObject one = new JSONObject(true);
            one.put("impid", reqid);
            one.put("impbanner", JSON.parseObject(text));
            adsimp.add(one);
        }
        response.put("code", ad == null ? 1 : 0);
        response.put("msg", ad == null ? "no ad" : "ok");
        response.put("adsimp", adsimp);
        StandInServer.reply(ex, 200, response.toJSONString().getBytes(StandardCharsets.UTF_8),
                "application/json; charset=utf-8");
    }

    void report(HttpExchange ex) throws IOException {
        reports.add(ex.getRequestURI().getQuery());
        StandInServer.reply(ex, 200, "ok".getBytes(), "text/plain");
    }
}
