/*
 * Declares the two print endpoints as Retrofit POST calls returning RxJava Observables. Neither
 * method takes a header parameter, so each request carries only its body.
 */
package com.quadaren.smartpay;

import com.quadaren.smartpay.entity2.request.PrintRequest;
import com.quadaren.smartpay.entity2.request.SearchPrinterRequest;
import com.quadaren.smartpay.entity2.response.PrinterEntity;
import com.quadaren.smartpay.http2.HttpResponse;

import io.reactivex.Observable;

import java.util.ArrayList;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PrintService {

    @POST("v1/print/search/printer")
    Observable<HttpResponse<ArrayList<PrinterEntity>>> searchPrinter(@Body SearchPrinterRequest request);

    @POST("v1/print/printman")
    Observable<Placeholder> printDocument(@Body PrintRequest request);

}
