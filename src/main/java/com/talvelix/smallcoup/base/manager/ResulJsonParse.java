package com.talvelix.smallcoup.base.manager;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.talvelix.smallcoup.business.entity.ResultBaseEntity;

import java.util.List;

/**
 * Description : 解析服务器返回 {status, msg, data}, status 为 200 表示成功
 */
public class ResulJsonParse {
    private static final Gson gson = new Gson();

    private static JsonObject parse(String json) {
        try {
            return JsonParser.parseString(json).getAsJsonObject();
        } catch (Exception e) {
            return null;
        }
    }

    public static ResultBaseEntity getResultObj(String json) {
        ResultBaseEntity entity = new ResultBaseEntity();
        JsonObject obj = json == null ? null : parse(json);
        if (obj == null) {
            entity.setMsg("网络连接失败,请稍后再试");
            return entity;
        }
        if (obj.has("status") && !obj.get("status").isJsonNull()) entity.setStatus(obj.get("status").getAsInt());
        if (obj.has("msg") && !obj.get("msg").isJsonNull()) entity.setMsg(obj.get("msg").getAsString());
        JsonElement data = obj.get("data");
        if (data != null && !data.isJsonNull()) entity.setData(data.isJsonPrimitive() ? data.getAsString() : data.toString());
        return entity;
    }

    public static <T> T getObj(String json, Class<T> c) {
        JsonObject obj = json == null ? null : parse(json);
        if (obj == null || !obj.has("data") || !obj.get("data").isJsonObject()) return null;
        return gson.fromJson(obj.get("data"), c);
    }

    public static <T> List<T> getObjs(String json, Class<T> c) {
        JsonObject obj = json == null ? null : parse(json);
        if (obj == null || !obj.has("data") || !obj.get("data").isJsonArray()) return null;
        return gson.fromJson(obj.get("data"), TypeToken.getParameterized(List.class, c).getType());
    }
}
