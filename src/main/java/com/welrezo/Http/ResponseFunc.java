package com.welrezo.Http;

import muan.com.utils.Tools.MessageUtils;

import rx.functions.Func1;

/**
 * Returns data.result on RESPONSE_SUCCESS. Any other code is shown to the user and then thrown as
 * ApiException, so the caller's error path runs.
 */
public class ResponseFunc<T> implements Func1<BaseModels<T>, T> {
    @Override
    public T call(BaseModels<T> tBaseModel) {
        if (tBaseModel.getCode() != UrlConfig.RESPONSE_SUCCESS) {
            MessageUtils.alertLongMessageCENTER(tBaseModel.getMsg());
            throw new ApiException(tBaseModel.getMsg(), tBaseModel.getCode());
        }
        return tBaseModel.getData().getResult();
    }

    /** A failed request's message: call() has shown the server's own; any other failure gets this one. */
    public static void alertError(Throwable e) {
        if (!(e instanceof ApiException)) {
            MessageUtils.alertLongMessageCENTER("网络异常，请稍后重试");
        }
    }
}
