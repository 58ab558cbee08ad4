/*
 * Shows a news page in a web view and, for a logged-in member, lets them favorite, like and
 * comment on the item named by DIRECT_ID. onCreate reads the URL and DIRECT_ID from the intent
 * extras and loads the page. If a member is logged in, it asks the server for the current favorite
 * and like state and wires handlers that POST toggles and comments; otherwise the buttons only ask
 * the user to log in. Holding the like icon starts a scheduler that fires a heart animation every
 * 200 ms at the finger's position, and releasing it sends the like toggle. A Timer asks the web
 * view to refresh its comments once a second until onDestroy cancels it.
 */
package com.alvanix.fulufangshop.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.base.BaseActivity;
import com.alvanix.fulufangshop.base.ProjectApplication;
import com.alvanix.fulufangshop.http.OkHttpHelper;
import com.alvanix.fulufangshop.http.SpotsCallBack;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.MessageBean;
import com.alvanix.fulufangshop.utils.AppManager;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.widget.BitmapProviderFactory;
import com.alvanix.fulufangshop.widget.ButtonUtils;
import com.alvanix.fulufangshop.widget.KeyMapDailog;
import com.alvanix.fulufangshop.widget.ToolBar;
import com.alvanix.fulufangshop.widget.X5WebView;
import com.squareup.okhttp.Response;
import com.sum.slike.SuperLikeLayout;
import com.umeng.socialize.UMShareAPI;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_web_news)
public class WebNewsActivity extends BaseActivity {
    @ViewInject(R.id.toolbar)
    private ToolBar mToolbar;

    /**
     * The image shows the favorite state and is switched by the replies to httpIsSC and httpSCAdd.
     */
    @ViewInject(R.id.iv_soucang)
    private ImageView iv_soucang;
    /**
     * The image shows the like state and is kept in step with isLike.
     */
    @ViewInject(R.id.iv_dianzan)
    private ImageView iv_dianzan;
    @ViewInject(R.id.tv_pinglun)
    private TextView tv_pinglun;

    private Context mContext;
    private Activity mActivity;

    private String url;
    private X5WebView mWebView;

    @ViewInject(R.id.super_like_layout)
    private SuperLikeLayout superLikeLayout;

    private String TAG = "WebNewsActivity";
    /**
     * Id of the news item, sent as direct_id in the status queries and as the DIRECT_ID form field
     * in every POST.
     */
    private String DIRECT_ID;

    /**
     * Fires once a second to refresh comments; cancelled in onDestroy so no tick outlives the
     * activity.
     */
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        AppManager.getInstance().addActivity(this);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        Bundle bundle = getIntent().getExtras();
        // A key missing from the extras gives null here, and that null is then used in the URL and
        // in every request.
        url = bundle.getString("url");
        DIRECT_ID = bundle.getString("DIRECT_ID");
        MyLog.i(TAG, "接收地址:" + url);
        mToolbar.setRightImageVisibility(View.VISIBLE);

        // Looked up by id here rather than injected like the other views.
        mWebView = findViewById(R.id.web_filechooser);
        mWebView.setWebView(mContext, mToolbar);
        mWebView.loadUrl(url);
        mToolbar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A repeat tap on the back icon that ButtonUtils reports as too quick is ignored,
                // so finish is not called twice.
                if (!ButtonUtils.isFastDoubleClick(R.id.iv_left)) {
                    finish();
                }
            }
        });
        // A non-empty member code counts as logged in. Only then are the status queries sent and
        // the real handlers attached.
        if (!ProjectApplication.getInstance().getPertsonal().getMEMBER_CODE().isEmpty()) {
            //获取是否收藏
            httpIsSC();
            //获取是否点赞
            httpIsZan();
            // The dialog is built once and reused on every tap of the comment field. Its send
            // callback posts the typed text through httpPingLunAdd.
            final KeyMapDailog dialog = new KeyMapDailog("请输入评论内容", new KeyMapDailog.SendListener() {
                @Override
                public void sendComment(String inputText) {
                    MyLog.i(TAG, "准备发布的内容：" + inputText);
                    httpPingLunAdd(inputText);
                }
            });
            tv_pinglun.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.show(getSupportFragmentManager(), "");
                }
            });
            iv_soucang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    httpSCAdd();
                }
            });

            // Supplies the bitmaps that superLikeLayout animates when handler launches it.
            superLikeLayout.setProvider(BitmapProviderFactory.getHDProvider(mContext));
            iv_dianzan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            iv_dianzan.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    //获取触摸的位置
                    imgX = (int) event.getRawX();
                    // Raw screen coordinates are stored so the animation follows the finger. y is
                    // lifted by twice the view's bottom edge: a touch at raw y 1800 on a view
                    // whose bottom is 120 launches at 1560. The values are rewritten on every
                    // event, moves included, and the running scheduler picks up the latest ones.
                    imgY = (int) event.getRawY() - v.getBottom() * 2;
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // The animation starts only when the item is not yet liked. Pressing a
                            // liked icon shows no hearts, and the release still sends the toggle.
                            if (!isLike) {
                                iv_dianzan.setImageResource(R.mipmap.news_zan1);
                                updateAddOrSubtract(v.getId());
                            }
                            break;
                        // On release the animation stops and the toggle is sent whatever the press
                        // did. The final icon and isLike come from the server reply.
                        case MotionEvent.ACTION_UP:
                            stopAddOrSubtract();
                            httpZanAdd();
                            break;
                    }
                    // Returning true consumes every touch event, so the view's own click handling
                    // does not run.
                    return true;
                }
            });
        } else {
            // Not logged in: no status queries are sent. The comment field only logs, and the
            // other two buttons show a toast.
            tv_pinglun.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyLog.i(TAG, "请登录后在操作，");
                }
            });
            iv_soucang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(mContext, "请登录后在操作", Toast.LENGTH_SHORT).show();
                }
            });
            iv_dianzan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(mContext, "请登录后在操作", Toast.LENGTH_SHORT).show();
                }
            });
        }

        // TimerTask runs on the timer's background thread, so it only posts message 0 to mHandler.
        // The refresh then runs on the thread that created mHandler. The first tick is immediate,
        // then one follows every 1000 ms.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 0;
                mHandler.sendMessage(message);
            }
        }, 0, 1000);
    }

    private void httpIsSC() {
        MyLog.i(TAG, "获取是否收藏：" + URL.Api_CoreCollect_Info + "?member_id=" + ProjectApplication.getInstance().getPertsonal().getMEMBER_ID() + "&direct_id=" + DIRECT_ID);
        // GET with member_id and direct_id. nowType in the reply picks the filled or the empty
        // favorite icon.
        OkHttpHelper.getInstance().get(URL.Api_CoreCollect_Info + "?member_id=" +ProjectApplication.getInstance().getPertsonal().getMEMBER_ID() + "&direct_id=" + DIRECT_ID, new SpotsCallBack<MessageBean>(mContext, false) {
            @Override
            public void onSuccess(Response response, MessageBean bean) {
                if (bean.isNowType()) {
                    iv_soucang.setImageResource(R.mipmap.news_love_tabbar1);
                } else {
                    iv_soucang.setImageResource(R.mipmap.news_love_tabbar);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                try {
                    // Reading the error body can throw IOException, which is caught and printed.
                    MyLog.e(TAG, "body=" + response.body().string());
                } catch (IOException mE) {
                    mE.printStackTrace();
                }
            }
        });
    }

    //收藏点击
    private void httpSCAdd() {
        Map<String, String> params = new HashMap<>();
        params.put("MEMBER_ID", String.valueOf(ProjectApplication.getInstance().getPertsonal().getMEMBER_ID()));
        params.put("DIRECT_ID", DIRECT_ID);
        // The same POST adds or removes the favorite. The reply's nowType gives the new state, and
        // the icon changes only when isSuccess is true.
        OkHttpHelper.getInstance().post(URL.Api_CoreCollect_Add, params, new SpotsCallBack<MessageBean>(mContext, false) {
            @Override
            public void onSuccess(Response response, MessageBean bean) {
                if (bean.isSuccess()) {
                    if (bean.isNowType()) {
                        MyLog.i(TAG, "添加收藏");
                        iv_soucang.setImageResource(R.mipmap.news_love_tabbar1);
                    } else {
                        MyLog.i(TAG, "取消收藏");
                        iv_soucang.setImageResource(R.mipmap.news_love_tabbar);
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception error) {
                error.printStackTrace();
            }
        });
    }

    private void httpIsZan() {
        MyLog.i(TAG, "获取是否点赞：" + URL.Api_CoreSupport_Info + "?member_id=" + ProjectApplication.getInstance().getPertsonal().getMEMBER_ID() + "&direct_id=" + DIRECT_ID);
        // Besides the icon, this also sets isLike, which decides whether a press starts the heart
        // animation.
        OkHttpHelper.getInstance().get(URL.Api_CoreSupport_Info + "?member_id=" + ProjectApplication.getInstance().getPertsonal().getMEMBER_ID()+ "&direct_id=" + DIRECT_ID, new SpotsCallBack<MessageBean>(mContext, false) {
            @Override
            public void onSuccess(Response response, MessageBean bean) {
                if (bean.isNowType()) {
                    iv_dianzan.setImageResource(R.mipmap.news_zan1);
                    isLike = true;
                } else {
                    iv_dianzan.setImageResource(R.mipmap.news_zan);
                    isLike = false;
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                try {
                    MyLog.e(TAG, "body=" + response.body().string());
                } catch (IOException mE) {
                    mE.printStackTrace();
                }
            }
        });
    }


    //点赞点击
    private void httpZanAdd() {
        Map<String, String> params = new HashMap<>();
        params.put("MEMBER_ID", String.valueOf(ProjectApplication.getInstance().getPertsonal().getMEMBER_ID()));
        params.put("DIRECT_ID", DIRECT_ID);
        // Toggles the like on the server. isLike and the icon are updated only on a successful
        // reply, from its nowType.
        OkHttpHelper.getInstance().post(URL.Api_CoreSupport_Add, params, new SpotsCallBack<MessageBean>(mContext, false) {
            @Override
            public void onSuccess(Response response, MessageBean bean) {
                if (bean.isSuccess()) {
                    if (bean.isNowType()) {
                        MyLog.i(TAG, "添加点赞");
                        isLike = true;
                        iv_dianzan.setImageResource(R.mipmap.news_zan1);
                    } else {
                        MyLog.i(TAG, "取消点赞");
                        isLike = false;
                        iv_dianzan.setImageResource(R.mipmap.news_zan);
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception error) {
                error.printStackTrace();
            }
        });
    }

    private void httpPingLunAdd(String inputText) {
        Map<String, String> params = new HashMap<>();
        params.put("DIRECT_ID", DIRECT_ID);
        params.put("COMMENT_NR", inputText);
        params.put("MEMBER_ID", String.valueOf(ProjectApplication.getInstance().getPertsonal().getMEMBER_ID()));
        MyLog.i(TAG, "DIRECT_ID:" + params.get("DIRECT_ID"));
        MyLog.i(TAG, "COMMENT_NR:" + params.get("COMMENT_NR"));
        MyLog.i(TAG, "MEMBER_ID:" + params.get("MEMBER_ID"));

        // On failure the server's error message is shown as a toast.
        OkHttpHelper.getInstance().post(URL.Api_DirectComment_Add, params, new SpotsCallBack<MessageBean>(mContext, false) {
            @Override
            public void onSuccess(Response response, MessageBean bean) {
                if (bean.isSuccess()) {
                    MyLog.i(TAG, "评论发布成功");
                } else {
                    Toast.makeText(mContext, bean.getError_message(), Toast.LENGTH_SHORT).show();
                }
                // The page reloads after every reply, success or not, so the comment list shows
                // the server's current state.
                mWebView.reload();
            }

            @Override
            public void onError(Response response, int code, Exception error) {
                error.printStackTrace();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the share SDK after the default handling.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onDestroy() {
        // Stops the one-second refresh so mHandler gets no more messages after destruction.
        if (timer != null) {
            timer.cancel();
        }
        if (mWebView != null) {
            mWebView.setVisibility(View.GONE);
        }
        // Hidden first, then destroyed, before the share SDK is released and the activity torn
        // down.
        mWebView.destroy();
        UMShareAPI.get(this).release();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back steps through the web view's history first and closes the activity only when there
        // is nothing to go back to.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        // Key code 3 reloads the page and still falls through to the default handling.
        if (keyCode == 3) {
            if (mWebView != null) {
                mWebView.reload();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The toolbar shows in portrait and hides in landscape, giving the page the full height
        // when the device is turned.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            mToolbar.setVisibility(View.VISIBLE);
        }
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mToolbar.setVisibility(View.GONE);
        }
    }

    /**
     * Each message launches one heart at the last stored touch position. The message's what value,
     * the view id, is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            //跟随手指移动效果start
            superLikeLayout.launch(imgX, imgY);
            //跟随手指移动效果end
        }
    };
    /**
     * Only message 0, posted by the timer, triggers a comment refresh.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                mWebView.refreshComments();
            }
        }
    };


    //跟随手指移动效果start
    private ScheduledExecutorService scheduledExecutor;
    int imgX = 0;
    int imgY = 0;
    /**
     * True when the last server reply said the item is liked. It is false until httpIsZan answers.
     */
    boolean isLike = false;

    /**
     * 按住期间每200毫秒发送一次爱心动画
     *
     * @param vid
     */
    private void updateAddOrSubtract(final int vid) {
        // A new single-thread executor is made on each press and shut down by stopAddOrSubtract on
        // release.
        scheduledExecutor = Executors.newSingleThreadScheduledExecutor();
        // No initial delay, then one message every 200 ms after the previous one is sent.
        scheduledExecutor.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = vid;
                handler.sendMessage(message);
            }
        }, 0, 200, TimeUnit.MILLISECONDS);
    }

    private void stopAddOrSubtract() {
        if (scheduledExecutor != null) {
            // shutdownNow stops further posts. Clearing the field makes a repeat call do nothing.
            scheduledExecutor.shutdownNow();
            scheduledExecutor = null;
        }
    }
//跟随手指移动效果end
}
