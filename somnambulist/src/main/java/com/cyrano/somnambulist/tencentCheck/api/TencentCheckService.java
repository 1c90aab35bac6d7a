/*
 * Retrofit interface for the second-step captcha check: both overloads send a GET to one path
 * built from BASEURL, either as a single "param" query value or as a whole query map, and return a
 * Flowable of TencentCheckResult.
 */
package com.cyrano.somnambulist.tencentCheck.api;

import com.cyrano.somnambulist.tencentCheck.bean.TencentCheckResult;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface TencentCheckService {
    String BASEURL = "/zgjsb_api/v1/?act=";
    String GET_TENCENT_CHECK = BASEURL + "module.app.tencent.captcha";

    /**
     * 二次验证验证码验证
     */
    @GET(GET_TENCENT_CHECK)
    Flowable<TencentCheckResult> checkToServices(@Query("param") String param);
    @GET(GET_TENCENT_CHECK)
    Flowable<TencentCheckResult> checkToServices(@QueryMap Map<String, String> params);

}
