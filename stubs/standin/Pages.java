package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Part of the stand-in server: the pages of its lists, cut from the data files by the request's
 * query (page and size, or type, size and before a time).
 */
final class Pages {

    private Pages() {
    }

    static Map<String, String> query(HttpExchange ex) {
        Map<String, String> query = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }

    static int number(Map<String, String> query, String name, int otherwise) {
        try {
            return Integer.parseInt(query.get(name));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** {"status":0,"total":N,"faces":[...]}: page "page" of "size" faces (hot ones only when hot). */
    static void faces(StandInServer server, HttpExchange ex, boolean hot) throws IOException {
        Map<String, String> query = query(ex);
        int page = number(query, "page", 0);
        int size = number(query, "size", 20);
        JSONArray all = new JSONArray();
        for (Object face : JSON.parseObject(server.read("data/faces.json")).getJSONArray("faces")) {
            if (!hot || ((JSONObject) face).getBooleanValue("hot")) {
                all.add(face);
            }
        }
        int start = Math.min(Math.max(page, 0) * size, all.size());
        JSONObject reply = new JSONObject();
        reply.put("status", 0);
        reply.put("total", all.size());
        reply.put("faces", all.subList(start, Math.min(start + size, all.size())));
        server.sendJson(ex, reply.toJSONString());
    }

    /**
     * {"rescode":0,"ts":...,"minTime":...,"items":[...]}: the "size" newest items of "type" that are
     * older than "before" (all when absent).
     */
    static void feed(StandInServer server, HttpExchange ex) throws IOException {
        Map<String, String> query = query(ex);
        int type = number(query, "type", 0);
        int size = number(query, "size", 10);
        long before = query.containsKey("before") ? Long.parseLong(query.get("before")) : Long.MAX_VALUE;
        JSONArray items = new JSONArray();
        long minTime = 0;
        for (Object value : JSON.parseObject(server.read("data/feed_items.json")).getJSONArray("items")) {
            JSONObject item = (JSONObject) value;
            if ((type == 0 || item.getIntValue("type") == type) && item.getLongValue("addTime") < before
                    && items.size() < size) {
                items.add(item);
                minTime = item.getLongValue("addTime");
            }
        }
        JSONObject reply = new JSONObject();
        reply.put("rescode", 0);
        reply.put("ts", System.currentTimeMillis());
        reply.put("minTime", minTime);
        reply.put("items", items);
        reply.put("adItems", new JSONArray());
        server.sendJson(ex, reply.toJSONString());
    }

    /**
     * {"rescode":0,"ts":...,"comments":[...],"niceComments":[...]}: the comments of the item "type"
     * and "id" in data/comments.json, "size" of its latest ones from "offset" (newest first); its hot
     * ("nice") ones come with offset 0 only.
     */
    static void comments(StandInServer server, HttpExchange ex) throws IOException {
        Map<String, String> query = query(ex);
        int offset = Math.max(number(query, "offset", 0), 0);
        int size = number(query, "size", 10);
        JSONArray latest = new JSONArray();
        JSONArray nice = new JSONArray();
        for (Object value : JSON.parseArray(server.read("data/comments.json"))) {
            JSONObject entry = (JSONObject) value;
            if (entry.getIntValue("type") == number(query, "type", -1) && entry.getIntValue("id") == number(query, "id", -1)) {
                latest = entry.getJSONArray("latest");
                nice = offset == 0 ? entry.getJSONArray("nice") : nice;
            }
        }
        JSONObject reply = new JSONObject();
        reply.put("rescode", 0);
        reply.put("ts", System.currentTimeMillis());
        reply.put("comments", latest.subList(Math.min(offset, latest.size()), Math.min(offset + size, latest.size())));
        reply.put("niceComments", nice);
        server.sendJson(ex, reply.toJSONString());
    }

    /** The feed item "type" and "id" of data/feed_items.json or data/wuliao_items.json, or null. */
    private static JSONObject item(StandInServer server, Map<String, String> query) throws IOException {
        JSONArray items = JSON.parseObject(server.read("data/feed_items.json")).getJSONArray("items");
        items.addAll(JSON.parseArray(server.read("data/wuliao_items.json").replace("${server}", server.url())));
        for (Object value : items) {
            JSONObject item = (JSONObject) value;
            if (item.getIntValue("type") == number(query, "type", -1) && item.getIntValue("id") == number(query, "id", -1)) {
                return item;
            }
        }
        return null;
    }

    /** {"rescode":0,"url":...}: the address of the item's page on this server; rescode 1 for no such item. */
    static void shareLink(StandInServer server, HttpExchange ex) throws IOException {
        Map<String, String> query = query(ex);
        JSONObject reply = new JSONObject();
        boolean found = item(server, query) != null;
        reply.put("rescode", found ? 0 : 1);
        if (found) {
            reply.put("url", server.url() + "/share/wuliao?type=" + query.get("type") + "&id=" + query.get("id"));
        }
        server.sendJson(ex, reply.toJSONString());
    }

    /** The page a shared link opens: the item's text. */
    static void sharePage(StandInServer server, HttpExchange ex) throws IOException {
        JSONObject item = item(server, query(ex));
        if (item == null) {
            StandInServer.notFound(ex);
            return;
        }
        String text = (item.getString("title") == null ? "" : item.getString("title") + ": ") + item.getString("content");
        StandInServer.reply(ex, 200, ("<!DOCTYPE html><html><meta charset=\"utf-8\"><body><p>"
                + text.replace("&", "&amp;").replace("<", "&lt;") + "</p></body></html>").getBytes(StandardCharsets.UTF_8),
                "text/html; charset=utf-8");
    }

    /**
     * {"no_data":bool,"countShouldCheckAgain":n}: no_data unless an item of "type" (0: all) is newer
     * than "ts"; with newer items there is nothing more to check (0), else one check more (1).
     */
    static void newFeed(StandInServer server, HttpExchange ex) throws IOException {
        Map<String, String> query = query(ex);
        int type = number(query, "type", 0);
        long ts = query.containsKey("ts") ? Long.parseLong(query.get("ts")) : 0;
        boolean newer = false;
        for (Object value : JSON.parseObject(server.read("data/feed_items.json")).getJSONArray("items")) {
            JSONObject item = (JSONObject) value;
            newer |= (type == 0 || item.getIntValue("type") == type) && item.getLongValue("addTime") > ts;
        }
        JSONObject reply = new JSONObject();
        reply.put("no_data", !newer);
        reply.put("countShouldCheckAgain", newer ? 0 : 1);
        server.sendJson(ex, reply.toJSONString());
    }
}
