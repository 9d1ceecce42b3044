/*
 * Shows the logged-in user's stored profile at once, then replaces it with the server's copy. keep
 * is the one place where a server result becomes the current user: it converts the result, carries
 * over the token and agents, saves it and redraws through show. The email and address editors
 * change the displayed text first, and save sends the screen's values, so the server receives the
 * edited field. The head picture is picked from the gallery, read into memory, previewed and
 * uploaded as a form. Every request subscribes through Reply, which hands the subscription to
 * addDisposable and closes the wait dialog.
 */
package com.ln.lnzw.activity;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ln.lnzw.R;
import com.ln.lnzw.base.BaseActivity;
import com.ln.lnzw.bean.CenterDetailBean;
import com.ln.lnzw.bean.HeadBean;
import com.ln.lnzw.bean.LoginBaseBean;
import com.ln.lnzw.bean.SettingsPersonalBean;
import com.ln.lnzw.net.HttpMethods;
import com.ln.lnzw.utils.CommonUtils;
import com.ln.lnzw.utils.ToastFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;

import de.hdodenhof.circleimageview.CircleImageView;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 个人资料 of the logged-in user, as the server has it (app/user/detail). Email and address can be
 * edited (app/user/updateUser), and the head picture changed (app/userhead/updateHeadUrl).
 * Bound by the hand-kept PersonalInformationSettingsActivity_ViewBinding.
 */
public class PersonalInformationSettingsActivity extends BaseActivity {

    /**
     * Request code that onActivityResult matches to recognise the gallery pick.
     */
    private static final int PICK_HEAD = 902;

    ImageView ivBack;
    TextView tvNicheng;
    RelativeLayout rlNicheng;
    TextView tvDianhua;
    RelativeLayout rlDianhua;
    TextView tvZhenshixingming;
    RelativeLayout rlZhenshixingming;
    TextView tvShenfenzhenghao;
    RelativeLayout rlShenfenzhenghao;
    TextView tvYouxiang;
    RelativeLayout rlYouxiang;
    TextView tvJuzhudiqu;
    RelativeLayout rlJuzhudiqu;
    TextView tvXiangxidizhi;
    RelativeLayout rlXiangxidizhi;
    RelativeLayout rlXiugaitouxaing;
    CircleImageView civImageHead;
    TextView tvQiyequancheng;
    RelativeLayout rlQiyemingcheng;
    TextView tvTongyixingyongbianmam;
    RelativeLayout rlTongyixingyongbianmam;
    TextView tvJingbanrenxingming;
    RelativeLayout rlJingbanrenxingming;
    ImageView jiantou14;
    TextView tvJingbanrendianhua;
    RelativeLayout rlJingbanrendianhua;
    TextView tvFarenxingming;
    RelativeLayout rlFarenxingming;
    TextView tvFarendianhua;
    RelativeLayout rlFarendianhua;
    TextView tvFarenshengfenzheng;
    RelativeLayout rlFarenshengfenzheng;
    TextView tvJingbanrenshenfenzheng;
    RelativeLayout rlJingbanrenshenfenzheng;
    TextView tvZhuceleixing;
    RelativeLayout rlZhuceleixing;
    TextView tvShimingrenzheng;

    /**
     * The current user, replaced by keep and updated in place after a head upload.
     */
    private LoginBaseBean user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_information_settings);
        ButterKnife.bind(this);
        user = CommonUtils.getLoginUserInfo(activity);
        // Without a stored login there is nothing to show or request, so the screen closes before
        // any view is filled.
        if (user == null) {
            finish();
            return;
        }
        // The cached values appear first, so the screen is filled while the detail request runs.
        show();
        HttpMethods.getInstanceCenter().info.getCenterDetail(user.getUUID())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Reply<CenterDetailBean>() {
                    @Override
                    public void onNext(CenterDetailBean bean) {
                        // Only code 200 replaces the user. Any other reply leaves the cached
                        // values on screen.
                        if ("200".equals(bean.getCode())) {
                            keep(bean.getResult());
                        }
                    }
                });
    }

    private void show() {
        // SCORE "2" marks a legal person, which shows the company, agent and legal-representative
        // rows and hides the personal name and ID rows. Any other value shows the natural-person
        // layout.
        boolean legal = "2".equals(user.getSCORE());
        tvNicheng.setText(s(user.getUSERNAME()));
        tvDianhua.setText(s(user.getMOBILE()));
        tvZhenshixingming.setText(s(user.getTRUENAME()));
        tvShenfenzhenghao.setText(s(user.getCREDITID()));
        tvYouxiang.setText(s(user.getEMAIL()));
        tvXiangxidizhi.setText(s(user.getADDRESS()));
        // The region comes from the stored cityName, not from the user object.
        tvJuzhudiqu.setText(s(spUtils.getString("cityName")));
        tvQiyequancheng.setText(s(user.getCORPNAME()));
        tvTongyixingyongbianmam.setText(s(user.getPROFESSION()));
        tvFarenxingming.setText(s(user.getRELPERSON()));
        tvFarendianhua.setText(s(user.getIDSFLD_IDSEXT_MOBILE()));
        tvFarenshengfenzheng.setText(s(user.getIDSFLD_IDSEXT_CREDITID()));
        // The agent name row shows TRUENAME.
        tvJingbanrenxingming.setText(s(user.getTRUENAME()));
        tvJingbanrendianhua.setText(s(user.getIDSFLD_IDSEXT_JBRTEL()));
        tvJingbanrenshenfenzheng.setText(s(user.getIDSFLD_IDSEXT_JBRCREDITID()));
        tvZhuceleixing.setText(legal ? "法人" : "自然人");
        tvShimingrenzheng.setText("1".equals(user.getIDSFLD_IDSEXT_RELNAMEAUTH()) ? "已认证" : "未认证");
        int personal = legal ? View.GONE : View.VISIBLE;
        int corp = legal ? View.VISIBLE : View.GONE;
        rlZhenshixingming.setVisibility(personal);
        rlShenfenzhenghao.setVisibility(personal);
        rlQiyemingcheng.setVisibility(corp);
        rlTongyixingyongbianmam.setVisibility(corp);
        rlJingbanrenxingming.setVisibility(corp);
        rlJingbanrendianhua.setVisibility(corp);
        rlJingbanrenshenfenzheng.setVisibility(corp);
        rlFarenxingming.setVisibility(corp);
        rlFarendianhua.setVisibility(corp);
        rlFarenshengfenzheng.setVisibility(corp);
        if (!TextUtils.isEmpty(user.getHead())) {
            Glide.with(this).load(user.getHead()).into(civImageHead);
        }
    }

    /** Takes the user's details as the server gives them, keeps them as the logged-in user and shows them. */
    private void keep(Object details) {
        Gson gson = new Gson();
        // Serialising and parsing again turns whatever object Gson produced for the result into a
        // LoginBaseBean.
        LoginBaseBean fresh = gson.fromJson(gson.toJson(details), LoginBaseBean.class);
        // The token and agents are copied from the previous user so that replacing it keeps them.
        fresh.setToken(user.getToken());
        fresh.setAgents(user.getAgents());
        user = fresh;
        CommonUtils.saveLoginUserInfo(activity, user);
        show();
    }

    /**
     * Turns null into an empty string, so neither the TextViews nor the request fields receive
     * null.
     */
    private static String s(String v) {
        return v == null ? "" : v;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_youxiang:
                edit("邮箱", tvYouxiang);
                break;
            case R.id.rl_xiangxidizhi:
                edit("详细地址", tvXiangxidizhi);
                break;
            case R.id.rl_xiugaitouxaing:
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_HEAD);
                break;
            case R.id.rl_nicheng:
            case R.id.rl_juzhudiqu:
                ToastFactory.getToast(activity, "该信息不可修改").show();
                break;
            default:
                // Every other row routed here is real-name data and only shows a toast.
                ToastFactory.getToast(activity, "实名信息不可修改").show();
                break;
        }
    }

    public void onfarenClicked(View view) {
        ToastFactory.getToast(activity, "法人信息不可修改").show();
    }

    public void onToClicked(View view) {
        ToastFactory.getToast(activity, tvZhuceleixing.getText() + " " + tvShimingrenzheng.getText()).show();
    }

    /**
     * Opens a dialog prefilled with the row's current text. Empty input is ignored; otherwise the
     * row is updated and save sends it.
     */
    private void edit(String title, final TextView target) {
        final EditText editText = new EditText(this);
        editText.setText(target.getText());
        new AlertDialog.Builder(this).setTitle(title).setView(editText)
                .setPositiveButton("保存", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (!TextUtils.isEmpty(editText.getText())) {
                            target.setText(editText.getText().toString());
                            save();
                        }
                    }
                }).setNegativeButton("取消", null).show();
    }

    private void save() {
        waitDialog.show();
        // Email, address and nickname are read from the TextViews, so an edit reaches the server
        // only because edit set the row text before calling save. The province is fixed, and the
        // city is the displayed region.
        HttpMethods.getInstanceCenter().info.getSettingCenter(user.getUSERNAME(), s(user.getTRUENAME()),
                tvXiangxidizhi.getText().toString(), tvYouxiang.getText().toString(), tvNicheng.getText().toString(),
                s(user.getMOBILE()), s(user.getCREDITID()), "辽宁省", tvJuzhudiqu.getText().toString(), "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Reply<SettingsPersonalBean>() {
                    @Override
                    public void onNext(SettingsPersonalBean bean) {
                        ToastFactory.getToast(activity, bean.getMsg()).show();
                        // The server message is shown in every case, but only code 200 refreshes
                        // the user through keep.
                        if ("200".equals(bean.getCode())) {
                            keep(bean.getResult());
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, cancelled picks and picks that carry no URI.
        if (requestCode == PICK_HEAD && resultCode == RESULT_OK && data != null && data.getData() != null) {
            uploadHead(data.getData());
        }
    }

    /** Sends the picked picture as the user's head image (app/userhead/updateHeadUrl). */
    private void uploadHead(Uri picture) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = getContentResolver().openInputStream(picture)) {
            byte[] buf = new byte[8192];
            // read returns -1 at the end of the stream, so the loop copies the whole picture in 8
            // KB chunks.
            for (int n; (n = in.read(buf)) > 0; ) {
                bytes.write(buf, 0, n);
            }
        } catch (Exception e) {
            // A failed read stops here, before the preview and the upload.
            ToastFactory.getToast(activity, "图片读取失败").show();
            return;
        }
        // The preview is set before the server answers.
        Glide.with(this).load(picture).into(civImageHead);
        // Builds a multipart form with the userId field and the picture bytes as the file
        // head.png.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("userId", s(user.getUSERID()))
                .addFormDataPart("file", "head.png", RequestBody.create(MediaType.parse("image/*"), bytes.toByteArray()))
                .build();
        waitDialog.show();
        HttpMethods.getInstanceCenter().info.upDateHead(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Reply<HeadBean>() {
                    @Override
                    public void onNext(HeadBean bean) {
                        ToastFactory.getToast(activity, bean.getMsg()).show();
                        if ("200".equals(bean.getCode())) {
                            // The result is stored as the head URL, and the user is saved.
                            user.setHead(String.valueOf(bean.getResult()));
                            CommonUtils.saveLoginUserInfo(activity, user);
                        }
                    }
                });
    }

    /** The handling every request of this screen shares: kept with the screen, the wait dialog closed at the end. */
    private abstract class Reply<T> implements Observer<T> {
        @Override
        public void onSubscribe(Disposable d) {
            addDisposable(d);
        }

        @Override
        public void onError(Throwable e) {
            // Error and completion both close the wait dialog, and onNext is left to each request.
            waitDialog.dismiss();
            ToastFactory.getToast(activity, "请求失败").show();
        }

        @Override
        public void onComplete() {
            waitDialog.dismiss();
        }
    }

    /** The content:// URI of an image file in the media store, inserting it when absent. */
    public static Uri getImageContentUri(Context context, File imageFile) {
        // Looks the file up by its absolute path in the DATA column first.
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
                // An existing row gives its URI as the collection URI with its _ID appended.
                return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id);
            }
        } finally {
            // The cursor is closed on every path, including the early return.
            if (cursor != null) {
                cursor.close();
            }
        }
        // If there is no row and no file, the result is null. A file not yet in the store gets a
        // new row holding only its path.
        if (!imageFile.exists()) {
            return null;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, filePath);
        return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /** The file path behind a file:// or content:// URI, or null. */
    public static String getRealFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A URI with no scheme or with the file scheme already carries the path.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        String data = null;
        // Content URIs are resolved through their DATA column. Other schemes, a missing column or
        // an empty cursor give null.
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return data;
    }
}
