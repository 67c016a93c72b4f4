/*
 * Declares the HTTP endpoints the app calls on its backend as a Retrofit service interface, one
 * abstract method per request, with no logic of its own. Retrofit builds the implementation at
 * runtime: form-encoded POSTs take values from @Field, @FieldMap or list parameters, GETs take
 * values from @Query, and the file upload is sent as multipart parts. Each call returns an RxJava
 * Flowable that emits the response parsed into the named bean type. Many paths are shared by
 * several methods that differ only in which fields they send, so picking the method picks the
 * request body.
 */
package com.ixvato.ixvato.httplib;

import com.ixvato.ixvato.bean.ActListInfo;
import com.ixvato.ixvato.bean.ActivityInviteCodeInfo;
import com.ixvato.ixvato.bean.ActivityRangingInfo;
import com.ixvato.ixvato.bean.ActivitysListInfo;
import com.ixvato.ixvato.bean.AddVisitorInfo;
import com.ixvato.ixvato.bean.AddressInfo;
import com.ixvato.ixvato.bean.AuthBookInfo;
import com.ixvato.ixvato.bean.AuthCodeInfo;
import com.ixvato.ixvato.bean.BaseRequestInfo;
import com.ixvato.ixvato.bean.BooleanCollectInfo;
import com.ixvato.ixvato.bean.BooleanResultInfo;
import com.ixvato.ixvato.bean.BooleanResultInfo3;
import com.ixvato.ixvato.bean.CertificateIndexDetailInfo;
import com.ixvato.ixvato.bean.CertificateIndexInfo;
import com.ixvato.ixvato.bean.CityInfo;
import com.ixvato.ixvato.bean.ClassificationShopInfo;
import com.ixvato.ixvato.bean.CoachContentsInfo;
import com.ixvato.ixvato.bean.CoachInfo;
import com.ixvato.ixvato.bean.CoachListInfo;
import com.ixvato.ixvato.bean.CoachSearchInfo;
import com.ixvato.ixvato.bean.CoachStudentsInfo;
import com.ixvato.ixvato.bean.CoachsIndexInfo;
import com.ixvato.ixvato.bean.CoachsStudentInfo;
import com.ixvato.ixvato.bean.ConfirmExerciseCourseOrderInfo;
import com.ixvato.ixvato.bean.ConfirmGoodsOrderInfo;
import com.ixvato.ixvato.bean.ConfirmOrderInfo;
import com.ixvato.ixvato.bean.ContactListInfo;
import com.ixvato.ixvato.bean.CreateGroupInfo;
import com.ixvato.ixvato.bean.DelVisitorInfo;
import com.ixvato.ixvato.bean.EasyWorldDetailInfo;
import com.ixvato.ixvato.bean.EasyWorldInfo2;
import com.ixvato.ixvato.bean.EdBankCardListInfo;
import com.ixvato.ixvato.bean.EdConfirmGoodsGetOrderInfo;
import com.ixvato.ixvato.bean.EdCourseOrderListInfo;
import com.ixvato.ixvato.bean.EdEvaluationListInfo;
import com.ixvato.ixvato.bean.EdExchangeDetailInfo;
import com.ixvato.ixvato.bean.EdExchangeMallInfo;
import com.ixvato.ixvato.bean.EdMineBankCardListInfo;
import com.ixvato.ixvato.bean.EdOrderListInfo;
import com.ixvato.ixvato.bean.EdOrderStatuesInfo;
import com.ixvato.ixvato.bean.EdPayWayListInfo;
import com.ixvato.ixvato.bean.EdRefundApplyInfo;
import com.ixvato.ixvato.bean.EdRefundWayInfo;
import com.ixvato.ixvato.bean.EdScoreLogInfo;
import com.ixvato.ixvato.bean.EdShopOederDetailsInfo;
import com.ixvato.ixvato.bean.EdSignTainingOrderDetailInfo;
import com.ixvato.ixvato.bean.EdSignTrainingDetailInfo;
import com.ixvato.ixvato.bean.EdSignTrainingDetailOrderInfo;
import com.ixvato.ixvato.bean.EdSignTrainingInfo;
import com.ixvato.ixvato.bean.EdSignUpTrainingOrderListInfo;
import com.ixvato.ixvato.bean.EdSignUpTrainingStatuesInfo;
import com.ixvato.ixvato.bean.EdTicketConfirmListInfo;
import com.ixvato.ixvato.bean.EdWithdrawInfo;
import com.ixvato.ixvato.bean.EvaluateInfo;
import com.ixvato.ixvato.bean.ExamListInfo;
import com.ixvato.ixvato.bean.ExerciseCourseBean;
import com.ixvato.ixvato.bean.ExerciseCourseDetailBean;
import com.ixvato.ixvato.bean.ExerciseCourseListBean;
import com.ixvato.ixvato.bean.ExerciseCourseTitleBean;
import com.ixvato.ixvato.bean.FatCurveInfo;
import com.ixvato.ixvato.bean.FindPasswordInfo;
import com.ixvato.ixvato.bean.FoodClassInfo;
import com.ixvato.ixvato.bean.FoodContrastInfo;
import com.ixvato.ixvato.bean.FoodDetailInfo;
import com.ixvato.ixvato.bean.FoodHistoryInfo;
import com.ixvato.ixvato.bean.FoodListInfo;
import com.ixvato.ixvato.bean.FoodMealInfo;
import com.ixvato.ixvato.bean.GetArticleDetail;
import com.ixvato.ixvato.bean.GetArticlePraise;
import com.ixvato.ixvato.bean.GetBestWeightBean;
import com.ixvato.ixvato.bean.GetCoachInfo;
import com.ixvato.ixvato.bean.GetFindCatesInfo;
import com.ixvato.ixvato.bean.GetGroupInfo;
import com.ixvato.ixvato.bean.GetGroupUserInfo;
import com.ixvato.ixvato.bean.GetHomeUtilInfo;
import com.ixvato.ixvato.bean.GetPayStyleInfo;
import com.ixvato.ixvato.bean.GetPhoneByIdBean;
import com.ixvato.ixvato.bean.GetRongYunToken;
import com.ixvato.ixvato.bean.GetShareDataInfo;
import com.ixvato.ixvato.bean.GetSplashingPicInfo;
import com.ixvato.ixvato.bean.GetUserReduceFatSuccessBean;
import com.ixvato.ixvato.bean.GetUtilOnlineCourse;
import com.ixvato.ixvato.bean.GetVideoInfo;
import com.ixvato.ixvato.bean.GetVideoInfoAuth;
import com.ixvato.ixvato.bean.GetWeightInfo;
import com.ixvato.ixvato.bean.HealthAnalysisDetailInfo2;
import com.ixvato.ixvato.bean.HealthAnalysisInfo;
import com.ixvato.ixvato.bean.HealthReportInfo;
import com.ixvato.ixvato.bean.HealthTestInfo;
import com.ixvato.ixvato.bean.HealthTestResult;
import com.ixvato.ixvato.bean.HealthTestResult2;
import com.ixvato.ixvato.bean.HistoryRecordInfo;
import com.ixvato.ixvato.bean.HistoryRecordInfoMark;
import com.ixvato.ixvato.bean.HistoryRecordListInfo;
import com.ixvato.ixvato.bean.HotFoodInfo;
import com.ixvato.ixvato.bean.IncomeInfo;
import com.ixvato.ixvato.bean.InviteCodeListInfo;
import com.ixvato.ixvato.bean.InviteFriendInfo;
import com.ixvato.ixvato.bean.IsSetPwdInfo;
import com.ixvato.ixvato.bean.KetonuriaCheckInfo;
import com.ixvato.ixvato.bean.KetonuriaDetailInfo;
import com.ixvato.ixvato.bean.KetonuriaInfo;
import com.ixvato.ixvato.bean.LoginInfo;
import com.ixvato.ixvato.bean.LoginInfo2;
import com.ixvato.ixvato.bean.MainInfo;
import com.ixvato.ixvato.bean.NewStudentInfo2;
import com.ixvato.ixvato.bean.ProIncomeInfo;
import com.ixvato.ixvato.bean.RecipeDetailBean;
import com.ixvato.ixvato.bean.RecommendFindInfo;
import com.ixvato.ixvato.bean.ReduceFatRecipeDetailBean;
import com.ixvato.ixvato.bean.ReduceFatRecipeListBean;
import com.ixvato.ixvato.bean.ReduceIndexInfo2;
import com.ixvato.ixvato.bean.RegisterInfo;
import com.ixvato.ixvato.bean.SearchFoodInfo;
import com.ixvato.ixvato.bean.ShareCoreDataInfo;
import com.ixvato.ixvato.bean.ShareNowHealthInfo;
import com.ixvato.ixvato.bean.ShareReduceFatInfo2;
import com.ixvato.ixvato.bean.ShoppingCarListInfo;
import com.ixvato.ixvato.bean.StringResultInfo;
import com.ixvato.ixvato.bean.StudentRecordInfo;
import com.ixvato.ixvato.bean.StudentWeightInfo;
import com.ixvato.ixvato.bean.StudentWeightRecordsInfo;
import com.ixvato.ixvato.bean.UpdataApkInfo;
import com.ixvato.ixvato.bean.UpdataVisitorShowInfo;
import com.ixvato.ixvato.bean.UploadFileInfo;
import com.ixvato.ixvato.bean.UseDirectionsInfo;
import com.ixvato.ixvato.bean.VisitorListInfo;
import com.ixvato.ixvato.bean.WechatPayInfo;
import com.ixvato.ixvato.bean.WithdrawInfo;
import com.ixvato.ixvato.bean.WithdrawRatioInfo;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ApiService {

    //完善用户信息
    @FormUrlEncoded
    @POST("/api/user/perfect_info")
    Flowable<LoginInfo> perfectUserInfo(@FieldMap Map<String, String> params);

    //获取用户信息
    @FormUrlEncoded
    @POST("/api/user/user_info")
    Flowable<LoginInfo2> getUserInfo(@Field("user_id") String userId);

    //根据用户id获取账号
    @FormUrlEncoded
    @POST("api/user/get_account")
    Flowable<GetPhoneByIdBean> getPhoneByUserId(@Field("user_id") String userId);

    //上传日志
    @FormUrlEncoded
    @POST("tool/log")
    Flowable<BooleanResultInfo> uploadLog(@Field("data") String data);

    //发送短信验证码
    @FormUrlEncoded
    @POST("/api/tool/send/send_code")
    @Deprecated
    Flowable<AuthCodeInfo> sendAuthCodeLegacy(
            @Field("mobile") String mobile,
            @Field("email") String email,
            @Field("data") String data,
            @Field("type") int type
    );

    //第二版本
    @FormUrlEncoded
    @POST("/api/tool/send/send_code")
    Flowable<AuthCodeInfo> sendAuthCode(
            @Field("data") String data,
            @Field("type") int type
    );

    //注册
    @FormUrlEncoded
    @POST("/api/user/register")
    Flowable<RegisterInfo> register(@Field("mobile") String mobile,
                                 @Field("email") String email,
                                 @Field("code") String code,
                                 @Field("password") String password,
                                 @Field("referee") String referee);

    //登录
    @FormUrlEncoded
    @POST("/api/user/login")
    Flowable<LoginInfo> login(@Field("name") String name,
                           @Field("password") String password);

    //修改密码
    @FormUrlEncoded
    @POST("api/user/re_password")
    Flowable<BooleanResultInfo> resetPassword(@Field("password") String password,
                                           @Field("new_password") String newPassword,
                                           @Field("re_new_password") String reNewPassword);

    //找回、忘记密码
    @FormUrlEncoded
    @POST("api/user/find_password")
    Flowable<FindPasswordInfo> findPassword(@Field("name") String name,
                                         @Field("password") String password,
                                         @Field("re_password") String rePassword,
                                         @Field("code") String code);

    //我的底部信息
    @FormUrlEncoded
    @POST("api/fat/get_info")
    Flowable<MainInfo> getFatInfoByAccount(@Field("account_id") String accountId);

    //我的底部信息
    @FormUrlEncoded
    @POST("api/fat/get_info")
    Flowable<MainInfo> getFatInfoByUser(@Field("w_id") String wId,
                                     @Field("user_id") String userId);

    /**
     * Posts to the same api/fat/get_info path as the neighbouring getFatInfo variants, differing
     * only in its field set. This one sends account_id together with w_id and no time range.
     * Because null fields are dropped, passing a null wId sends the same body as
     * getFatInfoByAccount. For example, ("3", "7") gives the body account_id=3&w_id=7.
     */
    @FormUrlEncoded
    @POST("api/fat/get_info")
    Flowable<MainInfo> getFatInfoByAccountWeight(@Field("account_id") String accountId,
                                              @Field("w_id") String wId);

    /**
     * Sends the user_id and w_id pair plus a start_time and end_time window to get_info, so
     * callers who know the user id rather than the account id can still ask for a time range. The
     * time strings go through unchanged, so their format must match what the backend parses. With
     * null times, only w_id and user_id are sent, matching getFatInfoByUser. For example, ("5",
     * "9", null, null) gives w_id=5&user_id=9.
     */
    @FormUrlEncoded
    @POST("api/fat/get_info")
    Flowable<MainInfo> getFatInfoByWeight(@Field("w_id") String wId,
                                       @Field("user_id") String userId,
                                       @Field("start_time") String startTime,
                                       @Field("end_time") String endTime);

    /**
     * Combines account_id, w_id and the start_time/end_time window in one get_info request, making
     * it the widest account-based variant. Any argument passed as null is omitted, so this method
     * can produce the same body as getFatInfoByAccountWeight or getFatInfo, depending on which
     * values are null.
     */
    @FormUrlEncoded
    @POST("api/fat/get_info")
    Flowable<MainInfo> getFatInfoByAccountWeightRange(@Field("account_id") String accountId,
                                                   @Field("w_id") String wId,
                                                   @Field("start_time") String startTime,
                                                   @Field("end_time") String endTime);

    /**
     * Account-based get_info request over a time window without w_id. The field order in the body
     * follows the parameter order, for example account_id=3&start_time=a&end_time=b. The string
     * values are URL-encoded by Retrofit, so callers pass them raw.
     */
    @FormUrlEncoded
    @POST("api/fat/get_info")
    Flowable<MainInfo> getFatInfo(@Field("account_id") String accountId,
                               @Field("start_time") String startTime,
                               @Field("end_time") String endTime);

    /**
     * Uploads fat data as a free-form field set: each map entry becomes one form field, so the
     * caller owns the key names and must match what api/fat/get_data expects. Retrofit rejects a
     * null map, a null key or a null value with an IllegalArgumentException when the request is
     * built, so callers must drop missing values before the call. An empty map produces an empty
     * form body.
     */
    @FormUrlEncoded
    @POST("api/fat/get_data")
    Flowable<BooleanResultInfo> uploadFatData(@FieldMap Map<String, String> params);

    //新增账户
    @FormUrlEncoded
    @POST("/api/account/add")
    Flowable<AddVisitorInfo> addVisitor(@Field("gender") String gender,
                                     @Field("nick_name") String nickName,
                                     @Field("age") String age,
                                     @Field("height") String height,
                                     @Field("mobile") String mobile);

    //编辑账户
    @FormUrlEncoded
    @POST("api/account/edit")
    Flowable<BooleanResultInfo> editAccount(@Field("account_id") String accountId,
                                         @Field("gender") int gender,
                                         @Field("nick_name") String nickName,
                                         @Field("age") String age,
                                         @Field("height") String height,
                                         @Field("mobile") String mobile);

    //获取账户列表
    @GET("/api/account/get_list")
    Flowable<VisitorListInfo> getVisitorList();

    //获取指定账户
    @FormUrlEncoded
    @POST("api/account/find_one")
    Flowable<UpdataVisitorShowInfo> getVisitor(@Field("account_id") String accountId);

    //删除指定账户
    @FormUrlEncoded
    @POST("api/account/del")
    Flowable<DelVisitorInfo> deleteVisitor(@Field("account_id") String accountId);

    //创建群组
    @FormUrlEncoded
    @POST("api/message/create_group")
    Flowable<CreateGroupInfo> createGroup(@Field("user_ids") String userIds,
                                       @Field("group_name") String groupName);

    //更新群组公告
    @FormUrlEncoded
    @POST("api/message/notice")
    Flowable<BooleanResultInfo> updateGroupNotice(@Field("group_id") String groupId,
                                               @Field("notice") String notice);

    //群组成员添加
    @FormUrlEncoded
    @POST("api/message/add_user")
    Flowable<BooleanResultInfo> addGroupUsers(@Field("user_ids") String userIds,
                                           @Field("group_id") String groupId);

    //群组成员踢除
    @FormUrlEncoded
    @POST("api/message/kick_out")
    Flowable<BooleanResultInfo> kickGroupUsers(@Field("user_ids") String userIds,
                                            @Field("group_id") String groupId);
    //获取群组信息
    @FormUrlEncoded
    @POST("api/message/group_info")
    Flowable<GetGroupInfo> getGroupInfo(@Field("group_id") String groupId);

    //获取群组人员
    @FormUrlEncoded
    @POST("api/message/group_user")
    Flowable<GetGroupUserInfo> getGroupUsers(@Field("group_id") String groupId);

    //报名活动
    @FormUrlEncoded
    @POST("api/activity/apply")
    Flowable<GetPayStyleInfo> applyActivity(@Field("activity_id") String activityId);

    //报名活动直接报名
    @FormUrlEncoded
    @POST("api/activity/apply_activity")
    Flowable<GetPayStyleInfo> applyActivityDirect(@Field("activity_id") String activityId);

    //报名活动邀请码
    @FormUrlEncoded
    @POST("api/activity/apply")
    Flowable<ActivityInviteCodeInfo> applyActivityInviteCode(@Field("code") String code);

    //获取支付方式
    @GET("pay/pay_way")
    Flowable<EdPayWayListInfo> getPayWays();

    //调用微信支付
    @FormUrlEncoded
    @POST("/pay/pay")
    Flowable<WechatPayInfo> payOrderAlt(@Field("pay_code") String payCode,
                                   @Field("order_no") String orderNo,
                                   @Field("token") String token);

    //调用微信支付
    @FormUrlEncoded
    @POST("/pay/pay")
    Flowable<WechatPayInfo> payOrderRoot(@Field("pay_code") String payCode,
                                   @Field("order_no") String orderNo,
                                   @Field("token") String token);

    //调用微信支付
    @FormUrlEncoded
    @POST("/api/pay/pay")
    Flowable<WechatPayInfo> payOrder(@Field("pay_code") String payCode,
                                  @Field("order_no") String orderNo,
                                  @Field("token") String token);

    //上传用户身高体重
    @FormUrlEncoded
    @POST("/api/user/up_weight")
    Flowable<BooleanResultInfo> updateWeight(@Field("weight") String weight);

    //查看用户身高体重
    @FormUrlEncoded
    @POST("/api/user/get_weight")
    Flowable<GetWeightInfo> getWeight(@Field("account_id") String accountId);

    //云曲线
    @FormUrlEncoded
    @POST("api/fat/curve")
    Flowable<FatCurveInfo> getFatCurve(@Field("account_id") int accountId,
                                    @Field("start_time") String startTime,
                                    @Field("end_time") String endTime,
                                    @Field("day") int day);

    //饮食详情
    @FormUrlEncoded
    @POST("api/food/detail")
    Flowable<FoodDetailInfo> getFoodDetail(@Field("food_id") String foodId);

    //热搜食物
    @GET("api/food/hot_search")
    Flowable<HotFoodInfo> getHotSearchFoods();


    //使用指南
    @GET("/api/instruction/list")
    Flowable<UseDirectionsInfo> getUseDirections();

    //关键词搜索
    @FormUrlEncoded
    @POST("api/food/search_food")
    Flowable<SearchFoodInfo> searchFood(@Field("food_name") String foodName,
                                     @Field("page")int page,
                                     @Field("page_size") int pageSize);

    //收藏食物
    @FormUrlEncoded
    @POST("api/food/collection")
    Flowable<BooleanCollectInfo> collectFood(@Field("food_id") int foodId);

    //记录饮食
    @FormUrlEncoded
    @POST("api/food/meal")
    Flowable<BooleanResultInfo> saveMeal(@FieldMap Map<String, String> params);

    //饮食类型名
    @FormUrlEncoded
    @POST("api/food/food_class_name")
    Flowable<FoodMealInfo> getFoodClassName(@Field("id") String id);

    //饮食类型
    @FormUrlEncoded
    @POST("api/food/food_cate")
    Flowable<FoodClassInfo> getFoodCategory(@Field("id") String id);

    //获取饮食列表
    @FormUrlEncoded
    @POST("api/food/get_list")
    Flowable<FoodListInfo> getFoodListByCategory(@Field("category_id") String categoryId,
                                              @Field("page") int page);

    //饮食搜索历史
    @FormUrlEncoded
    @POST("api/food/meal_list")
    Flowable<FoodHistoryInfo> getMealList(@Field("date") String date);

    //饮食对比
    @FormUrlEncoded
    @POST("api/food/contrast")
    Flowable<FoodContrastInfo> compareFood(@Field("food_id_1") int foodId1,
                                        @Field("food_id_2") int foodId2);

    //食物校正
    @FormUrlEncoded
    @POST("api/food/correction")
    Flowable<BooleanResultInfo> correctFood(@FieldMap Map<String, String> params);

    //提交意见反馈
    @FormUrlEncoded
    @POST("api/feedback")
    Flowable<BooleanResultInfo> submitFeedback(@Field("content") String content);

    //用户注销
    @FormUrlEncoded
    @POST("api/user/disabled")
    Flowable<BooleanResultInfo> disableUser(@Field("message") String message);

    //检查是否是教练的新学员
    @GET("api/coaches/is_new_student")
    Flowable<BooleanResultInfo> isNewStudent();

    //获取学员体脂记录
    @FormUrlEncoded
    @POST("/api/coaches/get_student_fat")
    Flowable<StudentRecordInfo> getStudentFatRecord(@Field("user_id") String userId);

    //查看健康报告
    @FormUrlEncoded
    @POST("api/fat/health_report")
    Flowable<HealthReportInfo> getHealthReport(@Field("account_id") String accountId);

    //获取视频播放凭证
    @FormUrlEncoded
    @POST("course/course/get_play_auth")
    Flowable<GetVideoInfoAuth> getVideoPlayAuth(@Field("video_id") String videoId);

    //获取视频播放信息
    @FormUrlEncoded
    @POST("course/course/get_play_info")
    Flowable<GetVideoInfo> getVideoPlayInfo(@Field("video_id") String videoId);

    //得到分享数据
    @FormUrlEncoded
    @POST("api/fat/get_share_url")
    Flowable<GetShareDataInfo> getShareUrl(@Field("account_id") String accountId);

    //分享减脂数据
    @FormUrlEncoded
    @POST("api/fat/fat")
    Flowable<ShareReduceFatInfo2> getShareReduceFat(@Field("account_id") String accountId);

    //分享当前健康数据
    @FormUrlEncoded
    @POST("api/fat/health_now")
    Flowable<ShareNowHealthInfo> getShareNowHealth(@Field("account_id") String accountId);

    //新增收获地址
    @FormUrlEncoded
    @POST("/mall/address/address_add")
    Flowable<BooleanResultInfo> addAddress(@FieldMap Map<String, String> params);

    //修改收获地址
    @FormUrlEncoded
    @POST("/mall/address/address_edit")
    Flowable<BooleanResultInfo> editAddress(@FieldMap Map<String, String> params);

    //获取收获地址列表
    @GET("/mall/address/address_list")
    Flowable<AddressInfo> getAddressList();

    //删除收获地址
    @FormUrlEncoded
    @POST("/mall/address/address_del")
    Flowable<BooleanResultInfo> deleteAddress(@Field("address_id") String addressId);

    //查看地址信息
    @FormUrlEncoded
    @POST("/mall/address/find_one")
    Flowable<AddressInfo> getAddress(@Field("address_id") String addressId);

    //获取融云token
    @FormUrlEncoded
    @POST("api/user/get_rongyun_token")
    Flowable<GetRongYunToken> getRongYunToken(@Field("user_id") int userId);

    /*获取训练课程*/
    @GET("/api/course/get_random")
    Flowable<GetUtilOnlineCourse> getRandomCourse();

    /*获取版本*/
    @FormUrlEncoded
    @POST("api/get_version")
    Flowable<UpdataApkInfo> getAppVersion(@Field("type") String type);

    //本次减脂信息
    @GET("api/fat/get_reduce")
    Flowable<GetUserReduceFatSuccessBean> getReduceFat(@Query("account_id") String accountId);

    /*报告闪屏表面*/
    @FormUrlEncoded
    @POST("api/set_version")
    Flowable<GetSplashingPicInfo> reportAndroidVersion(@Field("android_version") String version);

    /*获取闪屏图片*/
    @GET("api/start/pages")
    Flowable<GetSplashingPicInfo> getStartPages();

    /*视频流*/
    @FormUrlEncoded
    @POST("/api/course/index")
    Flowable<ExerciseCourseBean> getCourseIndex(@Field("cate_id") int cateId,
                                             @Field("page") int page,
                                             @Field("page_size") int pageSize);

    /*视频详情*/
    @FormUrlEncoded
    @POST("/api/course/detail")
    Flowable<ExerciseCourseDetailBean> getCourseDetail(@Field("id") int id);

    /*课程列表*/
    @FormUrlEncoded
    @POST("course/course/index")
    Flowable<ExerciseCourseListBean> getCourseList(@Field("cate_id") int cateId,
                                                @Field("page") int page);

    /*课程详情*/
    @FormUrlEncoded
    @POST("course/course/detail")
    Flowable<ExerciseCourseDetailBean> getOnlineCourseDetail(@Field("id") int id);

    /*确认课程订单*/
    @FormUrlEncoded
    @POST("course/course/confirm")
    Flowable<ConfirmExerciseCourseOrderInfo> confirmCourseOrder(@Field("id") int id);

    /*获取食谱列表*/
    @FormUrlEncoded
    @POST("api/recipe/index")
    Flowable<ReduceFatRecipeListBean> getRecipeList(@Field("page") int page);

    /*食谱详情*/
    @FormUrlEncoded
    @POST("/api/recipe/detail")
    Flowable<ReduceFatRecipeDetailBean> getRecipeDetail(@Field("id") String id);

    /*四食谱详情*/
    @FormUrlEncoded
    @POST("api/recipe/food_detail")
    Flowable<RecipeDetailBean> getRecipeFoodDetail(@Field("id") String id);

    /*首页三大块*/
    @GET("/api/fat/get_info_support")
    Flowable<GetHomeUtilInfo> getFatInfoSupport(@Query("account_id") String accountId);

    //创建尿酮
    @FormUrlEncoded
    @POST("api/urineketone/create_one")
    Flowable<BooleanResultInfo> createUrineKetone(
            @Field("img[]") List<String> img,
            @Field("examination_time") String examinationTime,
            @Field("result") String result);

    //创建检测报告
    @FormUrlEncoded
    @POST("api/examination/create_one")
    Flowable<BooleanResultInfo> createExamination(
            @Field("img[]") List<String> img,
            @Field("examination_time") String examinationTime,
            @Field("hospital") String hospital);

    //获取检查报告列表
    @FormUrlEncoded
    @POST("api/examination/list")
    Flowable<ExamListInfo> getExaminationList(
            @Field("account_id") String accountId,
            @Field("page") String page,
            @Field("page_size") String pageSize);

    //获取检查报告列表
    @FormUrlEncoded
    @POST("api/examination/list")
    Flowable<ExamListInfo> getUserExaminations(
            @Field("user_id") String userId,
            @Field("page") String page,
            @Field("page_size") String pageSize);

    //编辑尿酮
    @FormUrlEncoded
    @POST("api/urineketone/edit")
    Flowable<KetonuriaDetailInfo> getKetonuriaDetail(@Field("id") String id);

    //编辑尿酮报告
    @FormUrlEncoded
    @POST("api/urineketone/do_edit")
    Flowable<BooleanResultInfo> editUrineKetone(
            @Field("img[]") List<String> img,
            @Field("examination_time") String examinationTime,
            @Field("result") String result,
            @Field("id") String id);

    //删除尿酮
    @FormUrlEncoded
    @POST("api/urineketone/del")
    Flowable<BooleanResultInfo> deleteKetonuria(@Field("id") String id);

    //删除检查报告
    @FormUrlEncoded
    @POST("api/examination/del")
    Flowable<BooleanResultInfo> deleteExamination(@Field("e_id") String eId);

    //上传文件
    @Multipart
    @POST("api/tool/upload")
    Flowable<UploadFileInfo> uploadFile(@Part List<MultipartBody.Part> file);

    //分享数据比对报告
    @FormUrlEncoded
    @POST("api/fat/contrasts")
    Flowable<ShareCoreDataInfo> getFatContrasts(@Field("account_id") String accountId,
                                             @Field("start_time") String startTime,
                                             @Field("end_time") String end_time);

    //分享数据比对报告
    @FormUrlEncoded
    @POST("api/fat/contrasts")
    Flowable<ShareCoreDataInfo> getFatContrastData(@Field("account_id") String accountId);

    //报告基础信息
    @FormUrlEncoded
    @POST("api/tool/count")
    Flowable<BooleanResultInfo> reportDeviceInfo(@Field("systemVersion") String systemVersion,
                                              @Field("phoneType") String phoneType,
                                              @Field("type") String type,
                                              @Field("factory") String factory);

    //报告基础信息
    @FormUrlEncoded
    @POST("api/tool/count")
    Flowable<BooleanResultInfo> reportDeviceInfoBasic(@Field("systemVersion") String systemVersion,
                                                   @Field("phoneType") String phoneType,
                                                   @Field("type") String type);

    //通过第三方登录
    @FormUrlEncoded
    @POST("api/user/wxlogin")
    Flowable<LoginInfo> loginWithWeChat(@Field("unionid") String unionId);

    //绑定微信
    @FormUrlEncoded
    @POST("api/user/bind_wx")
    Flowable<LoginInfo> bindWeChat(@FieldMap Map<String, String> params);

    //解除绑定微信
    @GET("api/user/untie_wx")
    Flowable<BooleanResultInfo> unbindWeChat();

    //获取发现帖子列表
    @GET("/api/discover/posts")
    Flowable<RecommendFindInfo> getFindPosts(@Query("category_id") String categoryID,
                                          @Query("page") int page);

    //查询发现搜索
    @GET("/api/discover/posts/search")
    Flowable<RecommendFindInfo> searchFindPosts(@Query("keywords") String keywords,
                                             @Query("category_id") String categoryID,
                                             @Query("page") int page);

    //获取推荐分类
    @GET("/api/discover/posts/cates")
    Flowable<GetFindCatesInfo> getFindCategories();

    //评论帖子
    @GET("/api/discover/posts/comment")
    Flowable<GetArticlePraise> commentPost(@Query("user_id") String userId,
                                        @Query("discover_post_id") String postId,
                                        @Query("parent_id") String parentId,
                                        @Query("content") String content);

    //评论点赞
    @GET("/api/discover/posts/comment/like")
    Flowable<GetArticlePraise> likeArticleComment(@Query("user_id") String userId,
                                               @Query("discover_post_comment_id") String discoverPostCommentId);

    //点赞帖子
    @GET("/api/discover/posts/like")
    Flowable<GetArticlePraise> likeArticle(@Query("user_id") String userId,
                                        @Query("discover_post_id") String postId);

    //分享次数+1
    @GET("api/discover/posts/share")
    Flowable<BooleanResultInfo> sharePost(@Query("discover_post_id") String postId);

    //疑问详情
    @GET("/api/discover/posts/detail")
    Flowable<GetArticleDetail> getArticleDetail(@Query("user_id") String userId,
                                             @Query("discover_post_id") String postId);

    /*获取视频标题*/
    @GET("course/course/cate")
    Flowable<ExerciseCourseTitleBean> getCourseCategories();

    //查看尿酮列表
    @GET("api/urineketone/check_list")
    Flowable<KetonuriaCheckInfo> getKetonuriaCheckList();

    //尿酮列表
    @FormUrlEncoded
    @POST("api/urineketone/list")
    Flowable<KetonuriaInfo> getKetonuriaList(@Field("account_id") String accountId,
                                          @Field("page") String page,
                                          @Field("page_size") String pageSize);

    //尿酮列表
    @FormUrlEncoded
    @POST("api/urineketone/list")
    Flowable<KetonuriaInfo> getKetonuriaListByUser(@Field("user_id") String userId,
                                                @Field("page") String page,
                                                @Field("page_size") String pageSize);

    //历史记录日历标记
    @FormUrlEncoded
    @POST("api/history/calendar_list")
    Flowable<HistoryRecordInfoMark> getHistoryCalendarMarks(@Field("account_id") String accountId,
                                                         @Field("date") String date);

    //历史记录日历
    @FormUrlEncoded
    @POST("api/history/calendar")
    Flowable<HistoryRecordInfo> getHistoryCalendar(@Field("account_id") String accountId,
                                                @Field("date") String date);

    //历史记录列表
    @FormUrlEncoded
    @POST("api/history/list")
    Flowable<HistoryRecordListInfo> getHistoryList(@Field("account_id") String accountId,
                                                @Field("page") String page);

    //删除历史记录
    @FormUrlEncoded
    @POST("api/history/del")
    Flowable<BooleanResultInfo3> deleteHistory(@Field("id") String id);

    //活动首页
    @FormUrlEncoded
    @POST("api/activity/index")
    Flowable<EasyWorldInfo2> getActivityIndex(@Field("is_dev") String isDev);

    //获取活动
    @FormUrlEncoded
    @POST("api/activity/activity")
    Flowable<ActivitysListInfo> getActivities(@Field("page") int page,
                                           @Field("type") int type);

    //查看我报名的活动
    @FormUrlEncoded
    @POST("api/activity/my_activity")
    Flowable<ActivitysListInfo> getMyActivities(@Field("page") int page,
                                             @Field("type") int type);

    //活动详情
    @FormUrlEncoded
    @POST("api/activity/detail")
    Flowable<EasyWorldDetailInfo> getActivityDetail(@Field("activity_id") String activityId);

    //活动详情new
    @FormUrlEncoded
    @POST("api/activity/detail")
    Flowable<EasyWorldDetailInfo> getActivityDetailByDevice(@Field("activity_id") String activityId,
                                                         @Field("device") String device,
                                                         @Field("version") String version);

    //活动点赞
    @FormUrlEncoded
    @POST("api/activity/zan")
    Flowable<BooleanResultInfo> likeActivity(@Field("activity_id") String activityId,
                                          @Field("user_id") int userId);

    //健康测试-加载数据
    @FormUrlEncoded
    @POST("api/healthy/index")
    Flowable<HealthTestInfo> getHealthyIndex(@Field("type") int type);

    //健康测试结果
    @FormUrlEncoded
    @POST("api/healthy/result")
    Flowable<HealthTestResult> getHealthTestResult(@Field("type") int type,
                                                @Field("option_ids") String optionIds);

    //健康测试结果
    @FormUrlEncoded
    @POST("api/healthy/result")
    Flowable<HealthTestResult> getHealthTestResultByUser(@Field("type") int type,
                                                      @Field("user_id") String userId);

    //健康测试结果
    @FormUrlEncoded
    @POST("api/healthy/result")
    Flowable<HealthTestResult2> getHealthTestResult2(@Field("type") int type,
                                                  @Field("option_ids") String optionIds);

    //健康测试结果
    @FormUrlEncoded
    @POST("api/healthy/result")
    Flowable<HealthTestResult2> getHealthTestResult2ByUser(@Field("type") int type,
                                                        @Field("user_id") String userId);

    //健康分析
    @FormUrlEncoded
    @POST("api/fat/analysis")
    Flowable<HealthAnalysisInfo> getHealthAnalysis(@Field("user_id") String userId,
                                                @Field("w_id") String wId);

    //健康分析
    @FormUrlEncoded
    @POST("api/fat/analysis")
    Flowable<HealthAnalysisInfo> getHealthAnalysisByAccount(@Field("account_id") String accountId,
                                                         @Field("w_id") String wId);

    //健康分析
    @FormUrlEncoded
    @POST("api/fat/analysis")
    Flowable<HealthAnalysisInfo> getHealthAnalysisSimple(@Field("account_id") String accountId);

    //健康分析详情
    @FormUrlEncoded
    @POST("api/fat/report_detail")
    Flowable<HealthAnalysisDetailInfo2> getHealthAnalysisDetail(@Field("user_id") String userId,
                                                             @Field("type") String type,
                                                             @Field("w_id") String wId);

    //健康分析详情
    @FormUrlEncoded
    @POST("api/fat/report_detail")
    Flowable<HealthAnalysisDetailInfo2> getHealthAnalysisDetailByAccount(@Field("account_id") String accountId,
                                                                      @Field("type") String type,
                                                                      @Field("w_id") String wId);

    //健康分析详情
    @FormUrlEncoded
    @POST("api/fat/report_detail")
    Flowable<HealthAnalysisDetailInfo2> getHealthAnalysisDetailByType(@Field("account_id") String accountId,
                                                                   @Field("type") String type);

    //活动报名排行榜
    @FormUrlEncoded
    @POST("api/activity/get_fat_user")
    Flowable<ActivityRangingInfo> getActivityRanking(@Field("activity_id") String activityId,
                                                  @Field("type") String type,
                                                  @Field("device") String device,
                                                  @Field("version") String version,
                                                  @Field("page") int page);

    //活动报名排行榜new
    @FormUrlEncoded
    @POST("api/activity/get_fat_user")
    Flowable<ActivityRangingInfo> getActivityRankingByDevice(@Field("activity_id") String activityId,
                                                          @Field("type") String type,
                                                          @Field("device") String device,
                                                          @Field("page") int page);

    //邀请好友
    @FormUrlEncoded
    @POST("get_url")
    Flowable<InviteFriendInfo> getInviteUrl(@Field("user_id") String userId);

    //搜索教练
    @FormUrlEncoded
    @POST("api/user/seach_coach")
    Flowable<CoachSearchInfo> searchCoach(@Field("nick_name") String nickName,
                                       @Field("page") String page);


    //获取收益信息
    @GET("mall/user/index")
    Flowable<IncomeInfo> getIncome();


    //收益统计
    @FormUrlEncoded
    @POST("mall/user/log")
    Flowable<ProIncomeInfo> getIncomeLog(@Field("page") int page);

    /*获取类别*/
    @FormUrlEncoded
    @POST("api/coaches/index")
    Flowable<CoachsIndexInfo> getCoachesIndex(@Field("nick_name") String nickName);

    /*获取教练学员*/
    @FormUrlEncoded
    @POST("api/coaches/student")
    Flowable<CoachsStudentInfo> getCoachStudent(@Field("user_id") String userId);

    /*获取教练详情*/
    @FormUrlEncoded
    @POST("api/coach/coach_info")
    Flowable<GetCoachInfo> getCoachInfo(@Field("coach_user_id") int coachUserId);

    /*获取教练的学员列表*/
    @FormUrlEncoded
    @POST("api/coach/coach_student")
    Flowable<CoachStudentsInfo> getCoachStudents(@Field("coach_user_id") String coachUserId,
                                              @Field("page") String page,
                                              @Field("page_size") String pageSize);

    /*获取教练评论*/
    @FormUrlEncoded
    @POST("api/coach/coach_comment")
    Flowable<CoachContentsInfo> getCoachComments(@Field("coach_user_id") String coachUserId,
                                              @Field("page") String page,
                                              @Field("page_size") String pageSize);

    //绑定教练
    @FormUrlEncoded
    @POST("api/coach/apply")
    Flowable<BooleanResultInfo> applyCoach(@Field("coach_user_id") String coachUserId,
                                        @Field("apply_message") String applyMessage);

    //建议教练
    @FormUrlEncoded
    @POST("api/coach/advice")
    Flowable<BooleanResultInfo> adviseCoach(@Field("coach_user_id") String coachUserId,
                                         @Field("apply_message") String applyMessage);

    /*获取我的教练*/
    @FormUrlEncoded
    @POST("api/coach/my_coach")
    Flowable<CoachInfo> getMyCoach(@Field("coach_user_id") String coachUserId);

    /*获取教练详情用，id*/
    @FormUrlEncoded
    @POST("api/coach/coach_detail")
    Flowable<CoachInfo> getCoachDetail(@Field("coach_user_id") String coachUserId);

    /*评论教练*/
    @FormUrlEncoded
    @POST("api/coach/comment")
    Flowable<BooleanResultInfo> commentCoach(@Field("coach_user_id") String coachUserId,
                                          @Field("content") String content,
                                          @Field("grade") String grade);

    /*我的学员*/
    @FormUrlEncoded
    @POST("api/coach/get_student")
    Flowable<ContactListInfo> getCoachContacts(@Field("coach_user_id") String coachUserId);

    //绑定教练
    @FormUrlEncoded
    @POST("api/coaches/via_student")
    Flowable<StringResultInfo> getViaStudent(@Field("user_id") String userId,
                                          @Field("type") int type);

    /*教练认证书*/
    @GET("/api/coaches/auth_book")
    Flowable<AuthBookInfo> getAuthBook();

    //绑定教练前距离计算
    @FormUrlEncoded
    @POST("api/reduce/index")
    Flowable<ReduceIndexInfo2> getReduceIndex(@Field("id") String id);
    //绑定教练前距离计算
    @FormUrlEncoded
    @POST("api/reduce/index")
    Flowable<ReduceIndexInfo2> getReduceIndexByUser(@Field("user_id") String userId);

    //得到最佳减脂体重
    @FormUrlEncoded
    @POST("api/user/get_best_weight")
    Flowable<GetBestWeightBean> getBestWeight(@Field("id") String id);

    //添加减脂
    @FormUrlEncoded
    @POST("api/reduce/add")
    Flowable<BooleanResultInfo> addReduce(@Field("target_value") String targetValue,
                                       @Field("target_time") String targetTime);

    //关注学员
    @FormUrlEncoded
    @POST("api/coaches/follow")
    Flowable<BooleanResultInfo> followCoach(@Field("user_id") String userId,
                                         @Field("type") String type);

    //教练认证
    @FormUrlEncoded
    @POST("api/coaches/coach_certification")
    Flowable<BooleanResultInfo> submitCoachCertification(@Field("name") String name,
                                                      @Field("mobile") String mobile,
                                                      @Field("img") String img,
                                                      @Field("certificate_no") String certificateNo);

    //编辑减脂
    @FormUrlEncoded
    @POST("api/reduce/edit")
    Flowable<BooleanResultInfo> editReduce(@Field("id") String id,
                                        @Field("target_value") String targetValue,
                                        @Field("target_time") String targetTime);

    //删除减脂
    @FormUrlEncoded
    @POST("api/reduce/del")
    Flowable<BooleanResultInfo> deleteReduce(@Field("id") String id);

    //修改学员备注
    @FormUrlEncoded
    @POST("api/coaches/remark")
    Flowable<BooleanResultInfo> remarkStudent(@Field("user_id") String userId,
                                           @Field("remark") String remark);

    /*学员体重记录*/
    @FormUrlEncoded
    @POST("api/coaches/weight")
    Flowable<StudentWeightInfo> getStudentWeight(@Field("user_id") String userId,
                                              @Field("page") String page);

    /*获取最新学员*/
    @FormUrlEncoded
    @POST("api/coaches/student_list")
    Flowable<NewStudentInfo2> getStudentList(@Field("page") String page,
                                          @Field("page_size") String pageSize);

    /*学员体重记录*/
    @FormUrlEncoded
    @POST("api/coaches/weight")
    Flowable<StudentWeightRecordsInfo> getStudentWeightRecords(@Field("user_id") String userId,
                                                            @Field("page") String page);

    /*调用微信支付*/
    @FormUrlEncoded
    @POST("/api/pay/pay")
    Flowable<WechatPayInfo> payOrderLegacy(@Field("pay_code") String payCode,
                                       @Field("order_no") String orderNo,
                                       @Field("token") String token);

    /*提现申请*/
    @FormUrlEncoded
    @POST("mall/bank/apply")
    Flowable<EdWithdrawInfo> applyWithdraw(@Field("name") String name,
                                        @Field("money") String money,
                                        @Field("bank_name") String bankName,
                                        @Field("bank_card") String bankCard,
                                        @Field("password") String password);

    /*积分记录*/
    @FormUrlEncoded
    @POST("mall/user/score_log")
    Flowable<EdScoreLogInfo> getScoreLog(@Field("page") int page,
                                      @Field("type") int type);


    //得到尿酸报告
    @FormUrlEncoded
    @POST("api/coaches/urine")
    Flowable<BaseRequestInfo<String>> getCoachUrine(@Field("user_id") String userId);

    //得到检查报告
    @FormUrlEncoded
    @POST("api/coaches/examination")
    Flowable<BaseRequestInfo<String>> getCoachExamination(@Field("user_id") String userId);


    //提现记录
    @FormUrlEncoded
    @POST("mall/bank/log")
    Flowable<WithdrawInfo> getWithdrawLog(@Field("page") int page);

    /*证书列表*/
    @FormUrlEncoded
    @POST("/api/certificate/index")
    Flowable<CertificateIndexInfo> getCertificates(@Field("page") int page);

    /*证书详情*/
    @FormUrlEncoded
    @POST("/api/certificate/detail")
    Flowable<CertificateIndexDetailInfo> getCertificateDetail(@Field("id") int id);

    //获取个人佣金比例
    @GET("mall/bank/get_apply")
    Flowable<WithdrawRatioInfo> getWithdrawRatio();

    /*添加银行卡*/
    @FormUrlEncoded
    @POST("mall/bank/add_bank")
    Flowable<EdRefundApplyInfo> addBankCard(@Field("user_name") String userName,
                                         @Field("bank_name") String bankName,
                                         @Field("bank_card") String bankCard,
                                         @Field("code") String code,
                                         @Field("mobile") String mobile);

    /*编辑银行卡*/
    @FormUrlEncoded
    @POST("mall/bank/edit_bank")
    Flowable<BooleanResultInfo> editBankCard(@Field("bank_id") String bankId,
                                          @Field("bank_name") String bankName,
                                          @Field("bank_card") String bankCard,
                                          @Field("user_name") String userName,
                                          @Field("code") String code,
                                          @Field("mobile") String mobile);

    /*删除银行卡*/
    @FormUrlEncoded
    @POST("mall/bank/del_bank")
    Flowable<EdRefundApplyInfo> deleteBankCard(@Field("bank_id") int bankId);

    /*地址城市*/
    @GET("api/tool/get_area")
    Flowable<CityInfo> getAreas();
    /*支付密码是否设置*/
    @GET("/user/user/is_set_pay_password")
    Flowable<IsSetPwdInfo> isPayPasswordSet();

    //设置密码
    @FormUrlEncoded
    @POST("api/user/set_password")
    Flowable<BooleanResultInfo> setPassword(@Field("password") String password);

    //设置检举开启
    @FormUrlEncoded
    @POST("api/user/report")
    Flowable<BooleanResultInfo> setReportOpen(@Field("is_open") String isOpen);

    /*举报用户*/
    @FormUrlEncoded
    @POST("api/user/report")
    Flowable<BooleanResultInfo> reportUser(@FieldMap Map<String, String> params);

    /*发送密码验证码*/
    @FormUrlEncoded
    @POST("/api/tool/send/send_password_code")
    Flowable<AuthCodeInfo> sendPasswordCode(@Field("data") String data,
                                         @Field("type") int type);

    /*编辑支付密码*/
    @FormUrlEncoded
    @POST("/api/user/edit_pay_password")
    Flowable<BooleanResultInfo> editPayPassword(@Field("password") String password,
                                             @Field("name") String name,
                                             @Field("code") String code);

    /*获取验证码，即刻登录*/
    @FormUrlEncoded
    @POST("/api/user/sms_login")
    Flowable<LoginInfo> loginBySms(@Field("name") String name,
                                @Field("code") String code);

    /*得到教练列表*/
    @FormUrlEncoded
    @POST("api/coach/index")
    Flowable<CoachListInfo> getCoachList(@Field("latitude") String latitude,
                                      @Field("longitude") String longitude,
                                      @Field("city_name") String cityName);

    /**************************************商城*****************************************/

    //积分商城首页
    @GET("mall/jf/index")
    Flowable<EdExchangeMallInfo> getExchangeMall();

    //积分商城分类
    @FormUrlEncoded
    @POST("mall/jf/cate")
    Flowable<ClassificationShopInfo> getExchangeCategory(@Field("cate_id") int cateId,
                                                      @Field("type") int type,
                                                      @Field("home_type") String homeType,
                                                      @Field("page") int page);

    /*积分兑换*/
    @FormUrlEncoded
    @POST("mall/jf/detail")
    Flowable<EdExchangeDetailInfo> getExchangeDetail(@Field("goods_id") int goodsId);

    /*添加购物车*/
    @FormUrlEncoded
    @POST("mall/car/add_cart")
    Flowable<BooleanResultInfo> addToCart(@Field("goods_id") int goodsId,
                                       @Field("goods_num") int goodsNum);

    /*购物车商品列表*/
    @GET("mall/car/car_list")
    Flowable<ShoppingCarListInfo> getShoppingCart();

    /*编辑购物车*/
    @FormUrlEncoded
    @POST("mall/car/edit_cart")
    Flowable<BooleanResultInfo> editCart(@Field("goods_id") int goodsId,
                                      @Field("goods_num") long goodsNum);

    /*删除购物车*/
    @FormUrlEncoded
    @POST("mall/car/del_cart")
    Flowable<BooleanResultInfo> deleteCartItems(@Field("goods_ids") String goodsIds);

    /*提交订单*/
    @FormUrlEncoded
    @POST("mall/confirm/confirm_list")
    Flowable<ConfirmOrderInfo> getConfirmOrderList(@Field("data") String data,
                                                @Field("address_id") int addressId);

    /*提交订单*/
    @FormUrlEncoded
    @POST("mall/confirm/confirm")
    Flowable<ConfirmGoodsOrderInfo> confirmGoodsOrder(@Field("data") String data,
                                                   @Field("address_id") String addressId,
                                                   @Field("user_note") String userNote);

    /**
     * Confirms a ticket order by posting id and goods_num to ticket/ticket/confirm. The int values
     * are converted to decimal strings, so id 12 and quantity 2 give the body id=12&goods_num=2.
     * confirmTrainingOrder uses the same path and adds name and phone.
     */
    @FormUrlEncoded
    @POST("ticket/ticket/confirm")
    Flowable<EdSignTrainingDetailOrderInfo> confirmTicket(@Field("id") int id,
                                                       @Field("goods_num") int goodsNum);

    /**
     * Same confirm path as confirmTicket, with the attendee name and phone appended after id and
     * goods_num. A null name or phone is dropped from the body, which then matches the
     * confirmTicket request. For example, (12, 1, "A", null) sends id=12&goods_num=1&name=A.
     */
    @FormUrlEncoded
    @POST("ticket/ticket/confirm")
    Flowable<EdSignTrainingDetailOrderInfo> confirmTrainingOrder(@Field("id") int id,
                                                              @Field("goods_num") int goodsNum,
                                                              @Field("name") String name,
                                                              @Field("phone") String phone);

    /*报名确认列表*/
    @FormUrlEncoded
    @POST("ticket/ticket/confirm_list")
    Flowable<EdTicketConfirmListInfo> getTicketConfirmList(@Field("id") int id);

    /*获取商品详细订单*/
    @FormUrlEncoded
    @POST("mall/confirm/get_order")
    Flowable<EdConfirmGoodsGetOrderInfo> getConfirmOrder(@Field("order_info_no") String orderInfoNo);

    /*订单列表状态*/
    @GET("/ticket/ticket/get_status_list")
    Flowable<EdOrderStatuesInfo> getTicketStatusList();

    /*订单列表状态*/
    @GET("mall/order/get_status_list")
    Flowable<EdOrderStatuesInfo> getOrderStatuses();

    /*商品订单列表*/
    @FormUrlEncoded
    @POST("mall/order/get_list")
    Flowable<EdOrderListInfo> getOrderList(@Field("type") int type,
                                        @Field("show_status") String showStatus,
                                        @Field("page") int page);

    /*评论列表*/
    @FormUrlEncoded
    @POST("mall/comment/comment_list")
    Flowable<EdEvaluationListInfo> getCommentList(@Field("goods_id") int goodsId,
                                               @Field("ticket_id") int ticketId,
                                               @Field("course_id") int courseId,
                                               @Field("page") int page);

    /*提交评价*/
    @FormUrlEncoded
    @POST("mall/comment/comment_add")
    Flowable<EdRefundApplyInfo> addComment(@Field("order_no") String orderNo,
                                        @Field("content") String content,
                                        @Field("pic[]") List<String> picList,
                                        @Field("score_1") String score1,
                                        @Field("score_2") String score2,
                                        @Field("score_3") String score3);

    /*提交付订单评价*/
    @FormUrlEncoded
    @POST("mall/comment/comment_add")
    Flowable<EdRefundApplyInfo> addCommentByOrderNo(@Field("order_no") String orderNo,
                                                 @Field("data") String content,
                                                 @Field("score_2") String score2,
                                                 @Field("score_3") String score3);

    /*提交付订单评价*/
    @FormUrlEncoded
    @POST("mall/comment/comment_add")
    Flowable<EdRefundApplyInfo> addOrderComment(@Field("order_info_no") String orderInfoNo,
                                             @Field("data") String content,
                                             @Field("score_2") String score2,
                                             @Field("score_3") String score3);

    /*获取评论详情*/
    @FormUrlEncoded
    @POST("mall/comment/comment_detail")
    Flowable<EvaluateInfo> getCommentDetailByOrder(@Field("order_no") String orderNo);

    /*获取评论详情*/
    @FormUrlEncoded
    @POST("mall/comment/comment_detail")
    Flowable<EvaluateInfo> getCommentDetail(@Field("order_info_no") String orderInfoNo);

    /*申请退款*/
    @FormUrlEncoded
    @POST("mall/order/apply_refund")
    Flowable<EdRefundApplyInfo> applyRefund(@Field("order_info_no") String orderInfoNo,
                                         @Field("refund_type") String refundType,
                                         @Field("reason") String reason,
                                         @Field("pic[]") List<String> pic,
                                         @Field("explain") String explain);

    /*删除商品订单*/
    @FormUrlEncoded
    @POST("mall/order/del")
    Flowable<EdRefundApplyInfo> deleteOrder(@Field("order_info_no") String orderInfoNo);

    /*删除商品订单*/
    @FormUrlEncoded
    @POST("ticket/ticket/order_del")
    Flowable<EdRefundApplyInfo> deleteTicketOrder(@Field("order_no") String orderNo);

    /*订单详情*/
    @FormUrlEncoded
    @POST("/mall/order/detail")
    Flowable<EdShopOederDetailsInfo> getOrderDetail(@Field("order_info_no") String orderInfoNo);

    /*订单详情*/
    @FormUrlEncoded
    @POST("ticket/ticket/order_detail")
    Flowable<EdSignTainingOrderDetailInfo> getTicketOrderDetail(@Field("order_no") String orderNo);

    /*确认售后*/
    @FormUrlEncoded
    @POST("mall/order/ecipient")
    Flowable<EdRefundApplyInfo> confirmReceipt(@Field("order_info_no") String orderInfoNo);

    /*取消订单*/
    @FormUrlEncoded
    @POST("mall/order/cancel")
    Flowable<EdRefundApplyInfo> cancelOrder(@Field("order_info_no") String orderInfoNo);

    /*取消订单*/
    @FormUrlEncoded
    @POST("ticket/ticket/cancel")
    Flowable<EdRefundApplyInfo> cancelTicketOrder(@Field("order_no") String orderNo);

    //课程订单列表
    @FormUrlEncoded
    @POST("course/course/order_list")
    Flowable<EdCourseOrderListInfo> getCourseOrders(@Field("page") int page);

    /*课程退款*/
    @FormUrlEncoded
    @POST("mall/course/refund")
    Flowable<EdRefundWayInfo> refundCourseOrder(@Field("order_info_no") String orderInfoNo);

    /*我的银行卡列表*/
    @GET("mall/bank/my_bank")
    Flowable<EdMineBankCardListInfo> getMyBankCards();

    /*公共银行卡列表*/
    @GET("mall/bank/bank_list")
    Flowable<EdBankCardListInfo> getBankCardList();

    /*闯关列表*/
    @GET("ticket/ticket/cate")
    Flowable<EdSignUpTrainingStatuesInfo> getTicketCategories();

    /*闯关分页*/
    @FormUrlEncoded
    @POST("ticket/ticket/index")
    Flowable<EdSignTrainingInfo> getTrainingPage(@Field("page") int page);

    /*报名详情*/
    @FormUrlEncoded
    @POST("ticket/ticket/detail")
    Flowable<EdSignTrainingDetailInfo> getTrainingDetail(@Field("id") int id);

    /*报名订单列表*/
    @FormUrlEncoded
    @POST("ticket/ticket/order_list")
    Flowable<EdSignUpTrainingOrderListInfo> getOrderListByStatus(@Field("status_code") String statusCode,
                                                              @Field("page") int page);

    /*闯关分页*/
    @FormUrlEncoded
    @POST("ticket/ticket/index")
    Flowable<EdSignTrainingInfo> getTrainingList(@Field("cate_id") String cateId,
                                              @Field("page") int page);

    //活动立榜
    @FormUrlEncoded
    @POST("api/activity/launch")
    Flowable<BooleanResultInfo> launchActivity(@Field("name") String name,
                                            @Field("start_time") String startTime,
                                            @Field("end_time") String endTime,
                                            @Field("rule") String rule,
                                            @Field("explain") String explained,
                                            @Field("img") String img,
                                            @Field("limit_people") int limitPeople,
                                            @Field("participate_in_time") String participateInTime,
                                            @Field("price") String price);

    //活动邀请码列表
    @FormUrlEncoded
    @POST("/api/activity/code_list")
    Flowable<InviteCodeListInfo> getInviteCodeList(@Field("activity_id") int activityId,
                                                @Field("page") int page,
                                                @Field("page_size") int pageSize);

    //我要发活动列表
    @FormUrlEncoded
    @POST("api/activity/coach_launch_list")
    Flowable<ActListInfo> getCoachLaunchList(@Field("page") String page,
                                          @Field("page_size") String pageSize);

    //活动立榜，是否是教练
    @GET("api/activity/is_coach_launch")
    Flowable<BooleanResultInfo> isCoachLaunch();
}
