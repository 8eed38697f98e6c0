package com.eltevio.api;

import static org.junit.Assert.assertEquals;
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

    @Test
    public void everyCallPostsOnceAndHandsItsReplyOnAsItsType() throws Exception {
        Method[] methods = ApiService.class.getDeclaredMethods();
        assertEquals(116, methods.length);
        for (Method method : methods) {
            server.enqueue(new MockResponse().setBody("{}"));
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
            Object reply = ((g_2<?>) method.invoke(api, args)).toBlocking().single();
            Type replyType = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
            assertTrue(method.getName(), ((Class<?>) replyType).isInstance(reply));
            assertEquals(method.getName(), "POST", server.takeRequest().getMethod());
        }
        assertEquals(116, server.getRequestCount());
    }
}
