/*
 * Hosts three page fragments in a pager that the bottom radio group drives. initView builds the
 * fragment list first, then sets the adapter and the checked-change listener, and checks
 * radio_index to show a starting page. The checked button's position becomes both the current page
 * and selected, which the back handler reads. Away from page 0, back returns to page 0; on page 0,
 * two presses within two seconds send the user to the home screen.
 */
package com.dorbelia.tmz.service;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.widget.RadioGroup;

import butterknife.Bind;

import com.commonlib.base.BaseActivity;
import com.commonlib.baserx.RxSchedulers;
import com.commonlib.util.CommentUtil;
import com.commonlib.util.ToastUitl;
import com.commonlib.view.NoScrollViewPager;
import com.dorbelia.tmz.service.api.Api;
import com.dorbelia.tmz.service.bean.requestbean.UpDateRequest;
import com.dorbelia.tmz.service.bean.responsebean.CheckUpdateResponse;
import com.dorbelia.tmz.service.ui.mycentre.fragment.MyCentreragment;
import com.dorbelia.tmz.service.ui.qrcode.QRcodeFragment;
import com.dorbelia.tmz.service.ui.resourcelist.fragment.MyReportFragment;

import java.util.ArrayList;

public class MainActivity extends BaseActivity {
    @Bind(R.id.main_noscroll_viewpager)
    NoScrollViewPager mMainNoscrollViewpager;
    @Bind(R.id.main_bottom_rg)
    RadioGroup mMainBottomRg;
    private ArrayList<Fragment> fragments;
    private int selected;
    /**
     * Holds the time of the last back press that showed the exit toast; starting at zero means the
     * first press always shows it.
     */
    private long exitTime = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }


    @Override
    public void initView() {
        // The fragment list must exist before initRadioGroup, because its adapter reads the list
        // and its initial check switches the pager to a page at once.
        initFragment();
        initRadioGroup();
    }

    /**
     * 更新版本
     */
    private void checkUpDate() {
        Api.getDefault().checkUpdate(CommentUtil.getRequestBody(new UpDateRequest()))
                .compose(RxSchedulers.<CheckUpdateResponse>io_main()).subscribe(new RxSubscriber<CheckUpdateResponse>(mContext, false) {
            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _onNext(CheckUpdateResponse response) {

            }
        });
    }

    @Override
    public void initPresenter() {

    }

    /**
     * 创建fragmetn
     */
    private void initFragment() {
        // List order is page order, and the radio listener maps a button's child position straight
        // to an index in this list.
        fragments = new ArrayList<>();
        fragments.add(new MyReportFragment());
        fragments.add(new QRcodeFragment());
        fragments.add(new MyCentreragment());
    }


    /**
     * 初始化菜单
     */
    private void initRadioGroup() {
        mMainNoscrollViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // A limit of 3 on each side of the current page keeps all three pages alive, so switching
        // tabs never recreates a fragment.
        mMainNoscrollViewpager.setOffscreenPageLimit(3);
        mMainBottomRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // The page index is the checked button's position among the group's children, so
                // the second child gives 1 and shows the second fragment.
                selected = radioGroup.indexOfChild(radioGroup.findViewById(checkedId));
                // Passing false switches pages without the scroll animation.
                mMainNoscrollViewpager.setCurrentItem(selected, false);
            }
        });
        mMainBottomRg.check(R.id.radio_index);
    }

    @Override
    public void onBackPressed() {
        if (selected == 0) {
            // With exitTime at 9000 ms, a press at 10000 ms gives 1000, which is not over 2000, so
            // it goes home. A press at 12000 ms would show the toast again and reset exitTime.
            if (System.currentTimeMillis() - exitTime > 2000) {
                ToastUitl.showShort("再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                // Starting the home screen leaves this activity in the background rather than
                // finishing it.
                Intent home = new Intent(Intent.ACTION_MAIN);
                home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                home.addCategory(Intent.CATEGORY_HOME);
                startActivity(home);
            }
        } else {
            // Clicking the first child checks it, which fires the listener and sets both selected
            // and the page to 0.
            mMainBottomRg.getChildAt(0).performClick();
        }
    }

}
