/*
 * Hosts the app's three-tab main screen, where a bottom navigation bar switches among the home,
 * service and mine fragments by showing one and hiding the others inside a single container. On
 * creation it also starts a version check, a one-shot AMap location fix and a runtime permission
 * request, and it sends device details to a counting endpoint. The location callback writes the
 * city and area code into SPUtils, and the device report then reads the area code from there.
 * EventBus string events can switch tabs, and two back presses within two seconds exit the
 * process.
 */
package com.ln.lnzw;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.SPUtils;
import com.ln.lnzw.activity.ServiceHomeMainFragment;
import com.ln.lnzw.base.BaseActivity;
import com.ln.lnzw.base.BaseFragment;
import com.ln.lnzw.bean.BaseTokenBean;
import com.ln.lnzw.fragment.LongMolderHomePageFragment;
import com.ln.lnzw.fragment.MineFragment;
import com.ln.lnzw.net.HttpMethodString;
import com.ln.lnzw.utils.CommonUtils;
import com.ln.lnzw.utils.DeviceUtils;
import com.ln.lnzw.utils.NetUtils;
import com.ln.lnzw.utils.PermissionHelper;
import com.ln.lnzw.utils.PermissionInterface;
import com.ln.lnzw.version.VersionCheckUtil;
import com.ln.lnzw.view.BottomNavigationViewHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * The activity is its own permission callback for PermissionHelper and its own listener for bottom
 * navigation selections.
 */
public class MainActivity extends BaseActivity implements PermissionInterface, BottomNavigationView.OnNavigationItemSelectedListener {

    @BindView(R.id.bottom_navigation_view)
    BottomNavigationView bottomNavigationView;
    @BindView(R.id.contentContainer)
    FrameLayout contentContainer;
    private FragmentManager fm;
    /**
     * Each change method begins this transaction, changeHide adds to it, and the same change
     * method commits it, so it is only valid within one such call.
     */
    private FragmentTransaction ft;


    //集合存放三个fragment
    private ArrayList<BaseFragment> mFragments;
    /**
     * initFragments fixes the order in mFragments as index 0 home, 1 service and 2 mine, and the
     * change methods use these indexes directly.
     */
    private  LongMolderHomePageFragment HomeFragment;
    private  ServiceHomeMainFragment   ServiceFragment;
    private  MineFragment              MyFragment;

    private PermissionHelper mPermissionHelper;
    public SPUtils spUtils;
    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;

    /**
     * Holds the time of the last back press that showed the exit toast. It starts at 0, so the
     * first press always shows the toast.
     */
    private long                firstTime            = 0L;//第一次按返回键的时间

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        //获取fragmentmanager
        fm = getSupportFragmentManager();
        // The fragments must exist before initBottomView runs, because selecting the home tab
        // there immediately calls changeHome, which reads mFragments.
        mFragments = new ArrayList<>();
        initFragments();
        initBottomView();
        spUtils = SPUtils.getInstance();
        // Seeds the city with the province name. A successful location fix later overwrites it.
        SPUtils.getInstance().put("city", "辽宁省");
        //版本升级
        final VersionCheckUtil versionCheckUtil = new VersionCheckUtil(this);
        versionCheckUtil.checkUpdate(activity);
        //未标记首次打开时初始化定位
        if (!spUtils.getBoolean("first_open")) {
            initLocation();
        }
        CommonUtils.getAreaCode(this);
        // 运行时权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mPermissionHelper = new PermissionHelper(this, this);
            // The helper asks for the permissions in getPermissions. It reports back through
            // requestPermissionsSuccess or requestPermissionsFail.
            mPermissionHelper.requestPermissions();
            // Sends the device report right away with whatever cityAreaCode is stored. A
            // successful fix sends it again with the located code.
            sendPhoneMessage();
        }
    }

    private void initBottomView() {
        // A null tint list keeps the icons' own colors instead of tinting them.
        bottomNavigationView.setItemIconTintList(null);
        BottomNavigationViewHelper.disableShiftMode(bottomNavigationView);
        bottomNavigationView.setOnNavigationItemSelectedListener(this);
        // Selecting the home tab triggers onNavigationItemSelected, which adds and shows the home
        // fragment.
        bottomNavigationView.setSelectedItemId(R.id.tab_home);
    }
    private void initFragments() {
        // After the activity is recreated, the FragmentManager may still hold fragments under
        // these tags, so they are reused rather than created twice. The tags match the ones used
        // when the fragments are added.
        HomeFragment = (LongMolderHomePageFragment) fm.findFragmentByTag("home");
        if (HomeFragment == null) {
            HomeFragment = LongMolderHomePageFragment.newInstance();
        }
        ServiceFragment = (ServiceHomeMainFragment) fm.findFragmentByTag("service");
        if (ServiceFragment == null) {
            ServiceFragment = ServiceHomeMainFragment.newInstance();
        }
        MyFragment = (MineFragment) fm.findFragmentByTag("mine");
        if (MyFragment == null) {
            MyFragment = MineFragment.newInstance();
        }
        mFragments.add(HomeFragment);
        mFragments.add(ServiceFragment);
        mFragments.add(MyFragment);

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // When the helper does not handle the result, it falls through to the default handling.
        if (!mPermissionHelper.requestPermissionsResult(requestCode, permissions, grantResults)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public int getPermissionsRequestCode() {
        return 10000;
    }

    @Override
    public String[] getPermissions() {
        return new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION,android.Manifest.permission.READ_EXTERNAL_STORAGE};
    }

    @Override
    public void requestPermissionsSuccess() {
        initViews();
    }

    @Override
    public void requestPermissionsFail() {
        // Called on the failure path, and it ends the activity.
        finish();
    }
    private void initViews() {


    }

    @Subscribe
    public void onEvent(String updateTbs) {
        // Only the string tab1 switches tabs, to the service tab. The selection then goes through
        // onNavigationItemSelected, just like a tap.
        if (updateTbs.equals("tab1")) {
            bottomNavigationView.setSelectedItemId(R.id.tab_service);
        }
    }
    private void initLocation() {
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // 回调接口
                if (amapLocation != null) {
                    if (amapLocation.getErrorCode() == 0) {
                        amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                        amapLocation.getLatitude();//获取纬度
                        amapLocation.getLongitude();//获取经度
                        amapLocation.getAccuracy();//获取精度信息
                        amapLocation.getAddress();//地址，如果option中设置isNeedAddress为false，则没有此结果，网络定位结果中会有地址信息，GPS定位不返回地址信息。
                        amapLocation.getCountry();//国家信息
                        amapLocation.getProvince();//省信息
                        amapLocation.getCity();//城市信息
                        amapLocation.getDistrict();//城区信息
                        amapLocation.getStreet();//街道信息
                        amapLocation.getStreetNum();//街道门牌号信息
                        amapLocation.getCityCode();//城市编码
                        amapLocation.getAdCode();//地区编码
                        Log.i("505", "onLocationChanged:省市---省：" + amapLocation.getProvince() + "--市："+ amapLocation.getCity()+"--县："+amapLocation.getDistrict());
                        Log.i("505", "onLocationChanged:编码--- " + amapLocation.getCityCode() + "--市："+ amapLocation.getAdCode());
                        Log.i("505", "onLocationChanged: " + amapLocation.getAccuracy());
                        // The city is stored on every successful fix. The weather city, name and
                        // area code are set only while cityWeath is still empty.
                        SPUtils.getInstance().put("city", amapLocation.getCity());
                        if (TextUtils.isEmpty(spUtils.getString("cityWeath"))) {
                            // Example: if the province contains 辽宁, the located city and its
                            // adcode are stored. Any other province stores 辽宁省 with area code
                            // 210000.
                            if (amapLocation.getProvince().contains("辽宁")) {
                                SPUtils.getInstance().put("cityWeath", amapLocation.getCity());
                                SPUtils.getInstance().put("cityName", amapLocation.getCity());
                                SPUtils.getInstance().put("cityAreaCode", amapLocation.getAdCode());
                            } else {
                                SPUtils.getInstance().put("cityWeath", "辽宁省");
                                SPUtils.getInstance().put("cityName", "辽宁省");
                                SPUtils.getInstance().put("cityAreaCode", "210000");
                            }
                        }
                        // Reports the device again so the count carries the newly stored area
                        // code.
                        sendPhoneMessage();

                    } else {
                        // On a failed fix these defaults are written unconditionally, overwriting
                        // any stored weather city.
                        SPUtils.getInstance().put("cityWeath", "辽宁省");
                        SPUtils.getInstance().put("cityName", "辽宁省");
                        SPUtils.getInstance().put("cityAreaCode", "210000");
                        //定位失败,错误码:errCode
                        Log.e("AmapError", "location Error, ErrCode:"
                                + amapLocation.getErrorCode() + ", errInfo:"
                                + amapLocation.getErrorInfo());
                    }
                }
            }
        });
        //声明AMapLocationClientOption对象
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
//给定位客户端对象设置定位参数
        if (null != mLocationClient) {
            mLocationClient.setLocationOption(option);
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
//获取最近3s内精度最高的一次定位结果：
//设置setOnceLocationLatest(boolean b)接口为true，启动定位时SDK会返回最近3s内精度最高的一次定位结果。如果设置其为true，setOnceLocation(boolean b)接口也会被设置为true，反之不会，默认为false。
        option.setOnceLocation(true);
        option.setOnceLocationLatest(true);
        // setHttpTimeOut takes milliseconds, so the location's network requests get 20 seconds.
        option.setHttpTimeOut(20000);
//给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(option);
//启动定位
        mLocationClient.startLocation();
    }
    /**
     * Inflates the tab layout with an icon and a title. Passing -1 as resIcon leaves the image
     * unset.
     */
    private View getTabItemView(int resIcon, int resTitle) {
        View view = getLayoutInflater().inflate(R.layout.tab_item, null);
        ImageView ivIcon = (ImageView) view.findViewById(R.id.imageview);
        if (resIcon != -1) {
            ivIcon.setImageResource(resIcon); // 设置图标资源
        }
        TextView tvTitle = (TextView) view.findViewById(R.id.textview);
        tvTitle.setText(resTitle); // 设置标题

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Matches the register call in onCreate, so EventBus keeps no reference to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            // Releases the AMap client, and nulling the field keeps later code from reaching the
            // released client.
            mLocationClient.onDestroy();
            mLocationClient = null;
        }

    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.tab_home:
                changeHome();
                break;
            case R.id.tab_service:
                changeSrevice();
                break;
            case R.id.tab_mine:
                changeMine();

                break;
        }
        // Returning true marks the tapped item as selected in the bar.
        return true;
    }
    private void changeHome() {

        ft = fm.beginTransaction();
        // A fragment is added only once, with the tag that initFragments looks up after
        // recreation. Later switches only change its visibility.
        if (!mFragments.get(0).isAdded()) {

            ft.add(R.id.contentContainer, mFragments.get(0), "home");
        }

        // changeHide works on ft, so it must run after beginTransaction and before commit.
        changeHide(1);
        changeHide(2);
        ft.show(mFragments.get(0));
        ft.commit();

    }
    private void changeSrevice() {
        ft = fm.beginTransaction();
        if (!mFragments.get(1).isAdded()) {
            ft.add(R.id.contentContainer, mFragments.get(1), "service");
        }
        changeHide(0);
        changeHide(2);
        ft.show(mFragments.get(1));
        ft.commit();

    }

    private void changeMine() {
        ft = fm.beginTransaction();
        if (!mFragments.get(2).isAdded()) {
            ft.add(R.id.contentContainer, mFragments.get(2), "mine");
        }
        changeHide(0);
        changeHide(1);
        ft.show(mFragments.get(2));
        ft.commit();

    }
    private void changeHide(int index) {
        // Fragments that were never added are skipped.
        if (mFragments.get(index).isAdded()) {
            ft.hide(mFragments.get(index));
        }
    }

    private void sendPhoneMessage() {
        String divieId = DeviceUtils.getUniqueId(this);
        String phoneName = android.os.Build.MODEL; // 手机型号
        String versionName = android.os.Build.VERSION.RELEASE; // android系统版本号
        String phoneCompName = android.os.Build.BRAND;//手机制造商
        // Reads the area code written by the location callback. If nothing has been stored yet, it
        // is empty.
        String areaCode = spUtils.getString("cityAreaCode");
        String ip = NetUtils.getIPAddress(this);
        Log.e("www", "---------------divieId---------------" + divieId + "---" + phoneName + "---" + versionName + "---" + phoneCompName + "--ip--" + ip);
        JSONObject root = new JSONObject();
        try {
            root.put("service", "run");
            root.put("method", "count");
            root.put("version", "1.0.0");
            root.put("key", "YOUR_API_KEY");
            root.put("areaCode", areaCode);
            root.put("phoneId", divieId);
            root.put("phoneType", phoneCompName);
            root.put("system", "android");
            root.put("ip", ip);
            root.put("token", SPUtils.getInstance().getString("token_zw"));
            // The JSON object is passed through CommonUtils.addBase64, and the result is sent as a
            // JSON-typed request body.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    CommonUtils.addBase64(root));
            // The request runs on the io scheduler, and the response is handled on the main
            // thread.
            HttpMethodString.getInstance().info.httpAddRequest(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(String requestBody) {
                            // CommonUtils.getBase64 turns the response string into a
                            // BaseTokenBean. Code 0000 needs no action, and any other code logs
                            // the server's message.
                            BaseTokenBean baseTokenBean = CommonUtils.getBase64(requestBody);
                            if ("0000".equals(baseTokenBean.getCode())) {
                            } else {
                                Log.e("www", "onError---->" + baseTokenBean.getMsg());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e("www", "onError---->" + e.getMessage());
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        } catch (Exception e) {
            // Errors from building the JSON, or any exception thrown while setting up the request,
            // end here with a stack trace.
            e.printStackTrace();
        }
    }
@Override
public boolean onKeyUp(int keyCode, KeyEvent event) {
    // Example: a press at 10000 ms shows the toast and sets firstTime. A second press at 11500 ms
    // comes 1500 ms later, within 2000, so the process exits. A press at 12500 ms would instead
    // show the toast again.
    if (keyCode == event.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
        long secondTime = System.currentTimeMillis();
        if (secondTime - firstTime > 2000) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            firstTime = secondTime;
            return true;
        } else {
            System.exit(0);
        }
    }
    // Other keys, and back events that are not key-up, go to the default handling.
    return super.onKeyUp(keyCode, event);
}

}
