package com.eltevio.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.InetSocketAddress;
import java.net.Proxy;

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
import retrofit2.http.Url;
import rx.g_2;

public class ApiServiceTest {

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
        api = ApiClient.create(server.url("/").toString(), client);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static MultipartBody.Part part() {
        return MultipartBody.Part.createFormData("file", "a.bin",
                RequestBody.create(MediaType.get("application/octet-stream"), new byte[] {1, 2, 3}));
    }

    /** Subscribes to the call against a reply of {} and returns what reached the subscriber. */
    private Object reply(g_2<?> call) {
        server.enqueue(new MockResponse().setBody("{}"));
        Object reply = call.toBlocking().single();
        assertNotNull(reply);
        return reply;
    }

    /** Makes the call and checks the action it posted to and its exact form body. */
    private RecordedRequest assertPosts(String action, String body, g_2<?> call) throws InterruptedException {
        reply(call);
        RecordedRequest request = server.takeRequest();
        // Through the proxy the request line carries the whole URL.
        assertEquals("POST " + server.url("/sampleapp?action=" + action) + " HTTP/1.1", request.getRequestLine());
        assertEquals(body, request.getBody().readUtf8());
        return request;
    }

    @Test
    public void everyCallPostsOnceAndHandsItsReplyOnAsItsType() throws Exception {
        Method[] methods = ApiService.class.getDeclaredMethods();
        assertEquals(116, methods.length);
        for (Method method : methods) {
            Class<?>[] types = method.getParameterTypes();
            Annotation[][] annotations = method.getParameterAnnotations();
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                boolean url = annotations[i].length > 0 && annotations[i][0] instanceof Url;
                args[i] = url ? server.url("/given").toString()
                        : types[i] == int.class ? 1
                        : types[i] == long.class ? 1L
                        : types[i] == boolean.class ? true
                        : types[i] == MultipartBody.Part.class ? part()
                        : "s";
            }
            Object reply = reply((g_2<?>) method.invoke(api, args));
            Type replyType = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
            assertTrue(method.getName(), ((Class<?>) replyType).isInstance(reply));
            assertEquals(method.getName(), "POST", server.takeRequest().getMethod());
        }
        assertEquals(116, server.getRequestCount());
    }

    @Test
    public void deviceAndSessionSendUidAndDropNullFields() throws Exception {
        assertPosts("app/get_im_host", "key=k1&app_kind=kindA&uid=42", api.getImHost("k1", "kindA", "42"));
        assertPosts("cbm/get_app_cb_info", "phone_uid=p1&app_kind=kindA", api.getAppCallbackInfo("p1", "kindA", null));
    }
}
