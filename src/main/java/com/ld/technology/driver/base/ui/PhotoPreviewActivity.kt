/*
 * Shows a pageable preview of photos whose paths and starting position come from the launching
 * intent's extras. initData copies the starting position into index and then calls the pager setup
 * step. The inner adapter serves page views from a position-keyed SparseArray cache, and its page
 * count follows photoList. On destroy, the activity empties that cache and tears down the
 * SelectorProviders singleton, and the back key simply finishes the screen.
 */
package com.ld.technology.driver.base.ui

import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.ld.technology.driver.base.ui.viewmodel.BaseTransparentViewModelActivity
import com.ld.technology.driver.databinding.ActivityPhotoPreviewBinding
import com.luck.picture.lib.config.SelectorProviders
import kotlin.LazyThreadSafetyMode

/**
 * 描述  : 显示图片使用的Activity
 **/
class PhotoPreviewActivity : BaseTransparentViewModelActivity<ActivityPhotoPreviewBinding>() {

    /**
     * Reads the "photo_list" extra once, on first access. A missing extra, or one that is not an
     * ArrayList, gives an empty list, so the pager count becomes 0. NONE mode skips locking, so
     * access it only from the main thread.
     */
    private val photoList: ArrayList<String> by lazy(mode = LazyThreadSafetyMode.NONE) {
        (intent?.extras?.get("photo_list") as? ArrayList<String>) ?: arrayListOf()
    }

    private val photoPosition by lazy(mode = LazyThreadSafetyMode.NONE) {
        // Falls back to page 0 when the "position" extra is absent or is not an Int.
        intent?.extras?.get("position") as? Int ?: 0
    }

    private var index:Int = 0

    override fun onCreateViewBinding(): ActivityPhotoPreviewBinding {
        return ActivityPhotoPreviewBinding.inflate(layoutInflater)
    }

    override fun initView() {

    }

    private var adapter: SimpleFragmentAdapter? = null

    override fun initData() {
        index = photoPosition
        initViewPageAdapterData()
    }

    private fun initViewPageAdapterData() {
    }


    /**
     * Hands out prebuilt views that are kept in mCacheView by page position.
     */
    inner class SimpleFragmentAdapter : PagerAdapter() {

        private var mCacheView: SparseArray<View>? = SparseArray()

        /**
         * Empties the cache and then drops it, so this adapter should not serve pages afterwards.
         */
        fun clear() {
            if (null != mCacheView) {
                mCacheView!!.clear()
            }
            mCacheView = null
        }

        override fun getCount(): Int {
            return photoList.size
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
            // Evicts the destroyed page's view only while more than 20 views are cached. For
            // example, with 21 cached, destroying page 3 removes its entry, but with 20 or fewer
            // the view is kept for reuse. A null cache counts as 0.
            if (mCacheView?.size() ?: 0 > 20) {
                mCacheView?.remove(position)
            }
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // The view for this position must already be cached, otherwise the !! throws.
            return mCacheView?.get(position)!!
        }

        override fun getItemPosition(obj: Any): Int {
            // POSITION_NONE makes notifyDataSetChanged destroy and re-instantiate every page
            // instead of keeping old ones.
            return POSITION_NONE
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            // Identity comparison works because instantiateItem returns the page view itself.
            return view === obj
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        adapter?.clear()
        SelectorProviders.getInstance().destroy()

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

}
