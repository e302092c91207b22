/*
 * Keeps a nullable view that onDestroy clears, so callers check isViewAttached before using mView;
 * tag stores the view's toString from construction.
 */
package com.ld.technology.driver.base.presenter

import com.ld.technology.driver.base.view.IBaseView

abstract class BasePresenter<V : IBaseView> constructor(view: V) : IPresenter {
    protected var tag: String
    var mView: V? = view

    val isViewAttached: Boolean
        get() = mView != null

    val isViewDetach: Boolean
        get() = mView == null

    override fun onDestroy() {
        mView = null
    }

    init {
        this.tag = view.toString()
    }
}
