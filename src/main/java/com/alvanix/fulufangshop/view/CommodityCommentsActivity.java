/*
 * Shows a paged list of comments for one commodity, whose id comes from the launching intent's
 * "CommodityId" extra. init builds the pull-down header and push-up footer, then wires their
 * listeners. Each gesture sets STATE and PAGE before httpList asks the server for one page of ROWS
 * items. The callback hands the result to bindList, which reads STATE to pick AddData or
 * UpdateData and to reset the matching header or footer widgets. Tapping a photo in a nine-photo
 * grid stores that grid and opens a preview once storage permission is held; EasyPermissions runs
 * photoPreviewWrapper again after a grant.
 */
package com.alvanix.fulufangshop.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.adapter.CommodityCommentsAdapter;
import com.alvanix.fulufangshop.base.BaseActivity;
import com.alvanix.fulufangshop.http.OkHttpHelper;
import com.alvanix.fulufangshop.http.SpotsCallBack;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.CommodityCommentsBean;
import com.alvanix.fulufangshop.utils.AppManager;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.widget.FullyLinearLayoutManager;
import com.alvanix.fulufangshop.widget.MaxRecyclerView;
import com.alvanix.fulufangshop.widget.RecycleViewDivider;
import com.alvanix.fulufangshop.widget.SuperSwipeRefreshLayout;
import com.alvanix.fulufangshop.widget.ToolBar;
import com.squareup.okhttp.Response;

import java.io.File;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 商品评价
 */
@ContentView(R.layout.activity_commodity_comments)
public class CommodityCommentsActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, BGANinePhotoLayout.Delegate {
    /**
     * Tag passed to every MyLog call in this class.
     */
    private String TAG = "CommodityCommentsActivity";
    private Activity mActivity;

    @ViewInject(R.id.toolbar)
    private ToolBar mToolBar;

    @ViewInject(R.id.swipe_refresh)
    private SuperSwipeRefreshLayout swipeRefreshLayout;
    private TextView textView;
    private ImageView imageView;
    private ProgressBar progressBar;
    private TextView footerTextView;
    private ImageView footerImageView;
    private ProgressBar footerProgressBar;

    @ViewInject(R.id.recycler_view)
    private MaxRecyclerView recycler_view;
    private CommodityCommentsAdapter mCommentsAdapter;

    // 图片九宫格控件当前正在点击的对象
    private BGANinePhotoLayout mCurrentClickNpl;
    private static final int PRC_PHOTO_PREVIEW = 1;
    private Context mContext;
    /**
     * ROWS and PAGE go out as the rows and page query parameters; PAGE starts at 1 and is changed
     * by the refresh and load-more listeners and by bindList.
     */
    private int ROWS = 10;//每页显示条数
    public int PAGE = 1;
    //加载数据
    private final int WHAT_DID_LOAD_DATA = 0;
    private final int WHAT_DID_REFRESH = 1;
    private final int WHAT_DID_MORE = 2;
    /**
     * Holds the code of the request most recently sent; bindList reads it when a response arrives,
     * so a later gesture changes how an earlier response is handled.
     */
    public int STATE = 0;
    private String CommodityId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        this.mContext = this;
        AppManager.getInstance().addActivity(this);
        // Without extras only a toast is shown; init never runs, so no listeners are set and no
        // request is made.
        if (getIntent().getExtras() != null) {
            CommodityId = getIntent().getExtras().getString("CommodityId");
            MyLog.i(TAG, "显示评价详情的商品ID" + CommodityId);
            init();
        } else {
            Toast.makeText(mContext, mContext.getResources().getString(R.string.error_str), Toast.LENGTH_SHORT).show();
        }
    }

    public void init() {
        mToolBar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //--------------列表控件
        //首次加载
        STATE = WHAT_DID_LOAD_DATA;
        //header
        swipeRefreshLayout.setHeaderViewBackgroundColor(0xff888888);
        // createHeaderView assigns textView, imageView and progressBar, which the listeners and
        // bindList use, so the header must be built before any callback can fire.
        swipeRefreshLayout.setHeaderView(createHeaderView());//自定义头部视图
        swipeRefreshLayout.setFooterViewBackgroundColor(0xff888888);
        //footer
        swipeRefreshLayout.setFooterView(createFooterView());
        swipeRefreshLayout.setTargetScrollWithLayout(true);//内容滑动方式
        //下拉监听
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                //更新刷新头部
                textView.setText(mContext.getResources().getString(R.string.Refresh));
                imageView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);//可自定义头部加载动画

                //开始刷新
                STATE = WHAT_DID_REFRESH;
                //重新刷新
                PAGE = 1;
                httpList(ROWS, PAGE);
            }


            @Override
            public void onPullEnable(boolean enable) {
                //可根据此函数来改变下拉刷新头部的样式
                //比如在释放之后显示释放之前的样式
                textView.setText(mContext.getResources().getString(enable ? R.string.RefreshRelease : R.string.RefreshDown));//可自定义头部下拉刷新提示
                imageView.setVisibility(View.VISIBLE);
                // The arrow turns 180 degrees while releasing would start a refresh, and returns
                // to 0 otherwise.
                imageView.setRotation(enable ? 180 : 0);
            }

            @Override
            public void onPullDistance(int distance) {

            }
        });
        //上拉监听
        swipeRefreshLayout.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                //更新加载底部
                footerTextView.setText(mContext.getResources().getString(R.string.LoadMore));
                footerImageView.setVisibility(View.GONE);
                footerProgressBar.setVisibility(View.VISIBLE);

                //开始加载更多
                PAGE++;
                STATE = WHAT_DID_MORE;

                httpList(ROWS, PAGE);
            }

            @Override
            public void onPushEnable(boolean enable) {
                //可根据此函数来改变上拉加载底部的样式
                //比如在释放之后显示释放之前的样式
                footerTextView.setText(mContext.getResources().getString(enable ? R.string.PushRelease : R.string.PushUp));
                footerImageView.setVisibility(View.VISIBLE);
                // The footer arrow uses the opposite rotations to the header: 0 when release would
                // load, 180 otherwise.
                footerImageView.setRotation(enable ? 0 : 180);
            }

            @Override
            public void onPushDistance(int distance) {

            }

        });
        //绑定列表数据
        bindListLoad();
        // The first load uses STATE WHAT_DID_LOAD_DATA, set at the top of init, and PAGE 1.
        httpList(ROWS, PAGE);
    }


    //绑定列表数据
    private void bindListLoad() {
        // The adapter starts from an empty bean, so the list is empty until the first response;
        // the third argument is passed through unchanged.
        mCommentsAdapter = new CommodityCommentsAdapter(new CommodityCommentsBean(), mContext, 1);
        //设置适配器
        recycler_view.setAdapter(mCommentsAdapter);
        //添加分割线
        recycler_view.addItemDecoration(new RecycleViewDivider(mContext, 0, 5,
                getResources().getColor(R.color.line_c)));
        //关闭嵌套滑动
        recycler_view.setNestedScrollingEnabled(false);
        //设置布局管理器
        recycler_view.setLayoutManager(new FullyLinearLayoutManager(mContext));
    }

    //请求数据
    private void httpList(int rows, int currentPage) {
        // The query is built by concatenation; for example, commodity 42, page 2 and 10 rows give
        // "?commodity_id=42&page=2&rows=10" after the endpoint.
        MyLog.i(TAG, "订单列表=" + URL.Api_OrderComment_AppList + "?commodity_id=" + CommodityId + "&page=" + currentPage + "&rows=" + rows);
        OkHttpHelper.getInstance().get(URL.Api_OrderComment_AppList + "?commodity_id=" + CommodityId + "&page=" + currentPage + "&rows=" + rows,
                new SpotsCallBack<CommodityCommentsBean>(mContext, false) {
                    @Override
                    public void onSuccess(Response response, CommodityCommentsBean t) {
                        // When isSuccess is false, an empty bean is bound so the spinners and PAGE
                        // are still reset as for an empty page.
                        if (t.isSuccess()) {
                            MyLog.i(TAG, "数据量：" + t.getRows().size());
                            bindList(t);
                        } else {
                            bindList(new CommodityCommentsBean());
                        }
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                        // Logging the response sits in its own try so that a failure while logging
                        // still reaches the bindList call below.
                        try {
                            MyLog.e(TAG, "body=" + response.toString());
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                        bindList(new CommodityCommentsBean());
                    }
                });
    }

    //绑定列表数据
    private void bindList(CommodityCommentsBean t) {
        switch (STATE) {
            // The first load and a refresh are handled alike: the data goes to AddData, the
            // refresh spinner stops and the header progress bar is hidden.
            case WHAT_DID_LOAD_DATA:
                mCommentsAdapter.AddData(t);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            case WHAT_DID_REFRESH:
                mCommentsAdapter.AddData(t);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            case WHAT_DID_MORE:
                // Only a page with at least one row is passed to UpdateData; a null or empty row
                // list undoes the PAGE++ made in onLoadMore.
                if (t.getRows() != null && t.getRows().size() > 0) {
                    mCommentsAdapter.UpdateData(t);
                } else {
                    PAGE--;
                }
                // The footer goes back to its idle look and setLoadMore(false) ends the load-more
                // state, whether or not rows arrived.
                footerImageView.setVisibility(View.VISIBLE);
                footerProgressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setLoadMore(false);
                break;
            default:
                break;
        }
    }

    //自定义底部视图
    private View createFooterView() {
        // The footer is inflated without a parent, and setFooterView in init attaches it to the
        // swipe layout.
        View footer = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.layout_footer, null);
        footerProgressBar = (ProgressBar) footer.findViewById(R.id.footer_pb_view);
        footerImageView = (ImageView) footer.findViewById(R.id.footer_image_view);
        footerTextView = (TextView) footer.findViewById(R.id.footer_text_view);
        footerProgressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        footerImageView.setImageResource(R.mipmap.arrow_down);
        footerTextView.setText(mContext.getResources().getString(R.string.PushMore));
        return footer;
    }

    //自定义头部视图
    private View createHeaderView() {
        // The header is built the same way; it shows the down arrow and "pull down" text until a
        // pull starts.
        View header = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.layout_head, null);
        progressBar = (ProgressBar) header.findViewById(R.id.pb_view);
        textView = (TextView) header.findViewById(R.id.text_view);
        textView.setText(mContext.getResources().getString(R.string.RefreshDown));
        imageView = (ImageView) header.findViewById(R.id.image_view);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.mipmap.arrow_down);
        progressBar.setVisibility(View.GONE);
        return header;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 会调到这里显示大图
     */
    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        // The clicked grid is stored in a field because photoPreviewWrapper takes no arguments and
        // may be run again by EasyPermissions after a grant.
        mCurrentClickNpl = ninePhotoLayout;
        photoPreviewWrapper();
    }

    /**
     * 图片预览
     */
    @AfterPermissionGranted(PRC_PHOTO_PREVIEW)
    private void photoPreviewWrapper() {
        // Nothing is previewed until a grid has been tapped.
        if (mCurrentClickNpl == null) {
            return;
        }

        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // The preview screen is given a folder under external storage for saving images, which
            // is why write permission is checked first.
            File downloadDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerDownload");
            BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(this)
                    .saveImgDir(downloadDir); // 保存图片的目录

            // With one photo, only the clicked item is previewed; with several, the whole list
            // opens at the clicked position. With zero, the intent carries only the save folder.
            if (mCurrentClickNpl.getItemCount() == 1) {
                // 预览单张图片
                photoPreviewIntentBuilder.previewPhoto(mCurrentClickNpl.getCurrentClickItem());
            } else if (mCurrentClickNpl.getItemCount() > 1) {
                // 预览多张图片
                photoPreviewIntentBuilder.previewPhotos(mCurrentClickNpl.getData())
                        .currentPosition(mCurrentClickNpl.getCurrentClickItemPosition()); // 当前预览图片的位置
            }
            startActivity(photoPreviewIntentBuilder.build());
        } else {
            // The request is answered through onRequestPermissionsResult; on a grant, the
            // annotation runs this method again for the stored grid.
            EasyPermissions.requestPermissions(this, "图片预览需要以下权限:\n\n1.访问设备上的照片", PRC_PHOTO_PREVIEW, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied and run any method annotated with this request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        // Only a denial for the preview request code shows the toast; any other request code is
        // ignored here.
        if (requestCode == PRC_PHOTO_PREVIEW) {
            Toast.makeText(this, "您拒绝了「图片预览」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }

}
