package com.ld.technology.driver.base.view

/**
 * @desc:View基类
 */
interface IBaseView {
    /**
     * 请求错误
     */
    fun requestError(errorMsg: String)
}
