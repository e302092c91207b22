/*
 * Builds one shared Retrofit instance over an OkHttpClient and offers API access and call
 * cancellation. Each request first passes the application interceptor, which attaches the stored
 * token as Authorization and copies the HTTP_HEADER_TAG header into the request tag, and then the
 * logging network interceptor. Retrofit and apiService are built lazily under a lock, so the first
 * use of apiService, createApi or either cancel method triggers the build. Callbacks are posted to
 * the main looper.
 */
package com.ld.technology.driver.net

import com.google.gson.GsonBuilder
import com.ld.technology.driver.util.MMKVManager
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import kotlin.LazyThreadSafetyMode
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object LDClient {

    /**
     * 网络请求时使用 HTTP_HEADER_TAG 请求头标记，可取消此tag下正在进行的所有请求
     */
    const val HTTP_HEADER_TAG = "HTTP_HEADER_TAG"
    private const val CONTENT_TYPE = "Content-Type: application/x-www-form-urlencoded"
    /**
     * Seconds, applied to connect, write and read alike.
     */
    private const val DEFAULT_TIMEOUT = 90

    //构建Retrofit
    val retrofit by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(getHttpClient())
            .callbackExecutor { android.os.Handler(android.os.Looper.getMainLooper()).post(it) } // 回调在主线程(同Android默认)
            .addConverterFactory(ScalarsConverterFactory.create()) // 不进行解析，直接返回
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder()
                        .registerTypeAdapter(String::class.java, StringNullAdapter())
                        .registerTypeAdapter(Int::class.java, IntNullAdapter())
                        .registerTypeAdapter(Double::class.java, DoubleNullAdapter())
                        .create()
                )
            ) // 设置使用Gson解析
            .build()
    }
    val apiService: APIService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        retrofit.create(APIService::class.java)
    }
    /**
     * Runs before the network interceptor, so the logged request already carries Authorization; a
     * missing HTTP_HEADER_TAG header passes null as the tag.
     */
    private val interceptor = Interceptor {
        val request = it.request()
        request.headers(CONTENT_TYPE)
        it.proceed(
            request.newBuilder()
                .addHeader("Authorization", MMKVManager.decodeString("token"))
                .tag(request.header(HTTP_HEADER_TAG))
                .build()
        )
    }

    class HttpLogger : HttpLoggingInterceptor.Logger {
        override fun log(message: String) {
            //不需要日志
        }
    }

    /**
     * 设置OKHTTP
     */
    internal fun getHttpClient(): OkHttpClient {
        val logging = HttpLoggingInterceptor(HttpLogger())  //日志拦截器
        logging.level = HttpLoggingInterceptor.Level.BODY
        val httpClientBuilder = OkHttpClient().newBuilder()
            .connectTimeout(DEFAULT_TIMEOUT.toLong(), TimeUnit.SECONDS) //连接超时
            .writeTimeout(DEFAULT_TIMEOUT.toLong(), TimeUnit.SECONDS) //写入超时
            .readTimeout(DEFAULT_TIMEOUT.toLong(), TimeUnit.SECONDS) //读取超时
        httpClientBuilder
            .addNetworkInterceptor(logging)
            .addInterceptor(interceptor)
        return httpClientBuilder.build()
    }

    /**
     * 取消指定的request
     * [tag] 在请求的时候 使用的request的Tag
     */
    fun cancelRequest(tag: String) {
        // The cast holds because getHttpClient supplies an OkHttpClient; running and queued calls
        // are both scanned, and each one whose request tag equals tag and isn't already cancelled
        // gets cancelled.
        val httpClient = retrofit.callFactory() as OkHttpClient
        // running calls
        val runningCalls = httpClient.dispatcher().runningCalls()
        // queued calls
        val queuedCalls = httpClient.dispatcher().queuedCalls()
        var call: Call
        val iterator = runningCalls.iterator()
        while (iterator.hasNext()) {
            call = iterator.next()
            if (tag == call.request().tag() && !call.isCanceled) {
                call.cancel()
            }
        }
        val iteratorQueue = queuedCalls.iterator()
        while (iteratorQueue.hasNext()) {
            call = iteratorQueue.next()
            if (tag == call.request().tag() && !call.isCanceled) {
                call.cancel()
            }
        }
    }

    /**
     * 方法直接取消所有的request。
     */
    fun cancelAllRequest() {
        (retrofit.callFactory() as OkHttpClient).dispatcher().cancelAll()
    }

    /**
     * Builds a fresh service proxy on every call, unlike the cached apiService.
     */
    inline fun <reified T> createApi(): T = retrofit.create(T::class.java)

}
