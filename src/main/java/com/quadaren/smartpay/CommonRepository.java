/*
 * Lazily created singleton behind CommonApi. Each method reads the current token, takes the top
 * activity from ActivityStack, binds the request Observable to that activity's DESTROY event and
 * subscribes the caller's Observer. uploadFile first wraps a File as an image body, and
 * checkSensitiveWords first hands the word to ServiceFactory.toRequestBody. The proxy is built
 * once with a TokenExpireHandler.
 */
package com.quadaren.smartpay;

import com.quadaren.service.base.RxAppCompatActivity;
import com.quadaren.smartpay.common.ApplicationEx;
import com.quadaren.smartpay.entity2.request.CheckAppUpdateRequest;
import com.quadaren.smartpay.entity2.response.BankCardEntity;
import com.quadaren.smartpay.entity2.response.CheckAppUpdateEntity;
import com.quadaren.smartpay.entity2.response.IndustryEntity;
import com.quadaren.smartpay.entity2.response.IndustrySubEntity;
import com.quadaren.smartpay.entity2.response.SensitiveWordEntity;
import com.quadaren.smartpay.entity2.response.UploadEntity;
import com.quadaren.smartpay.http2.proxy.TokenExpireHandler;
import com.quadaren.util.app.ActivityStack;

import io.reactivex.Observer;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class CommonRepository {

    private static CommonRepository instance;

    /**
     * Shared by all eight calls and created once in the private constructor.
     */
    private CommonApi api;

    private CommonRepository() {
        ServiceFactory serviceFactory = ServiceFactory.getInstance();
        api = serviceFactory.create(com.quadaren.smartpay.CommonApi.class, new TokenExpireHandler());
    }

    /**
     * synchronized so two threads racing on the first call cannot each create a repository.
     */
    public static synchronized CommonRepository getInstance() {
        if (instance == null) {
            instance = new CommonRepository();
        }

        return instance;
    }

    public void uploadFile(File file, Observer<UploadEntity> observer) {
        // Read per call, so a changed token is used without rebuilding the repository.
        String token = ApplicationEx.getInstance().getToken();
        // Must be an RxAppCompatActivity, or the cast throws ClassCastException and nothing is
        // sent.
        RxAppCompatActivity rxAppCompatActivity = (RxAppCompatActivity) ActivityStack.getInstance().currentActivity();
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
        api.uploadFile(token, body).compose(rxAppCompatActivity.bindUntilEvent(LifecycleEvent.DESTROY)).subscribe(observer);
    }

    public void getIndustries(Observer<ArrayList<IndustryEntity>> observer) {
        String token = ApplicationEx.getInstance().getToken();
        RxAppCompatActivity rxAppCompatActivity = (RxAppCompatActivity) ActivityStack.getInstance().currentActivity();
        api.getIndustries(token).compose(rxAppCompatActivity.bindUntilEvent(LifecycleEvent.DESTROY)).subscribe(observer);
    }

    /**
     * industryId fills the {id} segment of v1/common/industrys/{id}.
     */
    public void getIndustrySub(String industryId, Observer<IndustrySubEntity> observer) {
        String token = ApplicationEx.getInstance().getToken();
        RxAppCompatActivity rxAppCompatActivity = (RxAppCompatActivity) ActivityStack.getInstance().currentActivity();
        api.getIndustrySub(token, industryId).compose(rxAppCompatActivity.bindUntilEvent(LifecycleEvent.DESTROY)).subscribe(observer);
    }

    public void getBankCard(String sn, Observer<BankCardEntity> observer) {
        String token = ApplicationEx.getInstance().getToken();
        RxAppCompatActivity rxAppCompatActivity = (RxAppCompatActivity) ActivityStack.getInstance().currentActivity();
        api.getBankCard(token, sn).compose(rxAppCompatActivity.bindUntilEvent(LifecycleEvent.DESTROY)).subscribe(observer);
    }

    public void getBanks(Observer<ArrayList<String>> observer) {
        String token = ApplicationEx.getInstance().getToken();
        RxAppCompatActivity rxAppCompatActivity = (RxAppCompatActivity) ActivityStack.getInstance().currentActivity();
        api.getBanks(token).compose(rxAppCompatActivity.bindUntilEvent(LifecycleEvent.DESTROY)).subscribe(observer);
    }

    /**
     * options is passed through unchanged; each entry becomes a query parameter, and a null key or
     * value makes Retrofit throw.
     */
    public void getBranches(Map<String, Object> options, Observer<ArrayList<String>> observer) {
        String token = ApplicationEx.getInstance().getToken();
        RxAppCompatActivity rxAppCompatActivity = (RxAppCompatActivity) ActivityStack.getInstance().currentActivity();
        api.getBranches(token, options).compose(rxAppCompatActivity.bindUntilEvent(LifecycleEvent.DESTROY)).subscribe(observer);
    }

    public void checkSensitiveWords(String word, Observer<ArrayList<SensitiveWordEntity>> observer) {
        String token = ApplicationEx.getInstance().getToken();
        RxAppCompatActivity rxAppCompatActivity = (RxAppCompatActivity) ActivityStack.getInstance().currentActivity();
        // The API takes a raw RequestBody, so ServiceFactory wraps the plain String before it is
        // sent.
        api.checkSensitiveWords(token, ServiceFactory.getInstance().toRequestBody(word)).compose(rxAppCompatActivity.bindUntilEvent(LifecycleEvent.DESTROY)).subscribe(observer);
    }

    public void checkAppVersion(CheckAppUpdateRequest request, Observer<CheckAppUpdateEntity> observer) {
        String token = ApplicationEx.getInstance().getToken();
        RxAppCompatActivity rxAppCompatActivity = (RxAppCompatActivity) ActivityStack.getInstance().currentActivity();
        api.checkAppVersion(token, request).compose(rxAppCompatActivity.bindUntilEvent(LifecycleEvent.DESTROY)).subscribe(observer);
    }
}
