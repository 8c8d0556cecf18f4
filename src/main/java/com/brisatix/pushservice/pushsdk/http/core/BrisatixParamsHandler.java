/*
 * Holds the params passed to the constructor and returns that same array from patch().
 */
package com.brisatix.pushservice.pushsdk.http.core;

/**
 * 参数拓展类
 */
public class BrisatixParamsHandler {

    // 拓展参数
    private BrisatixParam[] patchParams;

    public BrisatixParamsHandler(BrisatixParam... params) {
        patchParams = params;
    }

    public BrisatixParam[] patch() {
        return patchParams;
    }

}
