/*
 * Declares the HTTP endpoints the app calls, as a Retrofit service interface that HttpMethods and
 * HttpMethodString turn into live proxies through retrofit.create. Each method returns an RxJava2
 * Observable that runs one request when subscribed and emits either the converted body or an
 * error. The converter of the creating instance decides whether bodies arrive as String or as bean
 * objects. Relative paths resolve against that instance's base URL, while methods with an @Url
 * argument let the caller choose the target; static @Headers carry apicode and version values, and
 * a token, where needed, is passed per call.
 */
package com.ln.lnzw.net;

import com.ln.lnzw.bean.AddCollectBean;
import com.ln.lnzw.bean.BanjianCountNetBean;
import com.ln.lnzw.bean.Bean;
import com.ln.lnzw.bean.CenterDetailBean;
import com.ln.lnzw.bean.CommonProblemBean;
import com.ln.lnzw.bean.ComplainBean;
import com.ln.lnzw.bean.ConsultationCeplydetailBean;
import com.ln.lnzw.bean.ConsultationReplyBean;
import com.ln.lnzw.bean.EnaluationBean;
import com.ln.lnzw.bean.HeadBean;
import com.ln.lnzw.bean.HotItemsBean;
import com.ln.lnzw.bean.ImplementationSubjectBean;
import com.ln.lnzw.bean.InquiriesBean;
import com.ln.lnzw.bean.IsCollectBean;
import com.ln.lnzw.bean.LoginBean;
import com.ln.lnzw.bean.MaterialDirBean;
import com.ln.lnzw.bean.MineCollectionNetbean;
import com.ln.lnzw.bean.MyConsultationBean;
import com.ln.lnzw.bean.NewLoginMainBean;
import com.ln.lnzw.bean.PublicityBean;
import com.ln.lnzw.bean.RegistBean;
import com.ln.lnzw.bean.ServerSubscribeRecomNetBean;
import com.ln.lnzw.bean.ServiceCategoryBean;
import com.ln.lnzw.bean.ServiceObjectBean;
import com.ln.lnzw.bean.ServiceSubscribeServiceNetBean;
import com.ln.lnzw.bean.ServiceTopRecomNetBean;
import com.ln.lnzw.bean.SettingsPersonalBean;
import com.ln.lnzw.bean.StatisticsBean;
import com.ln.lnzw.bean.SuggestBean;
import com.ln.lnzw.bean.UniversalBean;
import com.ln.lnzw.bean.UploadFile;
import com.ln.lnzw.bean.UserDetailNewBean;
import com.ln.lnzw.bean.UserPicBean;
import com.ln.lnzw.bean.UserSuggestionBean;
import com.ln.lnzw.bean.WcmBean;
import com.ln.lnzw.bean.WorkDetailsBean;
import com.ln.lnzw.view.CountingRequestBody;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Both builders use RxJava2CallAdapterFactory.create(), so these Observables are synchronous: the
 * request runs on the subscribing thread, and callers choose the thread with subscribeOn. An HTTP
 * status outside 2xx arrives as an HttpException in onError instead of an emitted bean.
 */
public interface RequestInfonApi {


    //region  一网通办
    @Headers({"apicode:AB1003","version:1.0.0"})
    @GET("app/bmfw/category")
    Observable<ServiceCategoryBean> getServiceCategory();

    @Headers({"apicode:AB1003","version:1.0.0"})
    @POST("app/bmfw/topRecomList")
    Observable<ServiceTopRecomNetBean> getTopRecomList();

    @Headers({"apicode:AB1003", "version:1.0.0"})
    @POST("app/bmfw/cateSers")
    Observable<ServerSubscribeRecomNetBean> getServiceCateSers(@Query("userId") String userId, @Query("serverKey") String serverKey);

    /**
     * addSub and cancleSub take the same pair (userId, appUuid), differ only in path, and both
     * answer with the generic UniversalBean.
     */
    @Headers({"apicode:AB1003", "version:1.0.0"})
    @POST("app/bmfw/subInsert")
    Observable<UniversalBean> addSub(@Query("userId") String userId, @Query("appUuid") String appUuid);

    @Headers({"apicode:AB1003", "version:1.0.0"})
    @POST("app/bmfw/subList")
    Observable<ServiceSubscribeServiceNetBean> getServiceSubscribeList(@Query("userId") String userId);

    @Headers({"apicode:AB1003", "version:1.0.0"})
    @POST("app/bmfw/subCancel")
    Observable<UniversalBean> cancleSub(@Query("userId") String userId, @Query("appUuid") String appUuid);

    @Headers({"apicode:AB1003", "version:1.0.0"})
    @POST("app/bmfw/subRecomList")
    Observable<ServerSubscribeRecomNetBean> getServiceSubscribeRecomList(@Query("userId") String userId);
    //endregion

    //region  帮助和详情
    @GET
    Observable<CommonProblemBean> getCommonProblem(@Url String url);

    //endregion

    //region 其他个人相关
    @FormUrlEncoded
    @POST("app/auth/doCLogin")
    Observable<LoginBean> getNaturalPersonLogin(@Header(value = "token") String token, @Field("loginKey") String loginKey, @Field("password") String password, @Field("verifycode") String verifycode);  //个人登录

    @FormUrlEncoded
    @POST("app/login/register")
    Observable<RegistBean> regist(@Header(value = "token") String token, @Field("userName") String userName, @Field("password") String password, @Field("regWay") String regWay, @Field("regType") String regType, @Field("email") String email);

    /**
     * Takes a prebuilt RequestBody, so the caller fixes the content type and encoding of the
     * enterprise registration data.
     */
    @POST("app/register/enterprise")
    Observable<RegistBean> legalPersonRegist(@Body RequestBody body);

    /**
     * Java parameter names do not reach the wire: loginName is sent as the loginKey field, the
     * same field name getNaturalPersonLogin uses.
     */
    @FormUrlEncoded
    @POST("app/auth/doELogin")
    Observable<LoginBean> getLegalPersonLogin(@Header(value = "token") String token, @Field("loginKey") String loginName, @Field("password") String password, @Field("verifycode") String verifycode);


    /**
     * With no leading slash, the path is appended to the base URL's path, so the request lands
     * under the base directory of whichever instance created the proxy.
     */
    @FormUrlEncoded
    @POST("ids-proxy/ids/login")
    Observable<NewLoginMainBean> getNaturalNewPersonLogin(@Field("userName") String userName, @Field("password") String password);  //新个人登录

    @FormUrlEncoded
    @POST()
    Observable<NewLoginMainBean> getNaturaTolNewPersonLogin(@Url String url, @Field("userName") String userName, @Field("password") String password);  //个人登录

    /**
     * Sends the token header plus seven form fields; loginName travels as userName, and every
     * other field keeps its parameter name.
     */
    @FormUrlEncoded
    @POST("app/register/citizen")
    Observable<RegistBean> naturalPersonRegist(@Header(value = "token") String token, @Field("userName") String loginName, @Field("password") String password, @Field("trueName") String trueName, @Field("creditID") String creditID, @Field("mobile") String mobile, @Field("email") String email, @Field("msgCode") String msgCode);

    /**
     * userName is sent as the attrValue field; oldPassword, newPassword and ensurePassword are
     * sent exactly as given, and nothing here compares the two new values.
     */
    @FormUrlEncoded
    @POST("app/user/updatePassword")
    Observable<SettingsPersonalBean> changePassword(@Header(value = "token") String token, @Field("attrValue") String userName, @Field("oldPassword") String oldPassword, @Field("newPassword") String newPassword, @Field("ensurePassword") String ensurePassword);  //设置中心 操作

    @Headers("version:1.0.0")
    @POST("app/apply/userCount")
    Observable<BanjianCountNetBean> getUserBanjianCount(@Header(value = "token") String token, @Query("userId") String userId);  //获取用户办件

    /**
     * All ten profile values are query parameters on a body-less POST, and no token header is
     * declared; the truetName parameter is sent under the name trueName.
     */
    @POST("app/user/updateUser")
    Observable<SettingsPersonalBean> getSettingCenter(@Query("userName") String loginName, @Query("trueName") String truetName, @Query("address") String address, @Query("email") String email, @Query("nickName") String nickName, @Query("mobile") String mobile, @Query("creditID") String creditID, @Query("province") String province, @Query("city") String city, @Query("country") String country);  //设置中心 操作

    @POST("app/userhead/updateHeadUrl")
    Observable<HeadBean> upDateHead(@Body RequestBody body);

    /**
     * Combines the static apicode/version pair with a dynamic token header and two form fields;
     * loginName is sent as loginAccountName.
     */
    @Headers({"apicode:AA1001", "version:1.0.0"})
    @FormUrlEncoded
    @POST("app/user/queryUserDetail")
    Observable<UserDetailNewBean> getUserDetail(@Header("token") String token, @Field("loginAccountName") String loginName, @Field("password") String password);


    /**
     * The int page and limit are written into the query as text, e.g. page 2 and limit 10 give
     * page=2&limit=10; the token goes in a header, not the query.
     */
    @Headers({"apicode:EK1003", "version:1.0.0"})
    @POST("app/collect/pageList")
    Observable<MineCollectionNetbean> getMineCollectionList(@Query("userId") String userId, @Query("page") int page, @Query("limit") int limit, @Header("token") String token);

    //endregion
    //region  我的咨询
    @POST("app/consultant/allList")
    Observable<ConsultationReplyBean> getConsultationCeplyList(@Query("page") String page, @Query("limit") String limit);


    @POST("app/consultant/detail")
    Observable<ConsultationCeplydetailBean> getConsultationCeplydetail(@Query("id") String id);


    /**
     * Twelve string query parameters, each non-null one URL-encoded into the query string, so a
     * long applyContent makes the URL itself longer rather than a body.
     */
    @POST("app/consultant/insert")
    Observable<UserSuggestionBean> getUserConsultation(@Query("userId") String userId, @Query("applyUsername") String applyUsername, @Query("applyIdcard") String applyIdcard, @Query("applyTelephone") String applyTelephone, @Query("applyEmail") String applyEmail, @Query("applyAdress") String applyAdress, @Query("applyDepartmentId") String applyDepartmentId, @Query("applyDepartmentName") String applyDepartmentName, @Query("itemCode") String itemCode, @Query("applyProcessName") String applyProcessName, @Query("applyTitle") String applyTitle, @Query("applyContent") String applyContent);


    //endregion
    @POST("app/matter/findByIdorgAndroid")
    Observable<Bean> get(@Query("pageNum") String page, @Query("pageSize") String type, @Query("qlObject") String qlObject, @Query("idorg") String idorg);

    /**
     * getKind, getNatural and getLegal share the pageNum/pageSize/qlObject trio of get and differ
     * in the fourth filter name. In each, the Java parameter idorg is sent under that name (qlKind
     * here), and the parameter called type is sent as pageSize.
     */
    @POST("app/matter/findByQlKindAndroid")
    Observable<Bean> getKind(@Query("pageNum") String page, @Query("pageSize") String type, @Query("qlObject") String qlObject, @Query("qlKind") String idorg);

    @POST("app/matter/findByRightclassGerenztAndroid")
    Observable<Bean> getNatural(@Query("pageNum") String page, @Query("pageSize") String type, @Query("qlObject") String qlObject, @Query("rightclassGerenzt") String idorg);

    @POST("app/matter/findByRightclassQiYeztAndroid")
    Observable<Bean> getLegal(@Query("pageNum") String page, @Query("pageSize") String type, @Query("qlObject") String qlObject, @Query("rightclassQiyezt") String idorg);


    @POST("app/matter/getContent")
    Observable<WorkDetailsBean> getWorkDetails(@Query("id") String id);


    @POST("app/user/detail")
    Observable<CenterDetailBean> getCenterDetail(@Query("loginUuid") String loginUuid);

    /**
     * The caller supplies the whole target. The body is converted to ServiceObjectBean, which
     * needs a JSON-capable converter such as the Gson one in HttpMethods.
     */
    @GET()
    Observable<ServiceObjectBean> getNewNaturalAndLegal(@Url String url);

    @GET()
    Observable<WcmBean> getWcmData(@Url String url);

    @GET()
    Observable<ImplementationSubjectBean> getHandleAffairsServiceData(@Url String url);

    @POST()
    Observable<StatisticsBean> getStatistics(@Url String url);

    @POST()
    Observable<HotItemsBean> getHotItems(@Url String url);

    /**
     * Returns the raw body as a String, which the scalars converter of HttpMethodString can
     * produce.
     */
    @GET()
    Observable<String> getStringData(@Url String url);

    //region

    // 获取中心的办件详情
    @POST()
    Observable<String> httpPostUrl(@Url String url, @Body RequestBody body);

    /**
     * Combines a caller-chosen URL with a token header and three query parameters, item_code,
     * user_id and appkey, on a body-less POST.
     */
    @POST()
    Observable<String> updateUserPic(@Url String url, @Header("token") String token, @Query("item_code") String itemCode, @Query("user_id") String userId, @Query("appkey") String appkey);

    /**
     * The path "." resolves to the base URL itself, so the request goes to the directory the base
     * URL names, and the body is sent exactly as the caller built it.
     */
    @POST(".")
    Observable<String> httpAddRequest(@Body RequestBody body);

    @Multipart
    @POST("app/大连/uploadPic")
    Observable<UploadFile> upmeath2(@Part List<MultipartBody.Part> files);


    /**
     * As with httpPostUrl, the target URL and the whole body come from the caller, and the reply
     * is kept as a raw String.
     */
    @POST()
    Observable<String> getFileList(@Url String url, @Body RequestBody body);


    //endregion


    @POST("app/public/approveList")
    Observable<PublicityBean> getpublicity(@Query("acceptStatus") String qlObject, @Query("method") String qlObj, @Query("page") String page, @Query("limit") String limit);


    /**
     * Uses the same path as getpublicity but sends its data as a raw request body instead of query
     * parameters, and reads the reply as UserPicBean.
     */
    @POST("app/public/approveList")
    Observable<UserPicBean> upLoadFile(@Body RequestBody fileBody);

    @POST("app/propose/insert")
    Observable<UserSuggestionBean> getUserSuggestion(@Query("userId") String userId, @Query("applyUsername") String applyUsername, @Query("applyIdcard") String applyIdcard, @Query("applyTelephone") String applyTelephone, @Query("applyEmail") String applyEmail, @Query("applyAdress") String applyAdress, @Query("applyTitle") String applyTitle, @Query("applyContent")  String applyContent);

    /**
     * Adds department id and name, applyType and applyRunnumber to the suggestion fields, twelve
     * query parameters in all.
     */
    @POST("app/complaint/insert")
    Observable<UserSuggestionBean> getUserComplaints(@Query("userId") String userId, @Query("applyUsername") String applyUsername, @Query("applyIdcard") String applyIdcard, @Query("applyTelephone") String applyTelephone, @Query("applyEmail") String applyEmail, @Query("applyAdress") String applyAdress, @Query("applyDepartmentId") String applyDepartmentId, @Query("applyDepartmentName") String applyDepartmentName, @Query("applyTitle") String applyTitle, @Query("applyContent") String applyContent, @Query("applyType")String applyType, @Query("applyRunnumber")String applyRunnumber);

    /**
     * getSuggest, getComplain and getMyConsultaiton take identical arguments and differ only in
     * path and apicode. Each sends token as a header and userId, page, limit and creditID as query
     * parameters.
     */
    @Headers({"version:1.0.0", "apicode:EI1001"})
    @POST("app/propose/userList")
    Observable<SuggestBean> getSuggest(@Header("token") String token, @Query("userId") String userId, @Query("page") int page, @Query("limit") int limit, @Query("creditID") String creditID);

    @Headers({"version:1.0.0", "apicode:EG1001"})
    @POST("app/complaint/userList")
    Observable<ComplainBean> getComplain(@Header("token") String token, @Query("userId") String userId, @Query("page") int page, @Query("limit") int limit, @Query("creditID") String creditID);

    @Headers({"version:1.0.0", "apicode:EH1001"})
    @POST("app/consultant/userList")
    Observable<MyConsultationBean> getMyConsultaiton(@Header("token") String token, @Query("userId") String userId, @Query("page") int page, @Query("limit") int limit, @Query("creditID") String creditID);

    @Headers({"version:1.0.0", "apicode:EG1002"})
    @POST("app/appraise/pageList")
    Observable<EnaluationBean> getEvaluation(@Header("token") String token, @Query("userId") String userId, @Query("page") int page, @Query("limit") int limit);

    @POST("app/apply/findApply")
    Observable<InquiriesBean> getInquiries(@Query("userId") String userId, @Query("applyNo") String applyNo);  // 查询办件进度

    /**
     * addCollect, isCollect and cancelCollect identify an item by userId and itemCode; only
     * addCollect also sends itemTitle.
     */
    @POST("app/collect/insert")
    Observable<AddCollectBean> addCollect(@Header("token") String token, @Query("userId") String userId, @Query("itemCode") String itemCode, @Query("itemTitle") String itemTitle);

    @POST("app/collect/isExist")
    Observable<IsCollectBean> isCollect(@Header("token") String token, @Query("userId") String userId, @Query("itemCode") String itemCode);

    @POST("app/collect/cancel")
    Observable<IsCollectBean> cancelCollect(@Header("token") String token, @Query("userId") String userId, @Query("itemCode") String itemCode);

    /**
     * makeDir, renameDir and deleteDir pass the directory name or uuid as dirName or dirUuid; in
     * deleteDir the parameter named attachInfo is the one sent as dirUuid.
     */
    @Headers("version:1.0.0")
    @POST("app/material/dirMake")
    Observable<UniversalBean> makeDir(@Query("userId") String userId, @Query("dirName") String attachInfo, @Header("token") String token);

    @Headers("version:1.0.0")
    @POST("app/material/dirRename")
    Observable<UniversalBean> renameDir(@Query("userId") String userId, @Query("dirName") String attachInfo, @Query("dirUuid") String dirUuid, @Header("token") String token);

    @Headers("version:1.0.0")
    @POST("app/material/dirDelete")
    Observable<UniversalBean> deleteDir(@Query("userId") String userId, @Query("dirUuid") String attachInfo, @Header("token") String token);

    @Headers("version:1.0.0")
    @POST("app/material/dirList")
    Observable<MaterialDirBean> getMaterialDirList(@Query("userId") String userId, @Query("page") int page, @Query("limit") int limit, @Header("token") String token);

    /**
     * The leading slash makes this path absolute: it replaces the base URL's whole path and keeps
     * only its scheme, host and port.
     */
    @POST("/api/chunkupload/upload")
    Observable<CountingRequestBody> fileUpload(@Body RequestBody body);

}
