package com.ln.lnzw.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ln.lnzw.R;
import com.ln.lnzw.adapter.CityTreeAdapter;
import com.ln.lnzw.adapter.ProvinceTreeAdapter;
import com.ln.lnzw.base.BaseActivity;
import com.ln.lnzw.bean.CityLiaoNingBean;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市选择: the province and its cities. The choice is stored as SP "cityName", "cityWeath",
 * "cityAreaCode" and "city_select" (the row CityTreeAdapter marks), then "AreaRefresh" is posted
 * so the home and service tabs reload.
 */
public class CitySelectActivity extends BaseActivity {

    /** Position 0 is the whole province; the others are its cities, with their area codes. */
    private static final String[] NAMES = {"辽宁省", "沈阳市", "大连市", "鞍山市", "抚顺市", "本溪市", "丹东市", "锦州市",
            "营口市", "阜新市", "辽阳市", "盘锦市", "铁岭市", "朝阳市", "葫芦岛市"};
    private static final String[] CODES = {"210000", "210100", "210200", "210300", "210400", "210500", "210600", "210700",
            "210800", "210900", "211000", "211100", "211200", "211300", "211400"};

    @BindView(R.id.rv_province)
    RecyclerView rvProvince;
    @BindView(R.id.rv_city)
    RecyclerView rvCity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_select);
        ButterKnife.bind(this);
        List<CityLiaoNingBean> provinces = beans(new String[]{NAMES[0]});
        List<CityLiaoNingBean> cities = beans(NAMES);
        rvProvince.setLayoutManager(new LinearLayoutManager(this));
        rvProvince.setAdapter(new ProvinceTreeAdapter(R.layout.item_city_tree, provinces));
        rvCity.setLayoutManager(new LinearLayoutManager(this));
        CityTreeAdapter cityAdapter = new CityTreeAdapter(R.layout.item_city_tree, cities);
        rvCity.setAdapter(cityAdapter);
        cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                select(position);
            }
        });
    }

    private static List<CityLiaoNingBean> beans(String[] names) {
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < names.length; i++) {
            json.append(i == 0 ? "" : ",").append("{\"name\":\"").append(names[i]).append("\"}");
        }
        List<CityLiaoNingBean> list = new Gson().fromJson(json.append("]").toString(),
                new TypeToken<List<CityLiaoNingBean>>() {
                }.getType());
        return list == null ? new ArrayList<CityLiaoNingBean>() : list;
    }

    private void select(int position) {
        spUtils.put("city_select", position);
        spUtils.put("cityName", NAMES[position]);
        spUtils.put("cityWeath", NAMES[position]);
        spUtils.put("cityAreaCode", CODES[position]);
        EventBus.getDefault().post("AreaRefresh");
        finish();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }
}
