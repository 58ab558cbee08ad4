/*
 * Holds process-wide mutable state in static fields and offers small helpers that screens call
 * directly. Member info flows through the getPersonInfo overloads: each sends a GET through
 * OkHttpHelper and, on success, puts the reply into the ProjectApplication personal record with a
 * password attached and copies the nickname into HOME_USER_NC. An optional Runnable then runs
 * through done. The refresh overloads read the member code from that stored record and the
 * password from sPwd, so they depend on the login overload having succeeded first. The other
 * helpers dial a number, open a chat link, build Glide options, hide the keyboard and send live
 * start or stop requests whose replies are ignored.
 */
package com.alvanix.fulufangshop.modle;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.alvanix.fulufangshop.base.ProjectApplication;
import com.alvanix.fulufangshop.http.OkHttpHelper;
import com.alvanix.fulufangshop.http.SpotsCallBack;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.utils.MyLog;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * Every member is static, so each field is a single value shared by the whole process, and a write
 * from any screen is seen by all others.
 */
public class LocalUser {

    //------------------------------------------------ 权限提示
    public static String[] mPrmission = new String[]{
            Manifest.permission.CALL_PHONE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    public static final String LOCAL_COMPANY_MAIN = "com.alvanix.fulufangshop.LOCAL_COMPANY_MAIN";

    //------------------------------------------------图片加载策略
    public static String FolderPath = "/Android/data/com.alvanix.fulufangshop" + "/cache/";
    /**
     * Resolves to "/Android/data/com.alvanix.fulufangshop/cache/ImgCache/", a path with no storage
     * root in front.
     */
    public static String FilePath_Cache = FolderPath + "ImgCache/";

    //X5初始化
    public static boolean X5INIT = false;

    //未登录电话
    public static String BQ_SJ_YZM = "";
    public static String BQ_SJ = "";
    //登录电话验证码
    public static String GH_SJ_YZM = "";
    //登录电话
    public static String GH_SJ = "";
    //主页底部index
    public static int TabNum = 0;
    //订单页面index
    public static int TabNumOrder = 0;

    public static String TESTPRICE = "0.01";


    public static boolean IsOpen = true;
    /**
     * Empty until the login overload of getPersonInfo succeeds, which sets it. The refresh
     * overload copies it into the new record, so a refresh before any login stores an empty
     * password.
     */
    public static String sPwd = "";


    //----------------------------------------------- 直播发起者视频专用 ---------------------------------
    public static final String LOCAL_VIDEO_ORDER = "com.alvanix.fulufangshop.LOCAL_VIDEO_ORDER";
    public static final String LOCAL_VIDEO_PERSON= "com.alvanix.fulufangshop.LOCAL_VIDEO_PERSON";
    public static final String LOCAL_VIDEO_TEAM = "com.alvanix.fulufangshop.LOCAL_VIDEO_TEAM";


    //---------------------------------------------- 微信 支付宝 配置 ---------------------------------
    public static final String WX_APPID = "YOUR_WX_APPID";
    public static final String WX_PARTNERID ="YOUR_WX_PARTNERID";

    public static final String ALI_APPID = "YOUR_ALI_APPID";
    public static final String ALI_RSA2_PRIVATE = "YOUR_ALI_RSA2_PRIVATE_KEY";
    public static final String ALI_RSA2_PRIVATE_1 = "";


    /**
     * Starts as a fresh instance, so readers get a non-null object until someone assigns a
     * different value.
     */
    public static CarBean sCarBean = new CarBean();
    public static int IS_CAR_CLOSE = 0 ;


    //---------------------------------------------订单系统核心数据 -----------------------------------
    public static ConfirmBean sConfirmBean = new ConfirmBean();


    //------------------------------------------用户个人信息 -----------------------------------------
    public static CompanyLoginBean sCompanyLoginBean = new CompanyLoginBean();


    public static String HOME_USER_NC = "游客";


    /**
     * 加载用户信息并保存登录密码
     */
    public static void getPersonInfo(final Context context, final String usercode, final String pwd) {
        // Passes null as the follow-up, so nothing runs after the reply.
        getPersonInfo(context, usercode, pwd, null);
    }

    /**
     * As above; then, when given, runs once the reply or the failure is in, so that it reads the loaded info.
     */
    public static void getPersonInfo(final Context context, final String usercode, final String pwd, final Runnable then) {
        MyLog.i("userInfo", "加载用户信息");

        // usercode is appended to the query as it stands, so a null value becomes the text "null".
        OkHttpHelper.getInstance().get(URL.Api_Member_MyInfo +"?usercode=" + usercode, new SpotsCallBack<PersonBean>(context,false) {
            @Override
            public void onSuccess(Response response, PersonBean bean) {
                MyLog.i("PersonInfo", "加载用户ID：" +bean.getMEMBER_ID());
                MyLog.i("PersonInfo", "加载用户账号：" +bean.getMEMBER_CODE());
                MyLog.i("PersonInfo", "加载用户昵称：" +bean.getMEMBER_NC());
                MyLog.i("PersonInfo", "加载用户金额：" +bean.getMEMBER_JE());
                MyLog.i("PersonInfo", "加载用户积分：" +bean.getMEMBER_INTEGRAL());
                // Set only on success, so an error or a failed connection keeps the previous
                // password.
                sPwd = pwd;
                // The old record is cleared first, and then the new bean, already carrying the
                // password, is stored in its place.
                ProjectApplication.getInstance().clearPertsonal();
                bean.setMEMBER_PWD(pwd);

                ProjectApplication.getInstance().setPertsonal(bean);
                HOME_USER_NC = bean.getMEMBER_NC();
                // All three outcomes end in done, so the follow-up runs whether the call succeeds,
                // gets an error reply or cannot connect.
                done(then);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                try {
                    e.getMessage();
                } catch (Exception ex){
                }
                done(then);
            }

            @Override
            public void onFailure(Request request, IOException e) {
                // The base-class failure handling runs before the follow-up.
                super.onFailure(request, e);
                done(then);
            }
        });
    }

    public static void getPersonInfo(final Context context) {
        // Passes null as the follow-up.
        getPersonInfo(context, null);
    }

    /**
     * As above; then, when given, runs once the reply or the failure is in, so that it reads the refreshed info.
     */
    public static void getPersonInfo(final Context context, final Runnable then) {
        MyLog.i("userInfo", "读取用户信息");
        // The member code comes from the stored personal record, so one must already be stored,
        // normally by the login overload.
        OkHttpHelper.getInstance().get(URL.Api_Member_MyInfo +"?usercode=" + ProjectApplication.getInstance().getPertsonal().getMEMBER_CODE(), new SpotsCallBack<PersonBean>(context,false) {
            @Override
            public void onSuccess(Response response, PersonBean bean) {

                MyLog.i("PersonInfo", "读取用户ID：" +bean.getMEMBER_ID());
                MyLog.i("PersonInfo", "读取用户账号：" +bean.getMEMBER_CODE());
                MyLog.i("PersonInfo", "读取用户昵称：" +bean.getMEMBER_NC());
                MyLog.i("PersonInfo", "读取用户金额：" +bean.getMEMBER_JE());
                MyLog.i("PersonInfo", "读取用户积分：" +bean.getMEMBER_INTEGRAL());
                ProjectApplication.getInstance().clearPertsonal();
                // Copying sPwd into the bean keeps the password from the last successful login in
                // the refreshed record.
                bean.setMEMBER_PWD(sPwd);
                ProjectApplication.getInstance().setPertsonal(bean);
                HOME_USER_NC = bean.getMEMBER_NC();
                done(then);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                e.printStackTrace();
                done(then);
            }

            @Override
            public void onFailure(Request request, IOException e) {
                super.onFailure(request, e);
                done(then);
            }
        });
    }

    /**
     * Does nothing for a null Runnable, so callers that pass no follow-up need no check of their
     * own.
     */
    private static void done(Runnable then) {
        if (then != null) {
            then.run();
        }
    }


    public static void getCompanyInfo(final Context context,String usercode){
        MyLog.i("CompanyInfo", "读取公司信息");
        // On success this replaces sCompanyLoginBean. On error the previous object stays and only
        // a stack trace is printed. No callback is taken, so callers cannot tell when the update
        // lands.
        OkHttpHelper.getInstance().get(URL.Api_CoreCompany_MyInfo +"?usercode=" + usercode, new SpotsCallBack<CompanyLoginBean>(context,false) {

            @Override
            public void onSuccess(Response response, CompanyLoginBean bean) {
                MyLog.i("CompanyInfo", "读取用户ID：" +bean.getCOMPANY_ID());
                MyLog.i("CompanyInfo", "读取用户账号：" +bean.getCOMPANY_CODE());
                sCompanyLoginBean = new CompanyLoginBean();
                sCompanyLoginBean = bean;
            }

            @Override
            public void onError(Response response, int code, Exception e) {

                e.printStackTrace();

            }
        });
    }

    public static void callPhone(Context context,String phone) {
        // When the permission is missing, this only requests it with request code 1 and does not
        // dial, so the caller has to call again after it is granted. The cast requires context to
        // be an Activity.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CALL_PHONE}, 1);
        } else {
            try {
                //用intent启动拨打电话
                if(!phone.isEmpty()){
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:"+phone));
                context.startActivity(intent);
                }
            }catch (SecurityException e){
                e.printStackTrace();
            }
        }
    }

    public static void callQQ(Context context,String qq){
        // qq is placed into the chat URI unchanged. startActivity throws ActivityNotFoundException
        // when no installed app handles the link.
        String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq;
        context.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(url)));
    }

    /**
     * Builds new options on each call, with a circle crop and both caches off, so every load
     * fetches the image again.
     */
    public static RequestOptions newCircular(){
        return  RequestOptions.circleCropTransform() // 圆形
                .diskCacheStrategy(DiskCacheStrategy.NONE)//禁用磁盘缓存
                .skipMemoryCache(true);
    }

    /**
     * The radius is in pixels, and the result is resized to the given size. For example,
     * newCorners(10, 200, 200) gives a 200×200 image with 10-pixel corners.
     */
    public static RequestOptions newCorners(int radius,int width,int height){
        return  RequestOptions.bitmapTransform(new RoundedCorners(radius))
                .override(width, height);
    }

    public static void hideInput(Context context, View v){
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the token of v's window with flags 0, so v must be attached to the window that
        // currently shows the keyboard.
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }


    public static void openLive(final Context context, String company_code){

        MyLog.i("OpenLive","员工开启直播");
        // The reply is parsed as a PersonBean, but both handlers are empty, so success and error
        // look the same to the caller. company_code is appended as it stands.
        OkHttpHelper.getInstance().get(URL.Api_ZbDirect_openLive +"?company_code=" + company_code, new SpotsCallBack<PersonBean>(context,false) {
            @Override
            public void onSuccess(Response response, PersonBean bean) {

            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });

    }

    public static void closeLive(final Context context, String company_code){

        MyLog.i("OpenLive","员工关闭直播");
        // Mirrors openLive against the close endpoint, and its reply is also ignored.
        OkHttpHelper.getInstance().get(URL.Api_ZbDirect_closeLive +"?company_code=" + company_code, new SpotsCallBack<PersonBean>(context,false) {
            @Override
            public void onSuccess(Response response, PersonBean bean) {

            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });

    }


}
