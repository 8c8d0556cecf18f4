/*
 * Sends printer searches and print jobs through PrintService from a lazily created singleton.
 * Results go to the caller's Observer, bound to the foreground RxAppCompatActivity until its
 * DESTROY event. Of the two calls, only searchPrinters adds a map step, because its endpoint
 * returns a wrapped HttpResponse while the caller's observer takes the bare printer list.
 */
package com.quadaren.smartpay;

import com.quadaren.service.base.RxAppCompatActivity;
import com.quadaren.smartpay.common.ApplicationEx;
import com.quadaren.smartpay.entity2.request.PrintRequest;
import com.quadaren.smartpay.entity2.request.SearchPrinterRequest;
import com.quadaren.smartpay.entity2.response.PrinterEntity;
import com.quadaren.smartpay.http2.ResponseHandler;
import com.quadaren.smartpay.http2.proxy.TokenExpireHandler;
import com.quadaren.util.app.ActivityStack;

import io.reactivex.Observer;

import java.util.ArrayList;

public final class PrintManager {

    private static PrintManager instance = null;
    private PrintService service = null;

    private PrintManager() {
        ServiceFactory factory = ServiceFactory.getInstance();
        service = factory.create(PrintService.class, new TokenExpireHandler());
    }

    public synchronized static PrintManager getInstance() {
        if (instance == null) {
            instance = new PrintManager();
        }
        return instance;
    }

    public void searchPrinters(SearchPrinterRequest request,
                               Observer<ArrayList<PrinterEntity>> observer) {
        String token = ApplicationEx.getInstance().getToken();
        RxAppCompatActivity activity = (RxAppCompatActivity) ActivityStack.getInstance().currentActivity();
        // ResponseHandler runs before the lifecycle binding and turns each HttpResponse of
        // ArrayList<PrinterEntity> into the ArrayList<PrinterEntity> the observer is typed for. An
        // exception thrown inside it reaches the observer as onError.
        service.searchPrinter(request).map(new ResponseHandler<ArrayList<PrinterEntity>>())
               .compose(activity.bindUntilEvent(LifecycleEvent.DESTROY)).subscribe(observer);
    }

    public void printDocument(PrintRequest request,
                              Observer<Placeholder> observer) {
        String token = ApplicationEx.getInstance().getToken();
        RxAppCompatActivity activity = (RxAppCompatActivity) ActivityStack.getInstance().currentActivity();
        // No map step here, because the endpoint already returns Placeholder, the type the
        // observer takes.
        service.printDocument(request)
               .compose(activity.bindUntilEvent(LifecycleEvent.DESTROY)).subscribe(observer);
    }

}
