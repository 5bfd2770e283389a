package com.welrezo.Model;

import com.google.gson.annotations.SerializedName;
import com.welrezo.Http.BaseModel;
import com.welrezo.Http.UrlConfig;

import java.util.List;

/**
 * Answer to an image upload: the network paths of the stored images, under data.result.
 */
public class UploadImgBean extends BaseModel {
    @SerializedName(UrlConfig.RESPONSE_BODY)
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * One network path per stored image. It is null when the answer has no result, so check
         * before use.
         */
        private List<String> result;

        public List<String> getResult() {
            return result;
        }
    }
}
