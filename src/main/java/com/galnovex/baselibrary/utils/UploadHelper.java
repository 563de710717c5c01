/*
 * Builds the pieces of an OkHttp multipart upload: text and file values go into a shared map of
 * request bodies keyed by form name, and one picture becomes a single form-data part. Callers take
 * the lazily created singleton, chain addParameter or addPicParams, then read the results with
 * builder and builderPic. Both stores are static, so every caller shares them until clear empties
 * the map.
 */
package com.galnovex.baselibrary.utils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Description: 文件上传辅助类
 */
public class UploadHelper {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile UploadHelper mInstance;
    public static Map<String, RequestBody> params;
    public static MultipartBody.Part part;

    public static UploadHelper getInstance() {
        if (mInstance == null) {
            synchronized (UploadHelper.class) {
                if (mInstance == null) {
                    mInstance = new UploadHelper();
                }
                // Runs only when the first instance is created, so later getInstance calls keep
                // parameters added earlier.
                params = new HashMap<>();
            }
        }
        return mInstance;
    }

    private UploadHelper() {
    }

    /**
     * 添加上传参数
     */
    public UploadHelper addParameter(String parameter, Object obj) {
        RequestBody body = null;
        if (obj instanceof String) {
            String record = (String) obj;
            body = RequestBody.create(MediaType.parse("text/plain;charset=UTF-8"), record);
        } else if (obj instanceof File) {
            File file = (File) obj;
            body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        }
        // A value that is neither String nor File is stored with a null body, and a repeated key
        // replaces the earlier body.
        params.put(parameter, body);
        return this;
    }

    public UploadHelper addPicParams(String parameter, Object obj) {
        MediaType mediaType = MediaType.parse("image/png");
        File file = (File) obj;
        RequestBody listener = RequestBody.create(mediaType, file);
        // Each call overwrites the previous part, so builderPic returns only the last picture
        // added; clear leaves it in place.
        part = MultipartBody.Part.createFormData(parameter, file.getName(), listener);
        return this;
    }


    public MultipartBody.Part builderPic() {
        return part;
    }

    public Map<String, RequestBody> builder() {
        return params;
    }


    public void clear() {
        params.clear();
    }

}
