package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Arrays;
import java.util.Map;

/**
 * Part of the stand-in server: the search. Hot words, banned words and the image search's config
 * from data/search.json; the app's own search ("faces", by tag or category) and the image search
 * ("images", answered the way the extraction script reads: {"data": [{thumbURL, fromURL,
 * fromURLHost}, ..., {}]}), both found by the keyword and paged by the request.
 */
final class Search {

    private Search() {
    }

    private static JSONObject data(StandInServer server) throws IOException {
        return JSON.parseObject(server.read("data/search.json"));
    }

    static void hotWords(StandInServer server, HttpExchange ex) throws IOException {
        JSONObject reply = new JSONObject();
        reply.put("words", data(server).getJSONArray("hotWords"));
        server.sendJson(ex, reply.toJSONString());
    }

    static void bannedWords(StandInServer server, HttpExchange ex) throws IOException {
        JSONObject reply = new JSONObject();
        reply.put("words", data(server).getJSONArray("bannedWords"));
        server.sendJson(ex, reply.toJSONString());
    }

    /** The image search's URL template points at this server; the app's own script runs (none sent). */
    static void config(StandInServer server, HttpExchange ex) throws IOException {
        JSONObject reply = new JSONObject();
        reply.put("scriptName", "extractsearchresult.js");
        reply.put("searchUrl", server.url() + "/api/search/images?word=${keyword}&rn=${count}&pn=${index}");
        server.sendJson(ex, reply.toJSONString());
    }

    private static boolean tagged(JSONObject item, String keyword) {
        return Arrays.asList(item.getString("tags").toLowerCase().split(" ")).contains(keyword.trim().toLowerCase());
    }

    /** ?keyword=&cid=&page=&size=: {"status":0,"total":N,"faces":[{id, cid, url, fromHost}]}. */
    static void heads(StandInServer server, HttpExchange ex) throws IOException {
        Map<String, String> query = Pages.query(ex);
        String keyword = query.getOrDefault("keyword", "");
        int cid = Pages.number(query, "cid", -1);
        JSONArray found = new JSONArray();
        for (Object value : data(server).getJSONArray("faces")) {
            JSONObject face = (JSONObject) value;
            if (tagged(face, keyword) || (cid >= 0 && face.getIntValue("cid") == cid)) {
                face.remove("tags");
                found.add(face);
            }
        }
        int size = Pages.number(query, "size", 20);
        int start = Math.min(Math.max(Pages.number(query, "page", 0), 0) * size, found.size());
        JSONObject reply = new JSONObject();
        reply.put("status", 0);
        reply.put("total", found.size());
        reply.put("faces", found.subList(start, Math.min(start + size, found.size())));
        server.sendJson(ex, reply.toJSONString());
    }

    /** ?word=&rn=&pn=: rn pictures from the pn-th on. */
    static void images(StandInServer server, HttpExchange ex) throws IOException {
        Map<String, String> query = Pages.query(ex);
        String word = query.getOrDefault("word", "");
        JSONArray found = new JSONArray();
        for (Object value : data(server).getJSONArray("images")) {
            JSONObject image = (JSONObject) value;
            if (tagged(image, word)) {
                JSONObject picture = new JSONObject();
                picture.put("thumbURL", image.getString("url"));
                picture.put("fromURL", image.getString("url"));
                picture.put("fromURLHost", server.url());
                found.add(picture);
            }
        }
        int start = Math.min(Math.max(Pages.number(query, "pn", 0), 0), found.size());
        JSONArray data = new JSONArray(found.subList(start, Math.min(start + Pages.number(query, "rn", 30), found.size())));
        data.add(new JSONObject());
        JSONObject reply = new JSONObject();
        reply.put("data", data);
        server.sendJson(ex, reply.toJSONString());
    }
}
