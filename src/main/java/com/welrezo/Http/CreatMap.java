/*
 * Builds the parameter map for a signed request. The private constructor seeds two maps with the
 * current time in seconds, test=1 and, when asked, the global token, and Builder.addParams writes
 * each pair into both. build() hashes the TreeMap's key-sorted form with MD5 and stores it as sign
 * in the HashMap only, which getParam returns. Every addParams must come before build, since later
 * pairs are sent but not signed.
 */
package com.welrezo.Http;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.welrezo.Activity.LoginActivity;
import com.welrezo.Utils.FinalTools;

import java.util.HashMap;
import java.util.TreeMap;

import muan.com.utils.Tools.Md5Util;

public class CreatMap {
    TreeMap<String, String> treeMap = new TreeMap<>();
    HashMap<String, String> paramsMap = new HashMap<>();

    private CreatMap(boolean addTocken) {
        // Epoch seconds by integer division, e.g. 12345678 ms gives "12345"; the same string goes
        // into both maps, so the signed value and the sent value match.
        String time = System.currentTimeMillis() / 1000 + "";
        treeMap.put("time", time);
        treeMap.put("test", "1");

        paramsMap.put("time", time);
        paramsMap.put("test", "1");

        if (addTocken) {
            treeMap.put("token", FinalTools.TOKEN);
            paramsMap.put("token", FinalTools.TOKEN);
        }
    }

    public HashMap<String, String> getParam() {
        return paramsMap;
    }

    public static class Builder {
        CreatMap creatMap;

        public Builder(boolean addTocken) {
            creatMap = new CreatMap(addTocken);
        }

        public Builder() {
            creatMap = new CreatMap(true);
        }

        /**
         * Opens the login screen when the token is null or empty, yet still builds the map with
         * that token, so the caller's request goes ahead without a usable one.
         */
        public Builder(Context context){
            if(TextUtils.isEmpty(FinalTools.TOKEN)){
                context.startActivity(new Intent(context, LoginActivity.class));
            }
            creatMap = new CreatMap(true);
        }

        public Builder addParams(String key, String value) {
            creatMap.treeMap.put(key, value);
            creatMap.paramsMap.put(key, value);
            return this;
        }

        public CreatMap build() {
            creatMap.paramsMap.put("sign", Md5Util.md5(ComparatorUtil.sortKey(creatMap.treeMap)));
            return creatMap;
        }

    }

}
