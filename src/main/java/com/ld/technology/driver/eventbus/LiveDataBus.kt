package com.ld.technology.driver.eventbus

/**
 * Same text as EVENT_KEY_LOGIN_AGAIN, but this key belongs to the LiveData bus, not the coroutine
 * one.
 */
const val LIVEDATA_KEY_LOGIN_AGAIN: String = "login_again"

const val LIVEDATA_KEY_DEPART_SUCCESS: String = "depart_success"

//进程存活
const val LIVEDATA_KEY_BACKGROUND_RUNNING: String = "background_running"
