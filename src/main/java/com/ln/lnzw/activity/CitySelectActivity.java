/*
 * Builds the three-column picker from a single tree request. The province list comes from the
 * reply, and each click rebuilds the columns to its right from the clicked node's children. City
 * and county clicks write the choice through store, which also raises a flag so that finish posts
 * the refresh event. A county click also posts its name as a CityCountryBean. On load, the first
 * province is expanded and the saved city position reopens its counties.
 */
package com.ln.lnzw.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ln.lnzw.R;
import com.ln.lnzw.adapter.CityTreeAdapter;
import com.ln.lnzw.adapter.CountryTreeAdapter;
import com.ln.lnzw.adapter.ProvinceTreeAdapter;
import com.ln.lnzw.base.BaseActivity;
import com.ln.lnzw.bean.BaseTokenBean;
import com.ln.lnzw.bean.CityLiaoNingBean;
import com.ln.lnzw.bean.CityTreeBean;
import com.ln.lnzw.net.HttpMethodString;
import com.ln.lnzw.utils.CommonUtils;
import com.ln.lnzw.utils.ToastFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 城市选择: the portal's city tree (gateway "area"/"query") in three columns, provinces, cities and
 * counties. The city column starts with the province itself (position 0, as login resets
 * "city_select" to 0 with the province). A choice is stored as SP "cityName", "cityWeath",
 * "cityAreaCode" and the marked rows "city_select" / "country_select". A city with counties shows
 * them for a finer pick; any other choice closes the screen, which then posts "AreaRefresh" so the
 * home and service tabs reload.
 */
public class CitySelectActivity extends BaseActivity {

    @BindView(R.id.rv_province)
    RecyclerView rvProvince;
    @BindView(R.id.rv_city)
    RecyclerView rvCity;
    @BindView(R.id.rv_country)
    RecyclerView rvCountry;
    /**
     * These lists back the adapters. They are cleared and refilled in place, never replaced, so
     * notifyDataSetChanged picks up the new rows.
     */
    private final List<CityLiaoNingBean> provinces = new ArrayList<>();
    private final List<CityLiaoNingBean> cities = new ArrayList<>();
    private final List<CityTreeBean> counties = new ArrayList<>();
    private ProvinceTreeAdapter provinceAdapter;
    private CityTreeAdapter cityAdapter;
    private CountryTreeAdapter countryAdapter;
    /**
     * store sets this flag and finish clears it, so "AreaRefresh" is posted only after a city or
     * county pick, and once per pick.
     */
    private boolean chosen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_select);
        ButterKnife.bind(this);
        provinceAdapter = new ProvinceTreeAdapter(R.layout.item_city_tree, provinces);
        cityAdapter = new CityTreeAdapter(R.layout.item_city_tree, cities);
        countryAdapter = new CountryTreeAdapter(R.layout.item_city_tree, counties);
        // Index i pairs each column with its adapter (rvProvince with provinceAdapter, and so on),
        // and each column gets its own vertical layout manager.
        RecyclerView[] columns = {rvProvince, rvCity, rvCountry};
        BaseQuickAdapter[] adapters = {provinceAdapter, cityAdapter, countryAdapter};
        for (int i = 0; i < 3; i++) {
            columns[i].setLayoutManager(new LinearLayoutManager(this));
            columns[i].setAdapter(adapters[i]);
        }
        provinceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A province click only redraws the city and county columns and stores nothing, so
                // leaving right after it posts no refresh.
                showCities(provinces.get(position));
            }
        });
        cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CityLiaoNingBean city = cities.get(position);
                // Position 0 is the province itself, so that pick selects the whole province. The
                // county mark resets to -1 because no county of this city is chosen yet.
                spUtils.put("city_select", position);
                spUtils.put("country_select", -1);
                store(city.getName(), city.getAreaCode());
                // showCounties fills the list from this city's children. For position 0 or a city
                // without children the list stays empty, which makes the pick final and closes the
                // screen.
                showCounties(position);
                if (counties.isEmpty()) {
                    finish();
                }
            }
        });
        countryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                spUtils.put("country_select", position);
                // The county's name and code overwrite the city values stored earlier, and
                // country_select records its row.
                store(counties.get(position).getCity(), counties.get(position).getAreaCode());
                CityLiaoNingBean.CityCountryBean country = new CityLiaoNingBean.CityCountryBean();
                country.setName(counties.get(position).getCity());
                // Besides the "AreaRefresh" string that finish posts, subscribers receive the
                // county name as an event object.
                EventBus.getDefault().post(country);
                finish();
            }
        });
        loadTree();
    }

    private void loadTree() {
        try {
            JSONObject root = new JSONObject();
            root.put("service", "area");
            root.put("method", "query");
            root.put("version", "1.0.0");
            root.put("key", "YOUR_API_KEY");
            root.put("token", spUtils.getString("token_zw"));
            // The JSON envelope is wrapped by CommonUtils.addBase64 and sent as a JSON body; the
            // reply is unwrapped with getBase64 below.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), CommonUtils.addBase64(root));
            addDisposable(HttpMethodString.getInstance().info.httpAddRequest(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String reply) {
                            BaseTokenBean bean = CommonUtils.getBase64(reply);
                            // Only gateway code "0000" means success. Any other code shows the
                            // server's message and leaves the columns empty.
                            if (!"0000".equals(bean.getCode())) {
                                ToastFactory.getToast(activity, bean.getMsg()).show();
                                return;
                            }
                            // The rows are appended to a list that starts empty, and loadTree runs
                            // only from onCreate.
                            provinces.addAll(CommonUtils.jsonToList(bean.getResult(), CityLiaoNingBean.class));
                            provinceAdapter.notifyDataSetChanged();
                            if (!provinces.isEmpty()) {
                                // The first province is expanded by default, then the saved
                                // city_select position reopens that city's counties. If the stored
                                // position is 0 or beyond the city list, the county column stays
                                // empty.
                                showCities(provinces.get(0));
                                showCounties(spUtils.getInt("city_select"));
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) {
                            // After a network error all three columns stay empty; only the back
                            // button remains.
                            ToastFactory.getToast(activity, "当前网路不可用,请检查网络").show();
                        }
                    }));
        } catch (Exception e) {
            // A JSONException from put lands here, and no request is sent.
            e.printStackTrace();
        }
    }

    /** The province itself, then its cities. */
    private void showCities(CityLiaoNingBean province) {
        cities.clear();
        // The province goes first so that position 0 selects the whole province; its cities follow
        // from position 1.
        cities.add(province);
        if (province.getChildren() != null) {
            cities.addAll(province.getChildren());
        }
        cityAdapter.notifyDataSetChanged();
        // The counties belonged to the previously shown city, so they are emptied whenever the
        // city column changes.
        counties.clear();
        countryAdapter.notifyDataSetChanged();
    }

    /** The counties of the city at a position of the city column; none for the province. */
    private void showCounties(int position) {
        counties.clear();
        // This guards a saved position against 0 and against a shorter city list. For example,
        // city_select 5 with a province of 3 cities (4 rows) gives no counties.
        if (position > 0 && position < cities.size() && cities.get(position).getChildren() != null) {
            for (CityLiaoNingBean c : cities.get(position).getChildren()) {
                // Each child becomes a CityTreeBean row that holds only its name and area code.
                CityTreeBean row = new CityTreeBean();
                row.setCity(c.getName());
                row.setAreaCode(c.getAreaCode());
                counties.add(row);
            }
        }
        countryAdapter.notifyDataSetChanged();
        cityAdapter.notifyDataSetChanged();
    }

    private void store(String name, String areaCode) {
        spUtils.put("cityName", name);
        spUtils.put("cityWeath", name);
        spUtils.put("cityAreaCode", areaCode);
        // Raising the flag here makes the next finish post the refresh.
        chosen = true;
    }

    @Override
    public void finish() {
        if (chosen) {
            // Clearing the flag first means a second finish call doesn't post the event again.
            chosen = false;
            // The event is posted before super.finish, while this activity still exists.
            EventBus.getDefault().post("AreaRefresh");
        }
        super.finish();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }
}
