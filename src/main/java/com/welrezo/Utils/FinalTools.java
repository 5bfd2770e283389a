/*
 * Holds app-wide values in public static fields: intent extra and preference keys, request and
 * result codes, the current trip's start and end coordinates and names, the session token, and the
 * two order mode tags. None is final, so any code can reassign them, and every reader sees the
 * change.
 */
package com.welrezo.Utils;

public class FinalTools {
    public static int COMMON_REQ_CODE = 10000;
    public static int COMMON_RES_CODE = 10001;
    public static String COMMON_INTENT_STR = "common_intent";
    public static String COMMON_INTENT_STR2 = "common_intent2";
    public static String CURRENT_ORDER_ID = "current_order_id";

    /**
     * These read as 0.0 until some code assigns them.
     */
    public static double STAR_LAT;
    public static double STAR_LNG;
    public static double END_LAT;
    public static double END_LNG;
    public static String STAR_POINT_NAME = "";
    public static String END_POINT_NAME = "";
    public static String TOKEN = "";
    public static String KEY_TOKEN = "token";
    public static String KEY_KEY = "key";
    public static String USER_AGENT = "";
    public static String CUURENT_CITY = "";
    public static String LAT = "end_lat";
    public static String LNG = "end_lng";
    public static String WEI_XIN_PAY_APP_ID = "YOUR_WECHAT_APP_ID"; //微信分配的公众账号ID

    public static String LINE_ID = "line_id";

    public static String MODE_TAG = "mode_tag";
    public static String MODE_PEONUM_TAG = "mode_peonum_tag";
    public static int MODE_TAG_PCAR = 1; //拼车模式
    public static int MODE_TAG_QCAR = 2; //抢单模式

    public static boolean isWaitPeopleBack = false;



}
