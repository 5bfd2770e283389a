/*
 * Holds the constants the HTTP layer shares: the response code treated as success, parameter
 * names, the base URL and the endpoint paths. RESPONSE_SUCCESS is what ResponseFunc compares each
 * BaseModels code against, so a reply with code 0 is unwrapped, while any other code has its
 * message shown and is thrown as ApiException. All values are static final strings or ints, so the
 * annotations in RetrofitService can use the paths.
 */
package com.welrezo.Http;

public class UrlConfig {

    //返回码
    public static final String RESPONSE_CODE = "Resultcode";
    //返回的信息
    public static final String RESPONSE_MSG = "Resultmsg";
    //成功的返回码
    public static final int RESPONSE_SUCCESS = 0;
    //返回body
    public static final String RESPONSE_BODY = "data";

    /**
     * These names match the literal keys CreatMap writes, "sign" and "token", but CreatMap uses
     * its own literals, so renaming a constant here does not change what is sent.
     */
    public static class Params {

        //签名
        public static final String SIGN = "sign";
        //TOKEN
        public static final String TOKEN = "token";
        //userAgent
        public static final String USER_AGENT = "user-agent";

    }

    /**
     * Paths are relative with no leading slash and serve as Retrofit annotation values, which Java
     * requires to be compile-time constants; a computed or non-final field here would stop
     * RetrofitService from compiling. Most sit under kcv1/, split into pc and driver groups; the
     * two car/ paths do not.
     */
    public static class Path {

        /**
         * As a Retrofit base URL it must keep its trailing slash: Retrofit refuses one without it,
         * and relative paths such as kcv1/driver/login resolve beneath it only with the slash in
         * place.
         */
        public static final String BASE_URL = "https://driver-api.example/";

        //发送验证码
        public static final String sendMsmCode = "kcv1/user/sendSmsCode";
        //登录
        public static final String login = "kcv1/driver/login";
        //退出登录
        public static final String loginOut = "kcv1/driver/logout";
        //获取时间调度
        public static final String getLineInfo = "kcv1/base/searchRoute";
        //获取车型
        public static final String getCarType = "car/brand";
        //获取车子型号
        public static final String getCarTypeChildList = "car/carlist";
        //上传图片
        public static final String postImg = "kcv1/base/uploadImg";
        //上传司机信息
        public static final String postCarInfo = "kcv1/driver/complementInfo";
        //获取用户信息
        public static final String getUserInfo = "kcv1/driver/getUserInfo";
        //开始工作
        public static final String starWork = "kcv1/pc/work";
        //包车开始工作
        public static final String postStarQcarWork = "kcv1/driver/work";
        //收工
        public static final String endWork = "kcv1/pc/rest";
        //更改当前司机状态
        public static final String updateState = "kcv1/driver/worksta";
        //获取排队司机列表
        public static final String getDriverList = "kcv1/pc/queue";
        //获取调度的订单列表
        public static final String getOrderList = "kcv1/pc/orderList";
        //等待用户
        public static final String getOrderDetail = "kcv1/pc/orderDetail";
        //开始执行订单
        public static final String postStep = "kcv1/pc/startOrder";
        //到达用户地址
        public static final String postStep1 = "kcv1/pc/arriveUserlocation";
        //接到用户
        public static final String postStep2 = "kcv1/pc/receiveUser";
        //到达终点
        public static final String postStep3 = "kcv1/pc/finish";
        //领取费用
        public static final String postCollectFee = "kcv1/pc/collection";

        //获取包车订单
        public static final String getQcarOrder = "kcv1/driver/getOrder";
        //包车订单列表
        public static final String qcarOrderList = "kcv1/driver/orderList";
        //包车订单详情
        public static final String qCarOrderDetail = "kcv1/driver/orderDetail";
        //到达起点
        public static final String arriveThePoint = "kcv1/driver/arrive";
        //乘客上车
        public static final String onCar = "kcv1/driver/onCar";
        //领取费用
        public static final String toGetMoney = "kcv1/driver/collection";
        //到达终点
        public static final String toTheEnd = "kcv1/driver/finish";
        //取消原因
        public static final String cancelReason = "kcv1/driver/cancelReason";
        //取消订单
        public static final String cancelOrder = "kcv1/driver/cancelOrder";

        //消息中心
        public static final String getSysMsg = "kcv1/driver/msgNotice";
        //联系我们
        public static final String getContactUs = "kcv1/Index/article/id/lxwm";

        //获取收益详情
        public static final String accountLog = "kcv1/driver/accountLog";
        //获取提现结果
        public static final String getCash = "kcv1/driver/withdrawals";

        //绑定银行卡结果
        public static final String bindBankcard = "kcv1/driver/addBank";
        //获取银行卡信息
        public static final String getBank = "kcv1/driver/bankList";
        //现金支付
        public static final String payCash = "kcv1/pc/cashPay";
        //费用明细
        public static final String getFeeDetail = "kcv1/driver/priceDetail";
    }

}
