package com.galnovex.cyximextendlib.core.network.satan;

import android.content.Context;

import com.galnovex.baselibrary.network.BaseResponse;
import com.galnovex.baselibrary.network.NetworkNoViewTransformer;

import io.reactivex.ObservableTransformer;

/**
 * Request on io, result on the main thread, the gateway's BaseResponse unwrapped: a failed answer
 * ends the stream with the server's errMsg as the error message.
 */
public class RxHelper {

    public static <T> ObservableTransformer<BaseResponse<T>, T> observableIO2Main(Context context) {
        return new NetworkNoViewTransformer<>();
    }
}
