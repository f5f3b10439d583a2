/*
 * Splits a list of home entries into groups of three and shows each group as a HomeOftenItemUnit
 * page in a pager, passing each page the same fallback business type.
 */
package com.fenlator.common.unit;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.model4.HomeInfoBean;
import app.api.TitledFragmentPagerAdapter;

import com.fenlator.R;
import com.fenlator.base.v2.BaseFragment;
import com.fenlator.databinding.UnitHomeOftenPageBinding;

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class HomeOftenPageUnit extends BaseFragment<BaseViewModel, UnitHomeOftenPageBinding> {

    /**
     * With the no-argument constructor this stays null and no adapter is set.
     */
    private  List<HomeInfoBean> bean;
    private int fallbackBusinessType = 0;
    private final LinkedList<Fragment> item = new LinkedList<Fragment>();
    public HomeOftenPageUnit() {
    }

    public HomeOftenPageUnit(List<HomeInfoBean> bean) {
        this.bean = bean;
    }

    public HomeOftenPageUnit(List<HomeInfoBean> bean, int fallbackBusinessType) {
        this.bean = bean;
        this.fallbackBusinessType = fallbackBusinessType;
    }

    @Override
    public int layoutId() {
        return R.layout.unit_home_often_page;
    }

    @Override
    public void createObserver() {
        super.createObserver();
    }

    @Override
    public void initView(Bundle savedInstanceState) {


        // A 30-pixel gap separates the pages.
        getMDatabind().oftenPage.setPageMargin(30);
        if (bean!=null)
        {
            // Split the entries into pages of three items each
            ArrayList<HomeInfoBean> tem = new ArrayList<>();
            // Clearing first stops a second initView from adding duplicate pages.
            item.clear();

            for (int i=0;i<bean.size();i++){
                tem.add(bean.get(i));
                // A page is closed at indexes 2, 5, 8 and so on, so seven entries give pages of 3,
                // 3 and 1.
                if(i%3==2){
                    item.add(new HomeOftenItemUnit(tem, fallbackBusinessType));
                    // Reusing tem is possible only because each page copies the entries it is
                    // given.
                    tem.clear();
                }
            }
            // The leftover group of one or two entries becomes the last page; an empty list gives
            // a pager with no pages.
            if (!tem.isEmpty()) {
                item.add(new HomeOftenItemUnit(tem, fallbackBusinessType));
            }

            // The child fragment manager ties the pages to this fragment's lifecycle.
            getMDatabind().oftenPage.setAdapter(new TitledFragmentPagerAdapter(getChildFragmentManager(), item));
        }

    }
}
