/*
 * Declares the backend's HTTP operations as a Retrofit interface. Retrofit builds the
 * implementation, and each method turns its arguments into one POST request that comes back as an
 * RxJava 1 Observable of the decoded response type. Most paths are relative and pair the same
 * sampleapp resource with an action query value that picks the server operation, so the base URL
 * on the Retrofit builder decides the host. The one absolute path and the @Url methods do not use
 * that base. Form methods send each annotated argument as a named form field, and three shared
 * constants keep the user, app and phone id field names spelled alike. Each subscription to a
 * returned Observable issues its own request, and the streamed download hands back the raw body,
 * which the subscriber must read and close.
 */
package com.eltevio.api;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import com.eltevio.dgc.entity.AddressBookApi;
import com.eltevio.dgc.entity.AllChatRecord;
import com.eltevio.dgc.entity.AuthInfoApi;
import com.eltevio.dgc.entity.AuthenticationApi;
import com.eltevio.dgc.entity.BatchSendResult;
import com.eltevio.dgc.entity.ChannelDetail;
import com.eltevio.dgc.entity.ChatMsg;
import com.eltevio.dgc.entity.CreditScoreApi;
import com.eltevio.dgc.entity.CreditScoreInfoApi;
import com.eltevio.dgc.entity.CustomChannelClass;
import com.eltevio.dgc.entity.FriendRequestList;
import com.eltevio.dgc.entity.ImHostInfoApi;
import com.eltevio.dgc.entity.MakeFriendsApi;
import com.eltevio.dgc.entity.ManageApi;
import com.eltevio.dgc.entity.OfficialChannelClass;
import com.eltevio.dgc.entity.PushCountApi;
import com.eltevio.dgc.entity.SearchFriendApi;
import com.eltevio.dgc.entity.SystemInfoApi;
import com.eltevio.dgc.entity.TrendsInfo;
import com.eltevio.dgc.entity.api.ActsApi;
import com.eltevio.dgc.entity.api.AddFriendApi;
import com.eltevio.dgc.entity.api.AppInfoData;
import com.eltevio.dgc.entity.api.CardApi;
import com.eltevio.dgc.entity.api.ChannelClassListApi;
import com.eltevio.dgc.entity.api.ChatMsgApi;
import com.eltevio.dgc.entity.api.ChatRecord;
import com.eltevio.dgc.entity.api.CloudPinDaoApi;
import com.eltevio.dgc.entity.api.CommUpImgApi;
import com.eltevio.dgc.entity.api.CommunityPageApi;
import com.eltevio.dgc.entity.api.DiscoverApi;
import com.eltevio.dgc.entity.api.DynamicMsgApi;
import com.eltevio.dgc.entity.api.GetActsApi;
import com.eltevio.dgc.entity.api.GetAppSettingsApi;
import com.eltevio.dgc.entity.api.GetCurrencyInfoApi;
import com.eltevio.dgc.entity.api.HomeImgsApi;
import com.eltevio.dgc.entity.api.KindsSearchListApi;
import com.eltevio.dgc.entity.api.LoginAutoApi;
import com.eltevio.dgc.entity.api.MemberSearch;
import com.eltevio.dgc.entity.api.MemberTab;
import com.eltevio.dgc.entity.api.NativePinDaoListApi;
import com.eltevio.dgc.entity.api.NearUsersApi;
import com.eltevio.dgc.entity.api.PersonalMainApi;
import com.eltevio.dgc.entity.api.PinDaoListApi;
import com.eltevio.dgc.entity.api.PmApi;
import com.eltevio.dgc.entity.api.PostsCollectionApi;
import com.eltevio.dgc.entity.api.PostsSearchListApi;
import com.eltevio.dgc.entity.api.ResultApi;
import com.eltevio.dgc.entity.api.SearchApi;
import com.eltevio.dgc.entity.api.SectionMainApi;
import com.eltevio.dgc.entity.api.SectionMemsApi;
import com.eltevio.dgc.entity.api.SectionNewsApi;
import com.eltevio.dgc.entity.api.SessionIdApi;
import com.eltevio.dgc.entity.api.TipsApi;
import com.eltevio.dgc.entity.api.UDIDInfoApi;
import com.eltevio.dgc.entity.api.UploadChannelResultApi;
import com.eltevio.dgc.entity.api.WithdrawSMSCodeApi;
import com.eltevio.dgc.entity.api.uploadAudioApi;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

/**
 * 使用retrofit2.0进行网络请求以及封装的api
 */
public interface ApiService {

    public static final String UID_NAME = "uid";
    /**
     * Field name for the app kind. As with UID_NAME, getNewPostsAction and the group list, page
     * and push count calls write "app_kind" literally and would not follow a change here.
     */
    public static final String APP_KIND_NAME = "app_kind";
    /**
     * Field name for the phone-based id, used by getAppCallbackInfo, getUserInfo,
     * modifyUserPassword, modifyUserInfo and the channel manager calls. sendAppMsg writes the same
     * name literally.
     */
    public static final String PHONE_UID_NAME = "phone_uid";

    /**
     * Fields are form-encoded in parameter order, and ints go out as decimal text. So
     * searchUsers("ab", 0, 20, k) posts key=ab&begin=0&len=20&app_kind=k, and the action value in
     * the path routes it on the server.
     */
    @FormUrlEncoded
    @POST("sampleapp?action=sns/search_users")
    Observable<SearchFriendApi> searchUsers(@Field("key") String name, @Field("begin") int begin, @Field("len") int len, @Field(APP_KIND_NAME) String appKind);

    /**
     * getUserCredit and getUserMission both send only the uid field. They differ in action and in
     * response type (CreditScoreInfoApi here, CreditScoreApi below), so the two are told apart by
     * which method is called, not by what is sent.
     */
    @FormUrlEncoded
    @POST("sampleapp?action=sns/get_user_credit")
    Observable<CreditScoreInfoApi> getUserCredit(@Field(UID_NAME) String uid);

    @FormUrlEncoded
    @POST("sampleapp?action=sns/get_user_mission")
    Observable<CreditScoreApi> getUserMission(@Field(UID_NAME) String uid);

    /**
     * Only the annotation names reach the server. The Java parameters begin and len go out as
     * index and size, the paging names this endpoint and getNewHots use instead of begin and plen.
     */
    @FormUrlEncoded
    @POST("sampleapp?action=lbbs/get_acts")
    Observable<GetActsApi> getActs(@Field("ibg_kind") String ibgKind, @Field("index") int begin, @Field("size") int len, @Field("need_imgs") String imgs, @Field("need_whs") String whs);

    /**
     * op is an int sent as its decimal text. act_kind is a String here, while deleteBbsAct sends a
     * field of the same name from an int.
     */
    @FormUrlEncoded
    @POST("sampleapp?action=lbbs/bbs_acts")
    Observable<ActsApi> getBbsActs(@Field(UID_NAME) String uid, @Field("op") int op, @Field("act_kind") String actKind, @Field("index") int begin, @Field("size") int len);

    /**
     * By default Retrofit turns the boolean needflag into the text "true" or "false". needimgs and
     * needWhs are Strings and go out exactly as the caller passes them.
     */
    @FormUrlEncoded
    @POST("sampleapp?action=lbbs/new_bbs_posts")
    Observable<PostsCollectionApi> getNewPosts(@Field("id") String sectionId, @Field("begin") int begin, @Field("plen") int len, @Field("need_imgs") String needimgs, @Field("need_flag") boolean needflag, @Field("need_whs") String needWhs);

    /**
     * Sends only the section id and the begin/plen paging, without the image and flag fields of
     * getNewPosts, and decodes into the same PostsCollectionApi.
     */
    @FormUrlEncoded
    @POST("sampleapp?action=lbbs/around_bbs_post")
    Observable<PostsCollectionApi> getAroundPosts(@Field("id") String sectionId, @Field("begin") int begin, @Field("plen") int len);

    /**
     * flag is sent as decimal text. The caller's id goes out under the literal "uid" and the
     * target under "to_uid".
     */
    @FormUrlEncoded
    @POST("sampleapp?action=sns/make_friend_req")
    Observable<MakeFriendsApi> sendFriendRequest(@Field("uid") String fromUid, @Field("to_uid") String toUid, @Field("flag") int flag);

    @FormUrlEncoded
    @POST("sampleapp?action=c/user_phone_mod")
    Observable<ResultApi> modifyUserPhone(@Field("key") String key, @Field(UID_NAME) String uid, @Field(APP_KIND_NAME) String appKind);

    /**
     * The phoneUid argument goes out under "phone", not under PHONE_UID_NAME.
     */
    @FormUrlEncoded
    @POST("sampleapp?action=c/is_registed")
    Observable<ResultApi> checkRegistered(@Field("phone") String phoneUid, @Field(APP_KIND_NAME) String appKind);

    @FormUrlEncoded
    @POST("sampleapp?action=sns/del_friend")
    Observable<ResultApi> deleteFriend(@Field("uid") String uid, @Field("to_uid") String toUid);

    /**
     * getClassList and getClassListByOp post to the same new_class_api action. The op value and
     * the fields present decide the reply, and the two methods decode it as PinDaoListApi and
     * ChannelClassListApi respectively.
     */
    @FormUrlEncoded
    @POST("sampleapp?action=lbbs/new_class_api")
    Observable<PinDaoListApi> getClassList(@Field("op") String op, @Field("class_id") String classId, @Field("begin") int begin, @Field("plen") int len);

    /**
     * Uses the literal "app_kind" rather than APP_KIND_NAME. day is an int, while flag and the
     * image fields are Strings.
     */
    @FormUrlEncoded
    @POST("sampleapp?action=lbbs/new_posts_action2")
    Observable<PostsCollectionApi> getNewPostsAction(@Field("app_kind") String appKind, @Field("day") int day, @Field("flag") String flag, @Field("begin") int begin, @Field("plen") int len, @Field("need_imgs") String needimgs, @Field("need_flag") boolean needflag, @Field("need_whs") String whs);


    @FormUrlEncoded
    @POST("sampleapp?action=lbbs/new_posts_imgs")
    Observable<PostsCollectionApi> getNewPostsWithImgs(@Field(APP_KIND_NAME) String appKind, @Field("day") int day, @Field("flag") String flag, @Field("gps_lng") String gpsLng, @Field("gps_lat") String gpsLat, @Field("begin") int begin, @Field("plen") int len, @Field("need_imgs") String needimgs, @Field("need_flag") boolean needflag, @Field("need_whs") String whs, @Field("addr") String addr);

    /**
     * tag is an int sent as decimal text. This call carries only the boolean flag field, with no
     * image fields.
     */
    @FormUrlEncoded
    @POST("sampleapp?action=lbbs/bbs_tag_post2")
    Observable<PostsCollectionApi> getTagPosts(@Field(APP_KIND_NAME) String appKind, @Field("kind_id") String kindId, @Field("tag") int tag, @Field("begin") int begin, @Field("plen") int len, @Field("need_flag") boolean needflag);

    /**
     * Posts msg together with the xid, xlen and xkind fields, using literal "phone_uid" and "uid"
     * names. xlen is an int here, while sendChatMsg sends its field of the same name from a long.
     */
    @FormUrlEncoded
    @POST("sampleapp?action=app/send_msg")
    Observable<BatchSendResult> sendAppMsg(@Field("msg") String msg, @Field("xid") String xid, @Field("xlen") int xlen, @Field("xkind") String xkind, @Field("phone_uid") String phoneUid, @Field("uid") String uid);

    @FormUrlEncoded
    @POST("sampleapp?action=app/get_app_settings")
    Observable<GetAppSettingsApi> getAppSettings(@Field(APP_KIND_NAME) String appKind, @Field("is_app") String isApp, @Field("imei") String imei);

    /**
     * Pages with begin/plen and decodes into AuthInfoApi, the type getAuthNoticePosts also uses.
     */
    @FormUrlEncoded
    @POST("sampleapp?action=lbbs/bbs_auth_posts")
    Observable<AuthInfoApi> getAuthPosts(@Field("uid") String uid, @Field(APP_KIND_NAME) String appKind, @Field("id") String sectionId, @Field("begin") int begin, @Field("plen") int len);

    /**
     * sendSms and sendSmsWithFrom post to the same send_c_sms action. The latter adds a from field
     * and decodes into WithdrawSMSCodeApi instead of ResultApi.
     */
    @FormUrlEncoded
    @POST("sampleapp?action=sms/send_c_sms")
    Observable<ResultApi> sendSms(@Field("phone") String phone, @Field("ibg_kind") String ibgKind, @Field("type") String type, @Field("s_secret_key") String sSecretKey);

    /**
     * getSectionMembers, getSectionVisitors, getPostVisitors and getVisitors share the
     * location-plus-paging shape and all decode into SectionMemsApi. They differ only in action
     * and in the key field, which is id, post_id or to_uid.
     */
    @FormUrlEncoded
    @POST("sampleapp?action=lbbs/bbs_index_mems2")
    Observable<SectionMemsApi> getSectionMembers(@Field("id") String sectionId, @Field("gps_lng") String gpslng, @Field("gps_lat") String gpslat, @Field("addr") String addr, @Field("begin") int begin, @Field("plen") int len);

    /**
     * Same location fields as the member lists, plus need_imgs, but the result is a
     * PostsCollectionApi.
     */
    @FormUrlEncoded
    @POST("sampleapp?action=lbbs/user_posts")
    Observable<PostsCollectionApi> getUserPosts(@Field(UID_NAME) String uid, @Field("gps_lng") String gpslng, @Field("gps_lat") String gpslat, @Field("addr") String addr, @Field("begin") int begin, @Field("plen") int len, @Field("need_imgs") String needimgs);

    /**
     * disableTime is a long sent as its decimal text. The Java parameter reason goes out as "msg".
     * cancelShutUp posts the same app_kind, app_uid and uid fields to app_shutup_cancel.
     */
    @FormUrlEncoded
    @POST("sampleapp?action=app/app_user_shutup")
    Observable<ResultApi> shutUpUser(@Field(APP_KIND_NAME) String appKind, @Field("app_uid") String appUid, @Field(UID_NAME) String uid, @Field("user_name") String userName, @Field("disable_time") long disableTime, @Field("msg") String reason);

    /**
     * The parameter isLocal is sent as "xid", and xlen is a long. The server sees only the field
     * names, so callers must match arguments to those names, not to the Java names.
     */
    @FormUrlEncoded
    @POST("sampleapp?action=sns/send_msg")
    Observable<ChatMsg> sendChatMsg(@Field("uid") String fromUid, @Field("to_uid") String toUid, @Field("msg") String msg, @Field("xid") String isLocal, @Field("xlen") long xlen, @Field("xkind") String xkind, @Field("gps_lng") String gpsLng, @Field("gps_lat") String gpsLat, @Field("addr") String addr);

    /**
     * The phone argument goes out as "phone", alongside is_self, new_pwd and sms_code.
     */
    @FormUrlEncoded
    @POST("sampleapp?action=c/reback_user_pwd")
    Observable<ResultApi> resetUserPassword(@Field("phone") String phoneUid, @Field("is_self") String isSelf, @Field("new_pwd") String newPwd, @Field(APP_KIND_NAME) String appKind, @Field("sms_code") String smsCode);

    @FormUrlEncoded
    @POST("sampleapp?action=lbbs/new_reply_plus")
    Observable<ResultApi> replyToPost(@Field("post_id") String postId, @Field("content") String content, @Field(UID_NAME) String uid, @Field("gps_lng") String gpslng, @Field("gps_lat") String gpslat, @Field("addr") String addr);

    /**
     * Eleven fields go out in this order. ibgVer is the only int and is sent as decimal text. Any
     * String argument left null is omitted from the body rather than sent empty.
     */
    @FormUrlEncoded
    @POST("sampleapp?action=comm/get_udid_info")
    Observable<UDIDInfoApi> getUdidInfo(@Field("ibg_kind") String ibgKind, @Field("imei") String imei, @Field("imsi") String imsi, @Field("serial_num") String serialNum, @Field("android_id") String androidId, @Field("mac") String mac, @Field("ibg_ver") int ibgVer, @Field("m") String m, @Field("model") String model, @Field("sdk_ver") String sdkVer, @Field("moudle") String moudle);

    /**
     * Sends only the uid. The reply decodes into CardApi, whose fields match what saveCard posts.
     */
    @FormUrlEncoded
    @POST("sampleapp?action=circle/query_card")
    Observable<CardApi> queryCard(@Field(UID_NAME) String uid);

    /**
     * Eight String parameters in a row, so an argument in the wrong position still compiles and
     * lands under another field name.
     */
    @FormUrlEncoded
    @POST("sampleapp?action=circle/save_card")
    Observable<ResultApi> saveCard(@Field(UID_NAME) String uid, @Field("name") String name, @Field("qq") String qq, @Field("weixin") String weixin, @Field("phone") String phone, @Field("email") String email, @Field("home_addr") String home_addr, @Field("desc") String desc);

    /**
     * All three need_* fields are booleans here and are sent as "true" or "false" by default.
     * Paging uses index and size.
     */
    @FormUrlEncoded
    @POST("sampleapp?action=lbbs/get_new_hots2")
    Observable<PostsCollectionApi> getNewHots(@Field("ibg_kind") String ibgKind, @Field("need_img") boolean needImg, @Field("need_imgs") boolean needImgs, @Field("need_whs") boolean needWhs, @Field("index") int begin, @Field("size") int len);

    /**
     * Shares the pindao_class_api action with getCustomChannelClasses, which posts no fields. This
     * call adds begin, plen, op and class_id, and decodes into ChannelDetail.
     */
    @FormUrlEncoded
    @POST("sampleapp?action=pindao/pindao_class_api")
    Observable<ChannelDetail> getCustomChannelDetail(@Field("begin") int begin, @Field("plen") int len, @Field("op") String op, @Field("class_id") String class_id);

    @Multipart
    @POST("sampleapp?action=comm/up_audio")
    Observable<uploadAudioApi> uploadAudio(@Part MultipartBody.Part file);

    /**
     * loginAuto and registerAuto each send a single key field and decode into LoginAutoApi.
     * loginWebsite and getUserInfo reuse that response type.
     */
    @FormUrlEncoded
    @POST("sampleapp?action=c/login_app_comm2")
    Observable<LoginAutoApi> loginAuto(@Field("key") String autoLogin);

    /**
     * getUserFeeds, getMyFeeds, getFriendFeeds, getReplyAware, getPraiseAware and getFeedSource
     * all take uid, begin and plen and decode into TrendsInfo. Only the action differs.
     */
    @FormUrlEncoded
    @POST("sampleapp?action=c/user_feeds_sec")
    Observable<TrendsInfo> getUserFeeds(@Field(UID_NAME) String uid, @Field("begin") int begin, @Field("plen") int len);

    /**
     * Has the same parameter list as getNewPosts and getNewPostsWithImages. Only the action
     * (new_bbs_posts, new_bbs_posts2, new_bbs_posts2_img) tells the three apart.
     */
    @FormUrlEncoded
    @POST("sampleapp?action=lbbs/new_bbs_posts2")
    Observable<PostsCollectionApi> getNewPostsV2(@Field("id") String sectionId, @Field("begin") int begin, @Field("plen") int len, @Field("need_imgs") String needimgs, @Field("need_flag") boolean needflag, @Field("need_whs") String needWhs);

    /**
     * Same parameters as getNewPostsAction but posts to hot_posts2.
     */
    @FormUrlEncoded
    @POST("sampleapp?action=lbbs/hot_posts2")
    Observable<PostsCollectionApi> getHotPosts(@Field(APP_KIND_NAME) String appKind, @Field("day") int day, @Field("flag") String flag, @Field("begin") int begin, @Field("plen") int len, @Field("need_imgs") String needimgs, @Field("need_flag") boolean needflag, @Field("need_whs") String whs);

    @FormUrlEncoded
    @POST("sampleapp?action=comm/get_udid_session")
    Observable<SessionIdApi> getUdidSession(@Field("udid") String udid, @Field("safe_md5") String safeMd5);

    /**
     * check is an int sent as decimal text. The request is identified by the mf_id field.
     */
    @FormUrlEncoded
    @POST("sampleapp?action=sns/rsp_mkf_req")
    Observable<AddFriendApi> respondFriendRequest(@Field(UID_NAME) String uid, @Field("mf_id") String mfid, @Field("check") int check);

    /**
     * Sends the pair as uid and to_uid. getUsersMessages fetches the same ChatRecord type but
     * names the pair from_uid and to_uid.
     */
    @FormUrlEncoded
    @POST("sampleapp?action=sns/get_msgs")
    Observable<ChatRecord> getChatMessages(@Field(UID_NAME) String uid, @Field("to_uid") String firendUid, @Field("begin") int begin, @Field("plen") int len);

    @FormUrlEncoded
    @POST("sampleapp?action=cbm/get_app_cb_info")
    Observable<ResultApi> getAppCallbackInfo(@Field(PHONE_UID_NAME) String phoneUid, @Field(APP_KIND_NAME) String app_kind, @Field("is_app_req") String isAppReq);

    /**
     * Sends location as gps_lng and gps_lat only, with no addr field, unlike the member list
     * calls.
     */
    @FormUrlEncoded
    @POST("sampleapp?action=lbbs/bbs_info")
    Observable<SectionMainApi> getSectionInfo(@Field("id") String sectionId, @Field(UID_NAME) String uid, @Field("gps_lng") String gpslng, @Field("gps_lat") String gpslat);

    @FormUrlEncoded
    @POST("sampleapp?action=lbbs/bbs_index_visitors")
    Observable<SectionMemsApi> getSectionVisitors(@Field("id") String sectionId, @Field("gps_lng") String gpslng, @Field("gps_lat") String gpslat, @Field("addr") String addr, @Field("begin") int begin, @Field("plen") int len);

    /**
     * The phone argument goes out under "user", the name verifyPassword also uses.
     */
    @FormUrlEncoded
    @POST("sampleapp?action=c/login_website")
    Observable<LoginAutoApi> loginWebsite(@Field("user") String phone, @Field("pwd") String pwd, @Field(APP_KIND_NAME) String appKind, @Field("imei") String imei, @Field("mac") String mac);

    /**
     * Mixes UID_NAME with a literal "to_uid" and sends subject and content as separate fields.
     */
    @FormUrlEncoded
    @POST("sampleapp?action=im_push/post_im_push")
    Observable<ResultApi> postImPush(@Field("post_id") String postId, @Field("subject") String subject, @Field("content") String content, @Field(APP_KIND_NAME) String appKind, @Field(UID_NAME) String uid, @Field("to_uid") String toUid);

    @FormUrlEncoded
    @POST("sampleapp?action=c/regist_auto_new")
    Observable<LoginAutoApi> registerAuto(@Field("key") String autoLogin);

    @FormUrlEncoded
    @POST("sampleapp?action=c/user_feeds_me")
    Observable<TrendsInfo> getMyFeeds(@Field(UID_NAME) String uid, @Field("begin") int begin, @Field("plen") int len);

    /**
     * getHotBbsPosts, getHotAndGoodPosts and getHotBbsPostsWithImages share one parameter list and
     * differ only by action.
     */
    @FormUrlEncoded
    @POST("sampleapp?action=lbbs/hot_bbs_posts2")
    Observable<PostsCollectionApi> getHotBbsPosts(@Field("id") String sectionId, @Field("begin") int begin, @Field("plen") int len, @Field("need_imgs") String needimgs, @Field("need_flag") boolean needflag, @Field("need_whs") String whs);

    @FormUrlEncoded
    @POST("http://currency.sample.example/currency/currency_info")
    Observable<GetCurrencyInfoApi> getCurrencyInfo(@Field(APP_KIND_NAME) String appkind, @Field("currency_type") String currencyType);

    @FormUrlEncoded
    @POST("sampleapp?action=sys_info/user_sys_info_list")
    Observable<SystemInfoApi> getSystemInfoList(@Field(UID_NAME) String uid, @Field(APP_KIND_NAME) String appKind, @Field("begin") int begin, @Field("plen") int len);

    /**
     * deleteChannelManager and setChannelManager send the same phone_uid, uid and kind_id fields
     * to paired actions.
     */
    @FormUrlEncoded
    @POST("sampleapp?action=pindao/pd_manager_del")
    Observable<ResultApi> deleteChannelManager(@Field(PHONE_UID_NAME) String phoneUid, @Field(UID_NAME) String uid, @Field("kind_id") String kindId);

    /**
     * type is a String and goes out as written, together with to_uid.
     */
    @FormUrlEncoded
    @POST("sampleapp?action=app/user_shielded")
    Observable<ResultApi> shieldUser(@Field(APP_KIND_NAME) String appKind, @Field(UID_NAME) String uid, @Field("to_uid") String toUid, @Field("type") String type);

    @FormUrlEncoded
    @POST("sampleapp?action=lbbs/post_visitors")
    Observable<SectionMemsApi> getPostVisitors(@Field("post_id") String postId, @Field("gps_lng") String gpslng, @Field("gps_lat") String gpslat, @Field("addr") String addr, @Field("begin") int begin, @Field("plen") int len);

    /**
     * Sends both the viewer's uid and the viewed user's to_uid together with the location fields.
     */
    @FormUrlEncoded
    @POST("sampleapp?action=sns/get_user_info_xq")
    Observable<PersonalMainApi> getPersonalMainInfo(@Field(UID_NAME) String uid, @Field("to_uid") String toUid, @Field("gps_lng") String gpslng, @Field("gps_lat") String gpslat, @Field("addr") String addr);

    /**
     * The only argument goes out under s_ibg_kind, the same field getRecommendChannels uses.
     */
    @FormUrlEncoded
    @POST("sampleapp?action=app/app_main_img_post")
    Observable<HomeImgsApi> getHomeImages(@Field("s_ibg_kind") String sIbgKind);

    @FormUrlEncoded
    @POST("sampleapp?action=c/user_friend_feeds_sec")
    Observable<TrendsInfo> getFriendFeeds(@Field(UID_NAME) String uid, @Field("begin") int begin, @Field("plen") int len);

    @FormUrlEncoded
    @POST("sampleapp?action=lbbs/hot_and_good_bbs_posts")
    Observable<PostsCollectionApi> getHotAndGoodPosts(@Field("id") String sectionId, @Field("begin") int begin, @Field("plen") int len, @Field("need_imgs") String needimgs, @Field("need_flag") boolean needflag, @Field("need_whs") String whs);

    /**
     * Sends phone_uid and all_info and decodes into the same LoginAutoApi as the login calls.
     */
    @FormUrlEncoded
    @POST("sampleapp?action=c/get_user_info")
    Observable<LoginAutoApi> getUserInfo(@Field(PHONE_UID_NAME) String phoneUid, @Field("all_info") String allInfo);

    @FormUrlEncoded
    @POST("sampleapp?action=c/nearby_users")
    Observable<NearUsersApi> getNearbyUsers(@Field(UID_NAME) String uid, @Field(APP_KIND_NAME) String appKind, @Field("begin") int begin, @Field("plen") int len);

    /**
     * Sends the old pwd, the new_pwd and phone_uid, with no app kind.
     */
    @FormUrlEncoded
    @POST("sampleapp?action=c/mod_user_pwd")
    Observable<ResultApi> modifyUserPassword(@Field("pwd") String pwd, @Field("new_pwd") String newPwd, @Field(PHONE_UID_NAME) String phoneUid);

    @FormUrlEncoded
    @POST("sampleapp?action=sns/get_visitors")
    Observable<SectionMemsApi> getVisitors(@Field("to_uid") String toUid, @Field("gps_lng") String gpslng, @Field("gps_lat") String gpslat, @Field("addr") String addr, @Field("begin") int begin, @Field("plen") int len);

    /**
     * phone goes out as "phone" and phoneUid as "phone_uid". Swapping the two arguments swaps the
     * fields.
     */
    @FormUrlEncoded
    @POST("sampleapp?action=c/mod_user_info")
    Observable<ResultApi> modifyUserInfo(@Field("phone") String phone, @Field("name") String name, @Field(PHONE_UID_NAME) String phoneUid, @Field("code") String code, @Field(APP_KIND_NAME) String appKind);

    @FormUrlEncoded
    @POST("sampleapp?action=app/app_link_list")
    Observable<DiscoverApi> getAppLinks(@Field(APP_KIND_NAME) String appKind);

    /**
     * Pages with begin and plen and decodes into ChatMsgApi, while sendChatMsg returns a single
     * ChatMsg.
     */
    @FormUrlEncoded
    @POST("sampleapp?action=sns/user_msgs")
    Observable<ChatMsgApi> getUserMessages(@Field(UID_NAME) String uid, @Field("begin") int begin, @Field("plen") int len);

    @FormUrlEncoded
    @POST("sampleapp?action=lbbs/new_bbs_posts2_img")
    Observable<PostsCollectionApi> getNewPostsWithImages(@Field("id") String sectionId, @Field("begin") int begin, @Field("plen") int len, @Field("need_imgs") String needimgs, @Field("need_flag") boolean needflag, @Field("need_whs") String needWhs);

    /**
     * This is the second caller of new_class_api. It sends op with app_kind and no paging.
     */
    @FormUrlEncoded
    @POST("sampleapp?action=lbbs/new_class_api")
    Observable<ChannelClassListApi> getClassListByOp(@Field("op") String op, @Field(APP_KIND_NAME) String appKind);

    /**
     * Decodes into PinDaoListApi, the same type as getClassList.
     */
    @FormUrlEncoded
    @POST("sampleapp?action=lbbs/bbs_kinds_query2")
    Observable<PinDaoListApi> queryBbsKinds(@Field("key") String key, @Field(APP_KIND_NAME) String appKind, @Field("begin") int begin, @Field("plen") int len);

    @FormUrlEncoded
    @POST("sampleapp?action=pindao/pd_manager_set")
    Observable<ResultApi> setChannelManager(@Field(PHONE_UID_NAME) String phoneUid, @Field(UID_NAME) String uid, @Field("kind_id") String kindId);

    /**
     * reason and auth_status are both Strings sent as given.
     */
    @FormUrlEncoded
    @POST("sampleapp?action=lbbs/auth_post")
    Observable<ResultApi> authPost(@Field("post_id") String postId, @Field(APP_KIND_NAME) String appKind, @Field(UID_NAME) String uid, @Field("reason") String reason, @Field("auth_status") String authStatus);

    /**
     * getFollowKinds, getUserChannelList2 and getInterestKinds all decode into SectionNewsApi.
     */
    @FormUrlEncoded
    @POST("sampleapp?action=lbbs/follow_kind_list")
    Observable<SectionNewsApi> getFollowKinds(@Field(UID_NAME) String uid);

    @FormUrlEncoded
    @POST("sampleapp?action=c/user_reply_aware")
    Observable<TrendsInfo> getReplyAware(@Field(UID_NAME) String uid, @Field("begin") int begin, @Field("plen") int len);

    @FormUrlEncoded
    @POST("sampleapp?action=lbbs/hot_bbs_posts2_img")
    Observable<PostsCollectionApi> getHotBbsPostsWithImages(@Field("id") String sectionId, @Field("begin") int begin, @Field("plen") int len, @Field("need_imgs") String needimgs, @Field("need_flag") boolean needflag, @Field("need_whs") String whs);

    /**
     * The whole channel list goes out as one String field, so the caller must serialise the ids
     * into that single value. importTelephony does the same with its list.
     */
    @FormUrlEncoded
    @POST("sampleapp?action=pindao/save_user_pindaolist")
    Observable<UploadChannelResultApi> saveUserChannelList(@Field(UID_NAME) String uid, @Field("list") String channelIdlist);

    @FormUrlEncoded
    @POST("sampleapp?action=lbbs/bbs_auth_notice_post")
    Observable<AuthInfoApi> getAuthNoticePosts(@Field("id") String sectionId, @Field(APP_KIND_NAME) String appKind, @Field("begin") int begin, @Field("plen") int len);

    @FormUrlEncoded
    @POST("sampleapp?action=app/app_shutup_cancel")
    Observable<ResultApi> cancelShutUp(@Field(APP_KIND_NAME) String appKind, @Field("app_uid") String appUid, @Field(UID_NAME) String uid);

    /**
     * Only the extra from field and the response type set this apart from sendSms.
     */
    @FormUrlEncoded
    @POST("sampleapp?action=sms/send_c_sms")
    Observable<WithdrawSMSCodeApi> sendSmsWithFrom(@Field("phone") String phone, @Field("ibg_kind") String ibgKind, @Field("type") String type, @Field("s_secret_key") String sSecretKey, @Field("from") String from);

    @FormUrlEncoded
    @POST("sampleapp?action=pindao/get_tj_huashuo_pd")
    Observable<NativePinDaoListApi> getRecommendChannels(@Field("s_ibg_kind") String sIbgKind);

    @FormUrlEncoded
    @POST("sampleapp?action=c/user_praise_aware")
    Observable<TrendsInfo> getPraiseAware(@Field(UID_NAME) String uid, @Field("begin") int begin, @Field("plen") int len);

    @FormUrlEncoded
    @POST
    Observable<TipsApi> fetchTips(@Url String url, @Field("ver") String ver);

    /**
     * op and act_kind are both ints here.
     */
    @FormUrlEncoded
    @POST("sampleapp?action=lbbs/bbs_act_del")
    Observable<ResultApi> deleteBbsAct(@Field("post_id") String postId, @Field(UID_NAME) String uid, @Field("op") int op, @Field("act_kind") int actKind);

    @FormUrlEncoded
    @POST("sampleapp?action=c/telephony_import")
    Observable<ResultApi> importTelephony(@Field(UID_NAME) String uid, @Field(APP_KIND_NAME) String appKind, @Field("list") String list);

    @FormUrlEncoded
    @POST("sampleapp?action=app/app_info")
    Observable<AppInfoData> getAppInfo(@Field(APP_KIND_NAME) String appKind);

    /**
     * Same uid and paging fields as the other TrendsInfo calls, posted to user_feeds_src.
     */
    @FormUrlEncoded
    @POST("sampleapp?action=c/user_feeds_src")
    Observable<TrendsInfo> getFeedSource(@Field(UID_NAME) String uid, @Field("begin") int begin, @Field("plen") int len);

    @FormUrlEncoded
    @POST("sampleapp?action=sns/save_tx_imgid")
    Observable<ResultApi> saveTxImageId(@Field(UID_NAME) String uid, @Field("img_id") String imgId);

    /**
     * searchKinds and searchPosts both search by a title field with begin/plen paging, but decode
     * into different list types.
     */
    @FormUrlEncoded
    @POST("sampleapp?action=lbbs/kind_search")
    Observable<KindsSearchListApi> searchKinds(@Field("title") String title, @Field(APP_KIND_NAME) String appKind, @Field("begin") int begin, @Field("plen") int len);

    /**
     * Sends key, app_kind and a literal "uid".
     */
    @FormUrlEncoded
    @POST("sampleapp?action=app/get_im_host")
    Observable<ImHostInfoApi> getImHost(@Field("key") String key, @Field(APP_KIND_NAME) String appKind, @Field("uid") String uid);

    @FormUrlEncoded
    @POST("sampleapp?action=pindao/user_pindaolist2")
    Observable<SectionNewsApi> getUserChannelList2(@Field(UID_NAME) String uid);

    /**
     * Pages the authenticated channel list with begin and plen for one uid.
     */
    @FormUrlEncoded
    @POST("sampleapp?action=pindao/get_auth_pindao")
    Observable<AuthenticationApi> getAuthChannels(@Field(UID_NAME) String uid, @Field("begin") int begin, @Field("plen") int len);

    /**
     * The app argument goes out under "app", not under APP_KIND_NAME.
     */
    @FormUrlEncoded
    @POST("sampleapp?action=comm/user_status_all")
    Observable<DynamicMsgApi> getUserStatusAll(@Field("app") String app, @Field(UID_NAME) String uid);

    @FormUrlEncoded
    @POST("sampleapp?action=lbbs/post_search2")
    Observable<PostsSearchListApi> searchPosts(@Field("title") String title, @Field(APP_KIND_NAME) String appKind, @Field("begin") int begin, @Field("plen") int len);

    /**
     * setAppManager and deleteAppManager send the same app_kind, uid and m_uid fields to paired
     * actions.
     */
    @FormUrlEncoded
    @POST("sampleapp?action=app/app_set_manager")
    Observable<ResultApi> setAppManager(@Field(APP_KIND_NAME) String appKind, @Field(UID_NAME) String uid, @Field("m_uid") String mUid);

    @FormUrlEncoded
    @POST("sampleapp?action=pindao/get_interest_kind")
    Observable<SectionNewsApi> getInterestKinds(@Field(APP_KIND_NAME) String appKind);

    /**
     * getGoodFriends, getNetFriends and getUnknownFriends decode into AddressBookApi and page with
     * "len" instead of "plen".
     */
    @FormUrlEncoded
    @POST("sampleapp?action=sns/good_friends")
    Observable<AddressBookApi> getGoodFriends(@Field(UID_NAME) String uid, @Field("begin") int begin, @Field("len") int len);

    /**
     * The data argument is sent under the field name "str".
     */
    @FormUrlEncoded
    @POST("sampleapp?action=app/update_app_count")
    Observable<ResultApi> updateAppCount(@Field(APP_KIND_NAME) String appKind, @Field("str") String data);

    /**
     * The search text goes out as "search", with begin/plen paging.
     */
    @FormUrlEncoded
    @POST("sampleapp?action=app/app_shequn_search")
    Observable<MemberSearch> searchAppGroups(@Field(APP_KIND_NAME) String appKind, @Field("search") String search, @Field("begin") int begin, @Field("plen") int len);

    @FormUrlEncoded
    @POST("sampleapp?action=app/app_del_manager")
    Observable<ResultApi> deleteAppManager(@Field(APP_KIND_NAME) String appKind, @Field(UID_NAME) String uid, @Field("m_uid") String mUid);

    @FormUrlEncoded
    @POST("sampleapp?action=sns/net_friends")
    Observable<AddressBookApi> getNetFriends(@Field("uid") String uid, @Field("begin") int begin, @Field("len") int len);

    /**
     * The target URL comes from the argument, as in fetchTips. The payload goes out as one "data"
     * field and the reply decodes into WithdrawSMSCodeApi.
     */
    @FormUrlEncoded
    @POST
    Observable<WithdrawSMSCodeApi> postToUrlWithData(@Url String url, @Field("data") String data);

    @FormUrlEncoded
    @POST("sampleapp?action=sns/get_users_msg")
    Observable<ChatRecord> getUsersMessages(@Field("from_uid") String fromUid, @Field("to_uid") String toUid, @Field("begin") int begin, @Field("plen") int len);

    /**
     * Sends app_kind, user and pwd, and decodes into ResultApi.
     */
    @FormUrlEncoded
    @POST("sampleapp?action=c/verification_pwd")
    Observable<ResultApi> verifyPassword(@Field(APP_KIND_NAME) String appKind, @Field("user") String user, @Field("pwd") String pwd);

    @FormUrlEncoded
    @POST("sampleapp?action=c/user_pm")
    Observable<PmApi> getUserPm(@Field(UID_NAME) String uid);

    @FormUrlEncoded
    @POST("sampleapp?action=c/app_user_manage")
    Observable<ManageApi> getAppUserManage(@Field(APP_KIND_NAME) String appKind);

    /**
     * Sends a literal "uid" and pages with begin and len.
     */
    @FormUrlEncoded
    @POST("sampleapp?action=sns/get_mkf_reqs")
    Observable<FriendRequestList> getFriendRequests(@Field("uid") String uid, @Field("begin") int begin, @Field("len") int len);

    @FormUrlEncoded
    @POST("sampleapp?action=sns/unkown_friends")
    Observable<AddressBookApi> getUnknownFriends(@Field("uid") String uid, @Field("begin") int beginIndex, @Field("len") int len);

    /**
     * Uses ibg_kind with a title field, and the reply decodes into SearchApi.
     */
    @FormUrlEncoded
    @POST("sampleapp?action=app/app_search")
    Observable<SearchApi> searchApps(@Field("ibg_kind") String ibg_kind, @Field("title") String title);

    /**
     * These group and push calls use the literal "app_kind" rather than APP_KIND_NAME.
     */
    @FormUrlEncoded
    @POST("sampleapp?action=app/app_shequn_list")
    Observable<MemberTab> getAppGroupList(@Field("app_kind") String appKind, @Field("begin") int beginIndex, @Field("plen") int len);

    /**
     * Sends only the literal "app_kind" field.
     */
    @FormUrlEncoded
    @POST("sampleapp?action=app/app_shequn_page")
    Observable<CommunityPageApi> getAppGroupPage(@Field("app_kind") String appKind);

    @FormUrlEncoded
    @POST("sampleapp?action=im_push/app_push_count")
    Observable<PushCountApi> getAppPushCount(@Field("app_kind") String appKind);

    /**
     * getAllUserMessages pages one to_uid's messages. getAllChatRecords pages without any user
     * field, and both decode into AllChatRecord.
     */
    @FormUrlEncoded
    @POST("sampleapp?action=sns/user_all_msgs")
    Observable<AllChatRecord> getAllUserMessages(@Field("to_uid") String toUid, @Field("begin") int beginIndex, @Field("plen") int len);

    //下载文件
    @Streaming
    @POST
    Observable<ResponseBody> downloadFile(@Url String fileUrl);

    /**
     * getChannelDetail and getOfficialChannels post to the same pindao_api action. This one adds
     * paging, op and k_status, and decodes into ChannelDetail instead of OfficialChannelClass.
     */
    @FormUrlEncoded
    @POST("sampleapp?action=pindao/pindao_api")
    Observable<ChannelDetail> getChannelDetail(@Field("begin") int begin, @Field("plen") int len, @Field("op") String op, @Field("k_status") String k_status);

    /**
     * Not form-encoded and has no parameters. Because POST requires a body, Retrofit sends an
     * empty one.
     */
    @POST("sampleapp?action=pindao/pindao_api")
    Observable<OfficialChannelClass> getOfficialChannels();

    /**
     * Like getOfficialChannels, this sends an empty POST, here to pindao_class_api.
     */
    @POST("sampleapp?action=pindao/pindao_class_api")
    Observable<CustomChannelClass> getCustomChannelClasses();

    @FormUrlEncoded
    @POST("sampleapp?action=sns/app_user_chat_list")
    Observable<AllChatRecord> getAllChatRecords(@Field("begin") int begin, @Field("plen") int len);

    /**
     * Same action as searchUsers, but it sends no app_kind field and decodes the reply as
     * SectionMemsApi instead of SearchFriendApi.
     */
    @FormUrlEncoded
    @POST("sampleapp?action=sns/search_users")
    Observable<SectionMemsApi> getMembers(@Field("key") String key, @Field("begin") int begin, @Field("len") int len);

    @Multipart
    @POST("sampleapp?action=comm/comm_up_img&app_kind=YOUR_APP_KIND")
    Observable<CommUpImgApi> uploadCommImg(@Part MultipartBody.Part file);

    /**
     * Sends one key field to send_c_sms2, a separate action from the send_c_sms calls.
     */
    @FormUrlEncoded
    @POST("sampleapp?action=sms/send_c_sms2")
    Observable<ResultApi> sendSmsCode(@Field("key") String key);

    /**
     * version is an int sent as decimal text under "ver", with the user id under a literal "uid".
     */
    @FormUrlEncoded
    @POST("sampleapp?action=pindao/user_pindaolist")
    Observable<CloudPinDaoApi> getUserChannelList(@Field("uid") String uid, @Field("ver") int version);
}
