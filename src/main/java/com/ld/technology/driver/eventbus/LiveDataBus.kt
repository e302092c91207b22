/*
 * Keeps one MutableLiveData per string key, created on the first request for that key and returned
 * to every later caller, so code that names the same key shares one channel.
 */
package com.ld.technology.driver.eventbus

import androidx.lifecycle.MutableLiveData

const val LIVEDATA_KEY_LOGIN_AGAIN: String = "login_again"

const val LIVEDATA_KEY_DEPART_SUCCESS: String = "depart_success"

//进程存活
const val LIVEDATA_KEY_BACKGROUND_RUNNING: String = "background_running"

/**
 * LiveData事件传递
 */
object LiveDataBus {

    private val bus = HashMap<String, MutableLiveData<Any>>()

    @get:JvmName("instance")
    val instance: LiveDataBus
        get() = this

    fun getInstance(): LiveDataBus = this

    fun with(key: String): MutableLiveData<Any> = with(key, Any::class.java)

    /**
     * The cast is unchecked, so the type given is trusted as-is for a key already stored.
     */
    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> with(key: String, type: Class<T>): MutableLiveData<T> =
        bus.getOrPut(key) { MutableLiveData() } as MutableLiveData<T>
}
