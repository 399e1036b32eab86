package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Part of the stand-in server: the second categories of a first one, and a category's pictures a
 * page at a time, both cut from the data files by the request's query.
 */
final class Categories {

    private Categories() {
    }

    /** {"categories":[...]}: the second categories whose parent is "id". */
    static void second(StandInServer server, HttpExchange ex) throws IOException {
        int id = Pages.number(Pages.query(ex), "id", 0);
        JSONArray kept = new JSONArray();
        for (Object category : JSON.parseObject(server.read("data/second_categories.json")).getJSONArray("categories")) {
            if (((JSONObject) category).getIntValue("parent") == id) {
                kept.add(category);
            }
        }
        JSONObject reply = new JSONObject();
        reply.put("categories", kept);
        server.sendJson(ex, reply.toJSONString());
    }

    /**
     * [...]: page "page" of "size" pictures of category "cid", a first category's being those of
     * its second categories.
     */
    static void images(StandInServer server, HttpExchange ex) throws IOException {
        Map<String, String> query = Pages.query(ex);
        int cid = Pages.number(query, "cid", 0);
        int page = Pages.number(query, "page", 0);
        int size = Pages.number(query, "size", 30);
        Set<Integer> ids = new HashSet<>();
        ids.add(cid);
        for (Object category : JSON.parseObject(server.read("data/second_categories.json")).getJSONArray("categories")) {
            if (((JSONObject) category).getIntValue("parent") == cid) {
                ids.add(((JSONObject) category).getIntValue("id"));
            }
        }
        JSONArray all = new JSONArray();
        for (Object image : JSON.parseObject(server.read("data/category_images.json")).getJSONArray("images")) {
            if (ids.contains(((JSONObject) image).getIntValue("cid"))) {
                all.add(image);
            }
        }
        int start = Math.min(Math.max(page, 0) * size, all.size());
        server.sendJson(ex, JSON.toJSONString(all.subList(start, Math.min(start + size, all.size()))));
    }
}
