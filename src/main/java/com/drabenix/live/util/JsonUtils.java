/*
 * Turns maps and asset files into JSON data: readAssetText loads a text asset, which getLiveRooms
 * and getRandomComments parse with fastjson into beans, while toJsonObject and toJsonString build
 * or reformat JSON.
 */
package com.drabenix.live.util;

import android.content.Context;
import android.content.res.AssetManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.drabenix.live.bean.Comment;
import com.drabenix.live.bean.LiveRoom;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class JsonUtils {

    public static JSONObject toJsonObject(Map<String, Object> params) {
        // Null and empty maps both give a new empty object rather than null.
        if (params == null || params.size() == 0) {
            return new JSONObject();
        }

        Map<String, Object> mParams = new HashMap<>();
        for (String key : params.keySet()) {
            Object value = params.get(key);
            // Null values are dropped, so those keys are absent from the result rather than
            // present with null.
            if (value != null) {
                mParams.put(key, value);
            }
        }

        return new JSONObject(mParams);
    }

    public static ArrayList<Comment> getRandomComments(Context context, int type) {
        String src = readAssetText(context, "comment.json");
        ArrayList<Comment> tmp = (ArrayList) JSON.parseArray(src, Comment.class);
        ArrayList<Comment> comments = new ArrayList<>();
        for (Comment c : tmp) {
            if (c.getType() == type) {
                comments.add(c);
            }
        }

        Random rand = new Random();
        // Holds the indices already picked; -1 never equals a drawn index, which is always at
        // least zero.
        int[] indexBuf = {-1, -1, -1, -1, -1};
        int x = 0;
        ArrayList<Comment> room_comments = new ArrayList<>();
        // Draws until five distinct comments are chosen, so it relies on at least five comments of
        // the requested type; e.g. draws 3, 3, 7 keep 3, reject the second 3, then keep 7.
        while (room_comments.size() < 5) {
            int index = rand.nextInt(comments.size());
            // True here means the index is not yet in indexBuf.
            boolean repeat = true;
            for (int i = 0; i < 5; i++) {
                if (index == indexBuf[i]) {
                    repeat = false;
                    break;
                }
            }
            if (repeat) {
                indexBuf[x++] = index;
                room_comments.add(comments.get(index));
            }
        }

        return room_comments;
    }

    public static String readAssetText(Context context, String filename) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assets = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assets.open(filename)));

            String line;
            while ((line = bf.readLine()) != null) {
                // Lines are joined without their line breaks, which suits JSON but not text that
                // needs them.
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // On a read failure the text read so far, possibly empty, is returned.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    public static ArrayList<LiveRoom> getLiveRooms(Context context) {
        String src = readAssetText(context, "live.json");
        return (ArrayList) JSON.parseArray(src, LiveRoom.class);
    }

    public static String toJsonString(String messageContent) {
        // Parses with Gson and re-serialises with indentation; input that is not valid JSON makes
        // the parser throw.
        return new GsonBuilder().setPrettyPrinting().create().toJson(JsonParser.parseString(messageContent));
    }
}
