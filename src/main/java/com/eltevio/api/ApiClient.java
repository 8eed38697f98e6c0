package com.eltevio.api;

import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.g_2;

/**
 * Creates the ApiService through which the app talks to its backend.
 */
public final class ApiClient {

    private ApiClient() {
    }

    public static ApiService create(String baseUrl, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(new G2CallAdapterFactory())
                .build()
                .create(ApiService.class);
    }

    /** Makes each call's g_2 from the Observable that RxJavaCallAdapterFactory makes for it. */
    private static final class G2CallAdapterFactory extends CallAdapter.Factory {
        private final RxJavaCallAdapterFactory rxJava = RxJavaCallAdapterFactory.create();

        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            if (getRawType(returnType) != g_2.class) {
                return null;
            }
            Type observableType = TypeToken.getParameterized(Observable.class,
                    getParameterUpperBound(0, (ParameterizedType) returnType)).getType();
            return wrap(rxJava.get(observableType, annotations, retrofit));
        }

        @SuppressWarnings("unchecked")
        private static <R> CallAdapter<R, g_2<?>> wrap(CallAdapter<R, ?> delegate) {
            return new CallAdapter<R, g_2<?>>() {
                @Override
                public Type responseType() {
                    return delegate.responseType();
                }

                @Override
                public g_2<?> adapt(Call<R> call) {
                    Observable<Object> observable = (Observable<Object>) delegate.adapt(call);
                    return new g_2<Object>(observable::unsafeSubscribe);
                }
            };
        }
    }
}
