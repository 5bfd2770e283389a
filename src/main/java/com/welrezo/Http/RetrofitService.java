/*
 * Declares the HTTP endpoints for Retrofit; each method names a UrlConfig.Path constant, and
 * Retrofit generates the call. All but three are form-encoded POSTs that take a field map, such as
 * the one CreatMap.getParam() builds, so time, test, token and sign travel as form fields. Results
 * come back as RxJava 1 Observables, and a request runs only once something subscribes. Replies
 * typed BaseModels can be mapped through ResponseFunc, which returns the data's result and throws
 * ApiException on a non-zero code; those typed BaseModel, StepModel or a bean directly do not
 * match its input type.
 */
package com.welrezo.Http;

import com.welrezo.Model.BankModel;
import com.welrezo.Model.CarFeeDetailBean;
import com.welrezo.Model.CarTypeBean;
import com.welrezo.Model.CarTypeChildListBean;
import com.welrezo.Model.DriverQueueBean;
import com.welrezo.Model.FeeDetail;
import com.welrezo.Model.LineBean;
import com.welrezo.Model.LoginBean;
import com.welrezo.Model.PCOrderListBean;
import com.welrezo.Model.PCWaitBean;
import com.welrezo.Model.QcarOrderDetail;
import com.welrezo.Model.QcarOrderListBean;
import com.welrezo.Model.RegistCarBean;
import com.welrezo.Model.StarWorkBean;
import com.welrezo.Model.StepModel;
import com.welrezo.Model.UploadImgBean;
import com.welrezo.Model.UserInfoBean;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Method names do not always mirror their paths: postOnWayStep4 posts to postCollectFee, and
 * getPCOrderList fetches one order's detail while getPcOrderList, differing only in case, fetches
 * the list. The pick-up order calls map in sequence to startOrder, arriveUserlocation,
 * receiveUser, finish and collection on pc paths; chartered orders use qcarStep1 to 3 and
 * postOnWayStep4Qcar on driver paths. getCarType and getCarTypeChildList are plain GETs on car/
 * paths outside kcv1 that send a fixed Authorization header instead of signed fields, with
 * parentid going in the query string.
 */
public interface RetrofitService {


    //获取验证码
    @FormUrlEncoded @POST(UrlConfig.Path.sendMsmCode) Observable<BaseModel> getVertifyCode(@FieldMap Map<String, String> params);

    //登录
    @FormUrlEncoded @POST(UrlConfig.Path.login) Observable<BaseModels<LoginBean>> postLogin(@FieldMap Map<String, String> params);

    //退出登录
    @FormUrlEncoded @POST(UrlConfig.Path.loginOut) Observable<BaseModels> postLoginOut(@FieldMap Map<String, String> params);
    //获取时间调度
    @FormUrlEncoded @POST(UrlConfig.Path.getLineInfo) Observable<BaseModels<List<LineBean>>> getLineInfo(@FieldMap Map<String, String> params);
    //获取车型
    @GET(UrlConfig.Path.getCarType) @Headers("Authorization:APPCODE YOUR_APPCODE") Observable<CarTypeBean> getCarType();
    //获取车子型号
    @GET(UrlConfig.Path.getCarTypeChildList) @Headers("Authorization:APPCODE YOUR_APPCODE")
    Observable<CarTypeChildListBean> getCarTypeChildList(@Query("parentid")String parentid);

    /**
     * The one POST that is not form-encoded: the caller supplies the whole RequestBody, for
     * example a multipart image upload, and the content type comes from that body. No field map is
     * taken here, so time, token and sign are sent only if the caller puts them into the body
     * itself. The reply is parsed as UploadImgBean rather than the BaseModels envelope, so
     * ResponseFunc cannot unwrap it.
     */
    @POST(UrlConfig.Path.postImg) Observable<UploadImgBean> postUploadImg(@Body RequestBody body);
    //注册
    @FormUrlEncoded @POST(UrlConfig.Path.postCarInfo) Observable<RegistCarBean> postRegistCar(@FieldMap Map<String, String> params);

    //获取司机状态
    @FormUrlEncoded @POST(UrlConfig.Path.getUserInfo) Observable<BaseModels<UserInfoBean>> getUserInfo(@FieldMap Map<String, String> params);

    //开始行程
    @FormUrlEncoded
    @POST(UrlConfig.Path.starWork)
    Observable<BaseModels<StarWorkBean>> postStarWork(@FieldMap Map<String, String> params);

    //包车 开始行程
    @FormUrlEncoded
    @POST(UrlConfig.Path.postStarQcarWork)
    Observable<BaseModels> postStarQcarWork(@FieldMap Map<String, String> params);

    //休息
    @FormUrlEncoded
    @POST(UrlConfig.Path.endWork)
    Observable<BaseModels> postRest(@FieldMap Map<String, String> params);

    //更改状态
    @FormUrlEncoded
    @POST(UrlConfig.Path.updateState)
    Observable<BaseModels> updateState(@FieldMap Map<String, String> params);

    //排队休息
    @FormUrlEncoded
    @POST(UrlConfig.Path.getDriverList)
    Observable<BaseModels<DriverQueueBean>> getDriverList(@FieldMap Map<String, String> params);

    //接送订单的列表
    @FormUrlEncoded
    @POST(UrlConfig.Path.getOrderList)
    Observable<BaseModels<List<PCOrderListBean>>> getPcOrderList(@FieldMap Map<String, String> params);

    //接送订单列表详情
    @FormUrlEncoded
    @POST(UrlConfig.Path.getOrderDetail)
    Observable<BaseModels<PCWaitBean>> getPCOrderList(@FieldMap Map<String, String> params);
    //提交开始行程
    @FormUrlEncoded
    @POST(UrlConfig.Path.postStep)
    Observable<BaseModels> postStarOrder(@FieldMap Map<String, String> params);

    //提交第一步
    @FormUrlEncoded
    @POST(UrlConfig.Path.postStep1)
    Observable<BaseModels> postOnWayStep1(@FieldMap Map<String, String> params);

    //提交第二步
    @FormUrlEncoded
    @POST(UrlConfig.Path.postStep2)
    Observable<BaseModels> postOnWayStep2(@FieldMap Map<String, String> params);

    //提交第三步
    @FormUrlEncoded
    @POST(UrlConfig.Path.postStep3)
    Observable<BaseModels> postOnWayStep3(@FieldMap Map<String, String> params);

    //司机端领取费用
    @FormUrlEncoded
    @POST(UrlConfig.Path.postCollectFee)
    Observable<BaseModels> postOnWayStep4(@FieldMap Map<String, String> params);

    //现金支付
    @FormUrlEncoded
    @POST(UrlConfig.Path.payCash)
    Observable<BaseModels> postPayCash(@FieldMap Map<String, String> params);

    //领取费用-包车
    @FormUrlEncoded
    @POST(UrlConfig.Path.toGetMoney)
    Observable<StepModel> postOnWayStep4Qcar(@FieldMap Map<String, String> params);

    /**
     * 包车
     */
    //获取包车的情况
    @FormUrlEncoded
    @POST(UrlConfig.Path.getQcarOrder)
    Observable<BaseModels> getQcarOrder(@FieldMap Map<String, String> params);

    //获取包车的订单情况
    @FormUrlEncoded
    @POST(UrlConfig.Path.qcarOrderList)
    Observable<BaseModels<List<QcarOrderListBean>>> getQcarOrderList(@FieldMap Map<String, String> params);

    //包车订单详情
    @FormUrlEncoded
    @POST(UrlConfig.Path.qCarOrderDetail)
    Observable<QcarOrderDetail> getQcarOrderDetail(@FieldMap Map<String, String>params);

    //到达起点
    @FormUrlEncoded
    @POST(UrlConfig.Path.arriveThePoint)
    Observable<StepModel> qcarStep1(@FieldMap Map<String, String>params);

    //乘客上车
    @FormUrlEncoded
    @POST(UrlConfig.Path.onCar)
    Observable<StepModel> qcarStep2(@FieldMap Map<String, String>params);

    //到达终点
    @FormUrlEncoded
    @POST(UrlConfig.Path.toTheEnd)
    Observable<BaseModels> qcarStep3(@FieldMap Map<String, String>params);


    //获取收益详情
    @FormUrlEncoded
    @POST(UrlConfig.Path.accountLog)
    Observable<BaseModels<List<FeeDetail>>> getCashDetail(@FieldMap Map<String, String>params);

    //获取提现结果
    @FormUrlEncoded
    @POST(UrlConfig.Path.getCash)
    Observable<BaseModels> getCash(@FieldMap Map<String,String>params);

    //绑定银行卡
    @FormUrlEncoded
    @POST(UrlConfig.Path.bindBankcard)
    Observable<BaseModels> postBindcard(@FieldMap Map<String,String>params);

    //获取银行卡信息
    @FormUrlEncoded
    @POST(UrlConfig.Path.getBank)
    Observable<BaseModels<List<BankModel>>> getBankList(@FieldMap Map<String,String>params);

    //费用明细
    @FormUrlEncoded
    @POST(UrlConfig.Path.getFeeDetail)
    Observable<BaseModels<CarFeeDetailBean>> getFeeDetail(@FieldMap Map<String,String>params);

}
