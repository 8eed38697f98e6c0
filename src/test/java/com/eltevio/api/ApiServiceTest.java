/*
 * Tests ApiService, as built by ApiClient, against a MockWebServer that is also the client's HTTP
 * proxy, so calls to any host land on it. Each check queues one reply before making a call, then
 * takes the recorded request and compares its request line and its form body as exact text. One
 * test walks every interface method by reflection with generated arguments. The others pin the
 * field names, value formats and URLs of chosen calls, a multipart upload, a raw download and both
 * error paths.
 */
package com.eltevio.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import retrofit2.adapter.rxjava.HttpException;
import retrofit2.http.Url;
import rx.Observable;
import rx.observers.TestSubscriber;

public class ApiServiceTest {

    /**
     * A fresh server and service are made before each test; the server records requests in arrival
     * order, so each call's request must be taken before the next call's is checked.
     */
    private MockWebServer server;
    private ApiService api;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        // The server is the client's proxy too, so that absolute URLs reach it without real network.
        OkHttpClient client = new OkHttpClient.Builder()
                .proxy(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(server.getHostName(), server.getPort())))
                .build();
        // Relative service paths resolve against this base, which is how assertPosts can predict
        // URLs of the form /sampleapp?action=....
        api = ApiClient.create(server.url("/").toString(), client);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * One small octet-stream part with field name file and file name a.bin; the upload test looks
     * for exactly these names in the body.
     */
    private static MultipartBody.Part part() {
        return MultipartBody.Part.createFormData("file", "a.bin",
                RequestBody.create(MediaType.get("application/octet-stream"), new byte[] {1, 2, 3}));
    }

    /** Subscribes to the call against a reply of {} and returns what reached the subscriber. */
    private Object reply(Observable<?> call) {
        // The reply must be queued first: single() blocks this thread until the call finishes, and
        // the server answers each request with the next queued reply. single() also fails if the
        // call errors, emits nothing or emits more than one item.
        server.enqueue(new MockResponse().setBody("{}"));
        Object reply = call.toBlocking().single();
        assertNotNull(reply);
        return reply;
    }

    /** Takes the next request and checks that it was a POST to the URL. */
    private RecordedRequest takePostTo(String url) throws InterruptedException {
        // takeRequest hands back requests in arrival order, so this checks the oldest one not yet
        // taken.
        RecordedRequest request = server.takeRequest();
        // Through the proxy the request line carries the whole URL.
        assertEquals("POST " + url + " HTTP/1.1", request.getRequestLine());
        return request;
    }

    /** Makes the call and checks the URL it posted to and its exact body. */
    private void assertPostsTo(String url, String body, Observable<?> call) throws InterruptedException {
        reply(call);
        // The body is read back as UTF-8 text, so the expected string must match the form encoding
        // exactly as sent, including field order and percent escapes.
        assertEquals(body, takePostTo(url).getBody().readUtf8());
    }

    private void assertPosts(String action, String body, Observable<?> call) throws InterruptedException {
        assertPostsTo(server.url("/sampleapp?action=" + action).toString(), body, call);
    }

    @Test
    public void everyCallPostsOnceAndHandsItsReplyOnAsItsType() throws Exception {
        Method[] methods = ApiService.class.getDeclaredMethods();
        // Counts only the methods ApiService itself declares; adding or removing one means
        // changing both 116s.
        assertEquals(116, methods.length);
        for (Method method : methods) {
            Class<?>[] types = method.getParameterTypes();
            Annotation[][] annotations = method.getParameterAnnotations();
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                // Only a parameter's first annotation is checked for @Url; such a parameter gets a
                // URL on the mock server, so the call still lands there.
                boolean url = annotations[i].length > 0 && annotations[i][0] instanceof Url;
                // Any other parameter type gets the string "s", so a type that is not int, long,
                // boolean or Part must be String or invoke fails. For example, a method taking
                // (String, int, int, String) gets ("s", 1, 1, "s").
                args[i] = url ? server.url("/given").toString()
                        : types[i] == int.class ? 1
                        : types[i] == long.class ? 1L
                        : types[i] == boolean.class ? true
                        : types[i] == MultipartBody.Part.class ? part()
                        : "s";
            }
            Object reply = reply((Observable<?>) method.invoke(api, args));
            // The reply type is the Observable's single type argument; the cast to Class fails if
            // that argument is itself generic.
            Type replyType = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
            assertTrue(method.getName(), ((Class<?>) replyType).isInstance(reply));
            // Each request is taken right after its call, so the unspecified order in which
            // getDeclaredMethods returns methods does not matter.
            assertEquals(method.getName(), "POST", server.takeRequest().getMethod());
        }
        // This equals the method count only if no call sent more than one request.
        assertEquals(116, server.getRequestCount());
    }

    @Test
    public void signInSendsPhoneUnderItsOwnName() throws Exception {
        // Fields go out in parameter order: checkRegistered("138", "kindA") gives
        // phone=138&app_kind=kindA.
        assertPosts("c/is_registed", "phone=138&app_kind=kindA", api.checkRegistered("138", "kindA"));
        assertPosts("c/regist_auto_new", "key=k1", api.registerAuto("k1"));
    }

    @Test
    public void accountChangeSendsBothPhoneFields() throws Exception {
        assertPosts("c/mod_user_info", "phone=p1&name=Ann&phone_uid=p2&code=c1&app_kind=kindA",
                api.modifyUserInfo("p1", "Ann", "p2", "c1", "kindA"));
    }

    @Test
    public void smsCodesGoToTheirActions() throws Exception {
        assertPosts("sms/send_c_sms", "phone=138&ibg_kind=ibg&type=1&s_secret_key=sk&from=web",
                api.sendSmsWithFrom("138", "ibg", "1", "sk", "web"));
        assertPosts("sms/send_c_sms2", "key=k1", api.sendSmsCode("k1"));
    }

    @Test
    public void deviceAndSessionSendUidAndDropNullFields() throws Exception {
        assertPosts("app/get_im_host", "key=k1&app_kind=kindA&uid=42", api.getImHost("k1", "kindA", "42"));
        // A null argument leaves its field out entirely, so three arguments produce two fields.
        assertPosts("cbm/get_app_cb_info", "phone_uid=p1&app_kind=kindA", api.getAppCallbackInfo("p1", "kindA", null));
    }

    @Test
    public void findingPeoplePagesByBeginLenOrBeginPlen() throws Exception {
        assertPosts("sns/search_users", "key=ann&begin=0&len=20&app_kind=kindA", api.searchUsers("ann", 0, 20, "kindA"));
        // This call pages with begin and plen, while searchUsers above uses begin and len; each
        // call has its own field names.
        assertPosts("sns/get_visitors", "to_uid=9&gps_lng=1.5&gps_lat=2.5&addr=here&begin=0&plen=10",
                api.getVisitors("9", "1.5", "2.5", "here", 0, 10));
    }

    @Test
    public void friendsSendUidAndIntFlag() throws Exception {
        // The int flag 0 is written as the text 0.
        assertPosts("sns/make_friend_req", "uid=1&to_uid=2&flag=0", api.sendFriendRequest("1", "2", 0));
        assertPosts("sns/get_mkf_reqs", "uid=1&begin=0&len=20", api.getFriendRequests("1", 0, 20));
    }

    @Test
    public void chatSendsLocalFlagAsXidAndLongLength() throws Exception {
        // The string "0" is sent as xid, and the long 2L as xlen=2 with no suffix.
        assertPosts("sns/send_msg", "uid=1&to_uid=2&msg=hi&xid=0&xlen=2&xkind=txt&gps_lng=1.5&gps_lat=2.5&addr=here",
                api.sendChatMsg("1", "2", "hi", "0", 2L, "txt", "1.5", "2.5", "here"));
        assertPosts("sns/get_users_msg", "from_uid=1&to_uid=2&begin=0&plen=10", api.getUsersMessages("1", "2", 0, 10));
    }

    @Test
    public void feedsGoToTheirActions() throws Exception {
        assertPosts("c/user_feeds_sec", "uid=1&begin=0&plen=10", api.getUserFeeds("1", 0, 10));
        assertPosts("c/user_feeds_src", "uid=1&begin=0&plen=10", api.getFeedSource("1", 0, 10));
    }

    @Test
    public void postListsSendBooleansAsTrueOrFalse() throws Exception {
        // A boolean goes out as true or false, while String flags such as need_imgs keep the text
        // given, here 1 and 0.
        assertPosts("lbbs/new_bbs_posts", "id=5&begin=0&plen=10&need_imgs=1&need_flag=true&need_whs=0",
                api.getNewPosts("5", 0, 10, "1", true, "0"));
        assertPosts("lbbs/get_new_hots2", "ibg_kind=ibg&need_img=false&need_imgs=true&need_whs=false&index=0&size=10",
                api.getNewHots("ibg", false, true, false, 0, 10));
    }

    @Test
    public void repliesAndPostVisitorsSendPostId() throws Exception {
        assertPosts("lbbs/new_reply_plus", "post_id=p1&content=hi&uid=1&gps_lng=1.5&gps_lat=2.5&addr=here",
                api.replyToPost("p1", "hi", "1", "1.5", "2.5", "here"));
        assertPosts("lbbs/post_visitors", "post_id=p1&gps_lng=1.5&gps_lat=2.5&addr=here&begin=0&plen=10",
                api.getPostVisitors("p1", "1.5", "2.5", "here", 0, 10));
    }

    @Test
    public void sectionsGoToTheirActions() throws Exception {
        assertPosts("lbbs/bbs_info", "id=5&uid=1&gps_lng=1.5&gps_lat=2.5", api.getSectionInfo("5", "1", "1.5", "2.5"));
        assertPosts("lbbs/kind_search", "title=t&app_kind=kindA&begin=0&plen=10", api.searchKinds("t", "kindA", 0, 10));
    }

    @Test
    public void channelsShareActionsAndEscapeLists() throws Exception {
        assertPosts("lbbs/new_class_api", "op=2&app_kind=kindA", api.getClassListByOp("2", "kindA"));
        // A call with no arguments still sends a POST, with an empty body.
        assertPosts("pindao/pindao_api", "", api.getOfficialChannels());
        // The comma in "1,2" is percent-encoded as %2C by the form encoding.
        assertPosts("pindao/save_user_pindaolist", "uid=7&list=1%2C2", api.saveUserChannelList("7", "1,2"));
    }

    @Test
    public void moderationSendsZeroDisableTime() throws Exception {
        // The long 0L goes out as disable_time=0.
        assertPosts("app/app_user_shutup", "app_kind=kindA&app_uid=a1&uid=1&user_name=Ann&disable_time=0&msg=spam",
                api.shutUpUser("kindA", "a1", "1", "Ann", 0L, "spam"));
    }

    @Test
    public void activitiesPageByIndexAndSize() throws Exception {
        assertPosts("lbbs/get_acts", "ibg_kind=ibg&index=0&size=10&need_imgs=1&need_whs=0", api.getActs("ibg", 0, 10, "1", "0"));
        assertPosts("lbbs/bbs_act_del", "post_id=p1&uid=1&op=2&act_kind=3", api.deleteBbsAct("p1", "1", 2, 3));
    }

    @Test
    public void creditAndCardGoToTheirActions() throws Exception {
        assertPosts("sns/get_user_credit", "uid=1", api.getUserCredit("1"));
        assertPosts("circle/save_card", "uid=1&name=Ann&qq=q&weixin=w&phone=138&email=e&home_addr=h&desc=d",
                api.saveCard("1", "Ann", "q", "w", "138", "e", "h", "d"));
    }

    @Test
    public void appInformationSendsDataAsStrAndTipsToTheUrlGiven() throws Exception {
        assertPosts("app/update_app_count", "app_kind=kindA&str=d", api.updateAppCount("kindA", "d"));
        String url = server.url("/tips").toString();
        // fetchTips posts to the URL passed in rather than to the base path, so the whole given
        // URL is expected on the request line.
        assertPostsTo(url, "ver=3", api.fetchTips(url, "3"));
    }

    @Test
    public void currencyInfoGoesToItsOwnHost() throws Exception {
        // This call names its own host and reaches the mock server only because the server is also
        // the proxy; the request line keeps that host.
        assertPostsTo("http://currency.sample.example/currency/currency_info", "app_kind=kindA&currency_type=usd",
                api.getCurrencyInfo("kindA", "usd"));
    }

    @Test
    public void communitiesSendLiteralAppKind() throws Exception {
        assertPosts("app/app_shequn_list", "app_kind=kindA&begin=0&plen=10", api.getAppGroupList("kindA", 0, 10));
        assertPosts("app/app_shequn_search", "app_kind=kindA&search=s&begin=0&plen=10", api.searchAppGroups("kindA", "s", 0, 10));
    }

    @Test
    public void filesUploadAPartAndDownloadRawBytes() throws Exception {
        reply(api.uploadCommImg(part()));
        // The upload URL carries a fixed app_kind query parameter that the caller does not pass.
        RecordedRequest upload = takePostTo(server.url("/sampleapp?action=comm/comm_up_img&app_kind=YOUR_APP_KIND").toString());
        assertTrue(upload.getHeader("Content-Type").startsWith("multipart/form-data"));
        assertTrue(upload.getBody().readUtf8().contains("Content-Disposition: form-data; name=\"file\"; filename=\"a.bin\""));

        // With no scheduler on the RxJava adapter, subscribe() runs the call on this thread, so
        // the reply must be queued first and the list is filled by the time subscribe returns.
        server.enqueue(new MockResponse().setBody("raw bytes"));
        String url = server.url("/files/a.bin").toString();
        // A streamed body is read while the subscriber has it: once the call completes it is closed.
        List<String> downloaded = new ArrayList<>();
        api.downloadFile(url).subscribe(body -> {
            try {
                downloaded.add(body.string());
            } catch (IOException e) {
                // string() can throw IOException, which this lambda cannot declare, so it is
                // rethrown unchecked.
                throw new AssertionError(e);
            }
        });
        assertEquals(Collections.singletonList("raw bytes"), downloaded);
        // The download is also sent as a POST, to exactly the URL given.
        takePostTo(url);
    }

    @Test
    public void httpErrorsAndFailedConnectionsReachOnError() throws Exception {
        // A 500 reply makes the call emit an HttpException instead of a value; the call runs on
        // subscribe, so the TestSubscriber already holds the error when the next line checks it.
        server.enqueue(new MockResponse().setResponseCode(500));
        TestSubscriber<Object> httpError = new TestSubscriber<>();
        api.loginAuto("k1").subscribe(httpError);
        httpError.assertError(HttpException.class);
        assertEquals(500, ((HttpException) httpError.getOnErrorEvents().get(0)).code());

        // Once the server, which is also the proxy, is shut down, no connection can be made, and
        // the failure reaches onError as an IOException.
        server.shutdown();
        TestSubscriber<Object> noConnection = new TestSubscriber<>();
        api.loginAuto("k1").subscribe(noConnection);
        noConnection.assertError(IOException.class);
    }
}
