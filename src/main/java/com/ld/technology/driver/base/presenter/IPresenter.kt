/*
 * Hook that BaseActivity's onDestroy calls so the presenter can release its view.
 */
package com.ld.technology.driver.base.presenter

interface IPresenter {
    fun onDestroy()
}
