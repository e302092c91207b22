package com.ld.technology.driver.viewmodel

/**
 * Plain string value, so any equal string matches it, not just this constant.
 */
const val SUCCESS_RESPONSE_OK = "success_response_ok"
