/*
 * Builds a new OkHttp client and Retrofit instance on every getConnector call and returns an
 * APIService proxy from it. Each request passes through, in order, the host-rewrite interceptor,
 * the logging interceptor and the header interceptor. Replies are parsed by a Gson that reads only
 * @Expose fields.
 */
package net.telrarix.atlas.b2c.controller.networkcontroller;

import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref.SharedPrefUtils;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitWebConnector
{
    /**
     * Holds the instance from the latest getConnector call; each call replaces it.
     */
    public static Retrofit retrofit;
    public static APIService getConnector(final SharedPrefUtils sharedPrefs)
    {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Bodies are logged only when Log.isLoggable reports DEBUG for this tag; otherwise logging
        // is off.
        logging.setLevel(Log.isLoggable("RetrofitWebConnector", Log.DEBUG) ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

        Interceptor headerInterceptor = getHeaderInterceptor(sharedPrefs);
        // A run-time setting, system property "atlas.api.url", sends the calls to a replacement server.
        final HttpUrl replacement = HttpUrl.parse(System.getProperty("atlas.api.url", ""));

        // Each timeout is 120 * 1000 ms, which is 120 s. The rewrite keeps the path and query and
        // swaps scheme, host and port. It runs first, so the logged URL and the added headers go
        // to the replacement host. When the property is unset or does not parse, HttpUrl.parse
        // gives null and requests pass unchanged.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(120 * 1000, TimeUnit.MILLISECONDS)
                .writeTimeout(120 * 1000, TimeUnit.MILLISECONDS)
                .readTimeout(120 * 1000, TimeUnit.MILLISECONDS)
                .addInterceptor(chain -> chain.proceed(replacement == null ? chain.request() : chain.request().newBuilder().url(chain.request().url().newBuilder()
                        .scheme(replacement.scheme()).host(replacement.host()).port(replacement.port()).build()).build()))
                .addInterceptor(logging)
                .addInterceptor(headerInterceptor)
                .build();

        // The RxJava adapter lets APIService methods return Observables as well as plain Call
        // objects.
        retrofit = new Retrofit.Builder()
                .baseUrl("https://api.ops-service.example/b2b/v1/")
                .addConverterFactory(getResponseConverter())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(client)
                .build();



        return retrofit.create(APIService.class);
    }

    /**
     * addHeader appends rather than replaces, so a header already on the request gets a second
     * value. Preference values missing from storage are sent as empty strings.
     */
    @NonNull
    private static Interceptor getHeaderInterceptor(final SharedPrefUtils sharedPrefs)
    {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {

                Request.Builder builder = chain.request().newBuilder();
                builder.addHeader("os", "android");

                builder.addHeader("appv", "87");

                builder.addHeader("appversion", "opsapp-v87");
                builder.addHeader("manufacturer", "" + Build.MANUFACTURER);
                builder.addHeader("version", "" + Build.VERSION.RELEASE);
                builder.addHeader("model", "" + Build.MODEL);

                builder.addHeader("Content-Type", "application/json; charset=utf-8");
                builder.addHeader("timezone", "Asia/Kolkata");
                if(sharedPrefs!=null)
                {
                    builder.addHeader("latitude", sharedPrefs.getValue("latitude",""));
                    builder.addHeader("longitude", sharedPrefs.getValue("longitude",""));
                    builder.addHeader("deviceid", sharedPrefs.getValue("MOBILEIME",""));
                    builder.addHeader("token",sharedPrefs.getValue("ACCESS_TOKEN",""));
                    builder.addHeader("tokenid", sharedPrefs.getValue("userToken",""));
                }
                Request response = builder.build();
                // Auth tokens are left out of the log
                Log.d("Header", response.headers().newBuilder().removeAll("token").removeAll("tokenid").build().toString());

                return chain.proceed(response);
            }


        };
    }


    private static Converter.Factory getResponseConverter() {

        // Reply fields without @Expose are skipped and keep their default values.
        Gson gs = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        return GsonConverterFactory.create(gs);
    }

}
