/*
 * Singleton that turns route paths and scheme URLs into navigation requests through
 * ServiceLocator. initConfig must run first: it stores the context, loads path-to-target pairs
 * from RouteConfigLoader into configs and builds the shared slide animation. Later calls read
 * those three fields. navigationByScheme chooses native, web view or weex handling by URL scheme,
 * and the navigationNative overloads fill in defaults before ending in a navigate or start call.
 * Overloads that take animation ids replace the shared options, so that animation stays in effect
 * for every later call.
 */
package com.quadaren.service.router;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;

import com.a1328pay.R;
import com.quadaren.smartpay.RouteConfigLoader;
import com.quadaren.smartpay.ServiceLocator;
import com.taobao.weex.utils.WXFileUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RouterManager {

    /**
     * Scheme names that navigationByScheme compares against in its switch.
     */
    public final static String ACTIVITY_TYPE_NATIVE = "ssrapp" ;
    public final static String ACTIVITY_TYPE_WEEX  = "ssrweex" ;
    public final static String ACTIVITY_TYPE_WEBVIEW  = "ssrhttp" ;

    /**
     * Key is a route's "path" entry, value its "target" entry; a repeated path keeps the last
     * target loaded.
     */
    private Map<String,String> configs = new HashMap<String, String>() ;

    /**
     * Null until initConfig runs; animation building and asset loading both need it.
     */
    private Context mContext ;

    private static RouterManager instance ;
    /**
     * Shared by every navigation call; null before initConfig and replaced by the overloads that
     * take animation ids.
     */
    private ActivityOptionsCompat activityOptionsCompat ;

    private RouterManager(){

    }

    public static synchronized RouterManager getInstance() {
        if (instance == null) {
            instance = new RouterManager();
        }
        return instance;
    }

    /**
     * optString gives "" for a missing key. A JSONException ends the loop but keeps the entries
     * already added, and the animation is still built. A second call adds or overwrites entries
     * and never clears the map.
     */
    public void initConfig(Context context){
        mContext = context;
        JSONArray routes = RouteConfigLoader.getInstance().loadRoutes(context);
        try {
            for (int i = 0 ; i < routes.length() ; i ++){
                JSONObject obj = routes.getJSONObject(i);
                String path = obj.optString("path");
                String target = obj.optString("target");
                configs.put(path ,target);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        activityOptionsCompat = ActivityOptionsCompat.makeCustomAnimation(mContext, R.anim.in_from_right, R.anim.out_to_left);
    }

    public void navigationByScheme(String schemeUrl){
        Uri uri = Uri.parse(schemeUrl);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        String path = uri.getPath();
        String target = configs.get(host + path);
        String query  = "";

        if (schemeUrl.contains("?") && !schemeUrl.endsWith("?")){
            query = schemeUrl.substring(schemeUrl.indexOf("?") + 1);
        }

        Bundle bundle = new Bundle();
        // Each query parameter name becomes a bundle string holding the first value Uri returns
        // for it.
        Set<String> params = uri.getQueryParameterNames();
        for (String key :params){
            String value = uri.getQueryParameter(key);
            bundle.putString(key , value);
        }

        switch (scheme){
            // target comes from configs, so it is null when the host and path were never
            // configured.
            case ACTIVITY_TYPE_NATIVE:
                // ssrapp://demo
                ServiceLocator.getInstance().withPath(target)
                        .withExtras(bundle)
                        .withOptions(activityOptionsCompat)
                        .navigate();
                break;
            // The "url" query parameter becomes param_url; the configured target plays no part
            // here.
            case ACTIVITY_TYPE_WEBVIEW:
                // ssrhttp://demo.com?url=
                ServiceLocator.getInstance().withPath("/webview/main")
                        .withString("param_url", bundle.getString("url"))
                        .withExtras(bundle)
                        .withOptions(activityOptionsCompat)
                        .navigate();
                break;
            case ACTIVITY_TYPE_WEEX:
                // ssrweex://demo.js
                String url = WXFileUtils.loadAsset(target ,mContext) ;
                ServiceLocator.getInstance().withPath("/weex/main")
                        .withString("url", url)
                        .withString("title", "")
                        .withExtras(bundle)
                        .withOptions(activityOptionsCompat)
                        .navigate();
                break;
            // Any other scheme leads to no navigation.
            default:
                break;
        }
    }

    public void inject(Object thiz){
        ServiceLocator.getInstance().inject(thiz);
    }

    /**
     * Returns whatever navigate returns, so callers cast the result to the type they expect.
     */
    public Object navigationFragment(String path){
        return ServiceLocator.getInstance().withPath(path).navigate();
    }

    public void navigationNative(String path){
        // A null bundle leads on to request code -1 and a null activity.
        navigationNative(path , null);
    }

    public void navigationNative(String path ,int inID,int outID){
        // Replaces the shared options for this call and all later ones.
        activityOptionsCompat = ActivityOptionsCompat.makeCustomAnimation(mContext, inID, outID);
        ServiceLocator.getInstance().withPath(path).withOptions(activityOptionsCompat).navigate();
    }

    public void navigationNative(String path , Bundle bundle){
        navigationNative(path , -1 , bundle , null);
    }
    public void navigationNative(String path ,int requestCode){
        navigationNative(path , requestCode , null , null );
    }

    public void navigationNative(String path ,int requestCode , Activity activity){
        navigationNative(path , requestCode , null , activity);
    }
    public void navigationNative(String path ,int requestCode , Bundle bundle){
        navigationNative(path , requestCode , bundle , null );
    }
    /**
     * All request-code overloads end here, with activity passed to start as given, null included.
     */
    public void navigationNative(String path ,int requestCode , Bundle bundle , Activity activity){
        ServiceLocator.getInstance().withPath(path).withExtras(bundle).withRequestCode(requestCode).withOptions(activityOptionsCompat).start(activity);
    }

    /**
     * Opens path with Intent flags (FLAG_ACTIVITY_...), which are no request code, from activity
     * (null: from the application). bundle may be null.
     */
    public void navigationNativeWithFlags(String path ,int flags , Bundle bundle , Activity activity){
        ServiceLocator.getInstance().withPath(path).withExtras(bundle).withFlags(flags).withOptions(activityOptionsCompat).start(activity);
    }

    /**
     * Replaces the shared options in the same way as the overload without a bundle.
     */
    public void navigationNative(String path , Bundle bundle ,int inID,int outID){
        activityOptionsCompat = ActivityOptionsCompat.makeCustomAnimation(mContext, inID, outID);
        ServiceLocator.getInstance().withPath(path).withExtras(bundle).withOptions(activityOptionsCompat).navigate();
    }

    public void navigationNative(String path ,Activity activity , int requestCode){
        // Passes a null bundle on to the overload that also takes the request code.
        navigationNative(path , null , activity , requestCode);
    }

    public void navigationNative(String path ,Bundle bundle,Activity activity , int requestCode){
        ServiceLocator.getInstance().withPath(path).withExtras(bundle).withOptions(activityOptionsCompat).start(activity , requestCode);
    }

    public void navigationWebView(String url){
        // Uses an empty title.
        navigationWebView(url , "");
    }

    public void navigationWebView(String url, String tile) {
        // The title goes under "param_title", the URL under "param_url".
        ServiceLocator.getInstance().withPath("/webview/main")
                .withString("param_url", url)
                .withString("param_title", tile)
                .withOptions(activityOptionsCompat)
                .navigate();
    }

    /**
     * No URL key is added here, so the bundle must carry param_url itself.
     */
    public void navigationWebView(Bundle bundle) {
        ServiceLocator.getInstance().withPath("/webview/main")
                .withExtras(bundle)
                .withOptions(activityOptionsCompat)
                .navigate();
    }

    public void navigationWeex(String aseetName) {
        navigationWeex(aseetName , "");
    }

    /**
     * 跳转到weex，参数为assets中的js文件名
     */
    public void navigationWeex(String aseetName ,String title) {
        // Reads the asset through mContext, so initConfig must have run first.
        String url = WXFileUtils.loadAsset(aseetName ,mContext) ;
        ServiceLocator.getInstance().withPath("/weex/main")
                .withString("url", url)
                .withString("title", title)
                .withOptions(activityOptionsCompat)
                .navigate();
    }

    /**
     * Takes extras from the bundle and adds no "title" string.
     */
    public void navigationWeex(String aseetName ,Bundle bundle) {
        String url = WXFileUtils.loadAsset(aseetName ,mContext) ;
        ServiceLocator.getInstance().withPath("/weex/main")
                .withString("url", url)
                .withExtras(bundle)
                .withOptions(activityOptionsCompat)
                .navigate();
    }

}
