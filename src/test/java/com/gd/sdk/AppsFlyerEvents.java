package com.gd.sdk;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the events that the real AppsFlyer SDK sends, from its debug log: with a key and the debug
 * log on, it logs each request's data before it fails to reach its server.
 */
public class AppsFlyerEvents {

    /**
     * The data of every request for eventName tracked at or after since (ms), oldest first.
     */
    public static List<JSONObject> sent(String eventName, long since) {
        List<JSONObject> found = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.startsWith("AppsFlyer") && item.msg.startsWith("data: ")) {
                JSONObject data = JSON.parseObject(item.msg.substring("data: ".length()));
                if (eventName.equals(data.getString("eventName")) && data.getLongValue("af_timestamp") >= since) {
                    found.add(data);
                }
            }
        }
        return found;
    }

    /**
     * Waits up to ten seconds for eventName to be sent, and returns the eventValue of its first request.
     */
    public static JSONObject await(String eventName, long since) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            List<JSONObject> found = sent(eventName, since);
            if (!found.isEmpty()) {
                return JSON.parseObject(found.get(0).getString("eventValue"));
            }
            Thread.sleep(100);
        }
        throw new AssertionError("AppsFlyer did not send " + eventName);
    }
}
