/*
 * Shows a merchant's entries in a pull-to-refresh list, fetched a page at a time by merchant id.
 * initView asks for the first page and registers the fragment as refresh and load-more listener;
 * onRefresh and onLoad each wait one second through a Handler before requesting. All three paths
 * share page, dataList and tradeinfoAdapter: refresh and the first load replace dataList and build
 * a new adapter on it, while load-more appends to the same list. Each response's total count goes
 * to listReportforms.setAllCount, which the list uses to decide between loading more and showing
 * the end.
 */
package com.dorbelia.tmz.service.ui.resourcelist.fragment;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.commonlib.base.BaseFragment;
import com.commonlib.baserx.RxSchedulers;
import com.commonlib.util.CommentUtil;
import com.commonlib.util.SPUtils;
import com.dorbelia.tmz.service.R;
import com.dorbelia.tmz.service.RxSubscriber;
import com.dorbelia.tmz.service.api.Api;
import com.dorbelia.tmz.service.bean.requestbean.getMerCHantListRequest;
import com.dorbelia.tmz.service.bean.responsebean.MerChantListResponse;
import com.dorbelia.tmz.service.constant.SPConstant;
import com.dorbelia.tmz.service.ui.resourcelist.adapter.TradeinfoAdapter;
import com.dorbelia.tmz.service.widget.PullToRefreshLayout;
import com.dorbelia.tmz.service.widget.PullableListView;

import java.util.List;

public class MyReportFragment extends BaseFragment implements PullToRefreshLayout.OnRefreshListener,
        PullableListView.OnLoadListener {
    private TradeinfoAdapter tradeinfoAdapter;
    /**
     * Replaced wholesale by the first load and by each refresh; null until the first response
     * arrives.
     */
    private List<MerChantListResponse.DataBean.ContentBean> dataList;
    /**
     * These fields are filled by MyReportFragment$$ViewBinder when the view is bound and cleared
     * again on unbind.
     */
    @Bind(R.id.order_num)
    TextView orderNum;
    @Bind(R.id.current_order_title)
    RelativeLayout currentOrderTitle;
    @Bind(R.id.pull_icon)
    ImageView pullIcon;
    @Bind(R.id.refreshing_icon)
    ImageView refreshingIcon;
    @Bind(R.id.state_tv)
    TextView stateTv;
    @Bind(R.id.state_iv)
    ImageView stateIv;
    @Bind(R.id.head_view)
    RelativeLayout headView;
    @Bind(R.id.list_reportforms)
    PullableListView listReportforms;
    @Bind(R.id.refresh_view)
    PullToRefreshLayout refreshView;

    @Override
    protected int getLayoutResource(final LayoutInflater inflater) {
        return R.layout.activity_list_tradeinfo;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initView() {
        // The first request uses page 0 and 200 rows, because field initialisers run with the
        // object, before initView, even though the fields are declared below. A missing merchant
        // id is sent as an empty string.
        Api.getDefault().getMerChantList(CommentUtil.getRequestBody(new getMerCHantListRequest((String) SPUtils.get(SPConstant.MerchantId, ""), sizePerPage, page)))
                .compose(RxSchedulers.<MerChantListResponse>io_main())
                .subscribe(new RxSubscriber<MerChantListResponse>(mContext, true) {
                    @Override
                    protected void _onNext(final MerChantListResponse listResponse) {
                        dataList = listResponse.getData().getContent();
                        // The total is passed on before the empty check, so even an empty first
                        // page tells the list how many rows exist and resets its footer to the
                        // idle state.
                        listReportforms.setAllCount(listResponse.getData().getTotalElements());
                        // With no rows no adapter is made; tradeinfoAdapter stays null and the
                        // first successful load-more creates it.
                        if (dataList.size() == 0) {
                            return;
                        }
                        dataList = listResponse.getData().getContent();
                        if (dataList != null) {
                            tradeinfoAdapter = new TradeinfoAdapter(dataList, mContext);
                            listReportforms.setAdapter(tradeinfoAdapter);
                        }
                    }

                    @Override
                    protected void _onError(final String message) {

                    }
                });
        // From here on pulling down calls onRefresh and reaching the bottom calls onLoad.
        refreshView.setOnRefreshListener(this);
        //上拉加载
        listReportforms.setOnLoadListener(this);
    }

    /**
     * The page number goes up by one on each load-more, down again when that one fails, and back
     * to 0 on refresh. Nothing here changes sizePerPage.
     */
    int sizePerPage = 200;
    int page = 0;

    @SuppressLint("HandlerLeak")
    @Override
    public void onLoad(PullableListView view) {
        // A Handler created without a Looper uses the calling thread's, so handleMessage runs on
        // the thread that called onLoad, about 1000 ms later.
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // The page moves forward before the request: after the first load page is 0, so
                // the first load-more asks for page 1.
                page = page + 1;
                Api.getDefault().getMerChantList(CommentUtil.getRequestBody(new getMerCHantListRequest((String) SPUtils.get(SPConstant.MerchantId, ""), sizePerPage, page)))
                        .compose(RxSchedulers.<MerChantListResponse>io_main())
                        .subscribe(new RxSubscriber<MerChantListResponse>(mContext, true) {
                            @Override
                            protected void _onNext(MerChantListResponse listResponse) {
                                // setAllCount resets the footer to its idle state and
                                // finishLoading(SUCCEED) below does the same, so the list may
                                // trigger the next load.
                                listReportforms.setAllCount(listResponse.getData().getTotalElements());
                                if (dataList != null) {
                                    // New rows are added to the end of dataList. An adapter is only
                                    // built when there is none; the one there shows dataList itself,
                                    // so the list keeps its place and shows the new rows below.
                                    dataList.addAll(listResponse.getData().getContent());
                                    if (tradeinfoAdapter == null) {
                                        tradeinfoAdapter = new TradeinfoAdapter(dataList, mContext);
                                        listReportforms.setAdapter(tradeinfoAdapter);
                                    }
                                    tradeinfoAdapter.notifyDataSetChanged();
                                }
                                listReportforms.finishLoading(PullableListView.SUCCEED);
                            }

                            @Override
                            protected void _onError(String message) {
                                // The page did not arrive, so the next load-more asks for it again.
                                page = page - 1;
                                // loadingFail shows the failure text and returns the footer to
                                // idle after a second.
                                listReportforms.loadingFail();
                            }
                        });
            }
        }.sendEmptyMessageDelayed(0, 1000);
    }

    @SuppressLint("HandlerLeak")
    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        new Handler(){
            @Override
            public void handleMessage(Message msg) {
                // Resetting to 0 means the next load-more asks for page 1 again.
                page = 0;
                Api.getDefault().getMerChantList(CommentUtil.getRequestBody(new getMerCHantListRequest((String) SPUtils.get(SPConstant.MerchantId, ""), sizePerPage, page)))
                        .compose(RxSchedulers.<MerChantListResponse>io_main())
                        .subscribe(new RxSubscriber<MerChantListResponse>(mContext, true) {
                            @Override
                            protected void _onNext(MerChantListResponse listResponse) {
                                dataList = listResponse.getData().getContent();
                                listReportforms.setAllCount(listResponse.getData().getTotalElements());
                                if (dataList != null) {
                                    // A new adapter is built because dataList now points at a
                                    // different list than the old adapter holds.
                                    tradeinfoAdapter = new TradeinfoAdapter(dataList, mContext);
                                    listReportforms.setAdapter(tradeinfoAdapter);
                                    tradeinfoAdapter.notifyDataSetChanged();
                                }
                                pullToRefreshLayout.refreshFinish(PullableListView.SUCCEED);
                                if (dataList.size() == 0) {
                                    // An empty refresh shows the list's finished footer instead of
                                    // offering more.
                                    listReportforms.changeState(PullableListView.FINISHED);
                                }
                            }

                            @Override
                            protected void _onError(String message) {
                                // On failure the old rows and adapter stay, while page has already
                                // been set back to 0.
                                pullToRefreshLayout.refreshFinish(PullableListView.FAIL);
                            }
                        });
            }
        }.sendEmptyMessageDelayed(0, 1000);
    }
}
