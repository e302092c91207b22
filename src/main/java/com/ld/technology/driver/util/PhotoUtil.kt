/*
 * Drives the PictureSelector library from one Activity to capture or pick images and turn each
 * chosen item into a PhotoBean carrying its file path, image subtype and Base64 text. Camera and
 * gallery calls share one flow: the library returns LocalMedia items, dealWithResult or
 * dealWithResults picks the compressed file when compression ran, and the caller's lambda receives
 * the beans alongside the raw media. A separate photoList backs the full-screen preview; addPhoto
 * or openPreview's argument fills it and clearList empties it. Cancelling any picker does nothing,
 * so the caller's lambda is simply never called.
 */
package com.ld.technology.driver.util

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import androidx.core.content.ContextCompat
import com.ld.technology.driver.R
import com.ld.technology.driver.global.imageToBase64
import com.ld.technology.driver.global.isEmpty
import com.ld.technology.driver.model.PhotoBean
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import com.luck.picture.lib.utils.DensityUtil

class PhotoUtil(private val activity: Activity)
{
	/**
	 * Items shown by openPreview; addPhoto wraps a bare path in a LocalMedia so stored photos can
	 * be previewed alongside picked ones.
	 */
	private var photoList = arrayListOf<LocalMedia>()
	fun clearList() = photoList.clear()
	fun addPhoto(photoPath: String) { photoList.add(LocalMedia().apply { path = photoPath }) }
	
	/**
	 * Uses the camera with compression but no custom UI style, and hands the captured image to
	 * dealWithResult.
	 */
	fun openCamera(onResult: (PhotoBean, LocalMedia) -> Unit)
	{
		PictureSelector.create(activity)
			.openCamera(SelectMimeType.ofImage())
			.isCameraForegroundService(true)
			.setCompressEngine(ImageCompressEngine())
			.forResult(object : OnResultCallbackListener<LocalMedia>
					   {
						   override fun onResult(result: ArrayList<LocalMedia>)
						   {
							   dealWithResult(result, onResult)
						   }
						   
						   override fun onCancel() = Unit
					   })
	}
	
	/**
	 * Single-selection gallery limited to JPEG, PNG and BMP and locked to portrait, so only one
	 * item comes back, matching dealWithResult's use of the first element.
	 */
	fun openGallery(onResult: (PhotoBean, LocalMedia) -> Unit)
	{
		PictureSelector.create(activity)
			.openGallery(SelectMimeType.ofImage())
			.isCameraForegroundService(true)
			.setSelectorUIStyle(style())
			.isPreviewAudio(false)
			.setQueryOnlyMimeType(PictureMimeType.ofJPEG(), PictureMimeType.ofPNG(), PictureMimeType.ofBMP())
			.setRequestedOrientation(Configuration.ORIENTATION_PORTRAIT)
			.setSelectionMode(SelectModeConfig.SINGLE)
			.setImageEngine(GlideEngine.createGlideEngine())
			.setCompressEngine(ImageCompressEngine())
			.forResult(object : OnResultCallbackListener<LocalMedia>
					   {
						   override fun onResult(result: ArrayList<LocalMedia>)
						   {
							   dealWithResult(result, onResult)
						   }
						   
						   override fun onCancel() = Unit
					   })
	}
	
	fun dealWithResult(result: List<LocalMedia>, onResult: (PhotoBean, LocalMedia) -> Unit)
	{
		if (isEmpty(result)) return
		val media: LocalMedia = result[0] ?: return
		// Prefers the compressed file when ImageCompressEngine produced one, else the original
		// real path. The same file feeds both path and the Base64 encoding, so they always
		// describe one image.
		val compressPath = if (media.isCompressed) media.compressPath else media.realPath
		val bean = PhotoBean().apply {
			path = compressPath
			// Strips the MIME prefix to leave the subtype, so "image/png" becomes "png", which is
			// also passed to imageToBase64.
			fileType = media.mimeType.replace("image/", "")
			base64Path = imageToBase64(compressPath, fileType)
		}
		onResult(bean, media)
	}
	
	/**
	 * Multi-select variant that allows up to maxSelectNum images of the same three formats,
	 * delivered together to dealWithResults.
	 */
	fun openGallery(maxSelectNum: Int, onResult: (ArrayList<PhotoBean>, ArrayList<LocalMedia>) -> Unit)
	{
		PictureSelector.create(activity)
			.openGallery(SelectMimeType.ofImage())
			.isCameraForegroundService(true)
			.setSelectorUIStyle(style())
			.isPreviewAudio(false)
			.setQueryOnlyMimeType(PictureMimeType.ofJPEG(), PictureMimeType.ofPNG(), PictureMimeType.ofBMP())
			.setMaxSelectNum(maxSelectNum)
			.setSelectionMode(SelectModeConfig.MULTIPLE)
			.setRequestedOrientation(Configuration.ORIENTATION_PORTRAIT)
			.setImageEngine(GlideEngine.createGlideEngine())
			.setCompressEngine(ImageCompressEngine())
			.forResult(object : OnResultCallbackListener<LocalMedia>
					   {
						   override fun onResult(result: ArrayList<LocalMedia>)
						   {
							   dealWithResults(result, onResult)
						   }
						   
						   override fun onCancel() = Unit
					   })
	}
	
	fun dealWithResults(
		result: ArrayList<LocalMedia>,
		onResult: (ArrayList<PhotoBean>, ArrayList<LocalMedia>) -> Unit
	)
	{
		if (isEmpty(result)) return
		val list = arrayListOf<PhotoBean>()
		// Beans are built in the order the library returned the media, so list[i] corresponds to
		// result[i] in the callback.
		result.forEach {
			val compressPath = if (it.isCompressed) it.compressPath else it.realPath
			val bean = PhotoBean().apply {
				path = compressPath
				fileType = it.mimeType.replace("image/", "")
				base64Path = imageToBase64(compressPath, fileType)
			}
			list.add(bean)
		}
		onResult(list, result)
	}
	
	fun openPreview(position: Int = 0, list: ArrayList<LocalMedia>? = null)
	{
		// A non-empty argument replaces photoList by reference, so later addPhoto or clearList
		// calls change the caller's list too. A null or empty argument keeps the current list.
		if (!list.isNullOrEmpty()) photoList = list
		// With nothing to show, no preview is started; position is an index into photoList.
		if (photoList.isEmpty()) return
		PictureSelector.create(activity)
			.openPreview()
			.setSelectorUIStyle(previewStyle())
			.setImageEngine(GlideEngine.createGlideEngine())
			.isPreviewFullScreenMode(false)
			.setExternalPreviewEventListener(object : OnExternalPreviewEventListener
											 {
												 // Deleting in the preview is ignored, so this
												 // listener never shrinks photoList.
												 override fun onPreviewDelete(position: Int) = Unit
	
												 override fun onLongPressDownload(context: Context, media: LocalMedia): Boolean
												 {
													 return false
												 }
											 })
			.startActivityPreview(position, false, photoList)
	}
	
	/**
	 * The preview only needs a title bar: the left back icon is set to a transparent color
	 * resource and the cancel button is hidden.
	 */
	private fun previewStyle(): PictureSelectorStyle
	{
		val titleBarStyle = TitleBarStyle().apply {
			setTitleLeftBackResource(R.color.transparent)
			isHideCancelButton = true
			isAlbumTitleRelativeLeft = false
			titleAlbumBackgroundResource = R.drawable.ps_album_bg
			titleDrawableRightResource = R.drawable.ps_ic_grey_arrow
			previewTitleLeftBackResource = R.drawable.ps_ic_normal_back
		}
		return PictureSelectorStyle().apply { setTitleBarStyle(titleBarStyle) }
	}
	
	/**
	 * Gallery styling uses numbered selection marks, a 52 dp preview strip item, the completion
	 * button tied to the top bar and the preview select toggle to the bottom bar, all on a black
	 * list background.
	 */
	private fun style(): PictureSelectorStyle
	{
		val mainStyle = SelectMainStyle().apply {
			isSelectNumberStyle = true
			isPreviewSelectNumberStyle = false
			isPreviewDisplaySelectGallery = true
			selectBackground = R.drawable.ps_default_num_selector
			previewSelectBackground = R.drawable.ps_preview_checkbox_selector
			setSelectNormalBackgroundResources(R.drawable.ps_select_complete_normal_bg)
			setSelectNormalTextColor(ContextCompat.getColor(activity, R.color.ps_color_53575e))
			setSelectNormalText(activity.getString(R.string.ps_send))
			adapterPreviewGalleryBackgroundResource = R.drawable.ps_preview_gallery_bg
			adapterPreviewGalleryItemSize = DensityUtil.dip2px(activity, 52f)
			previewSelectText = activity.getString(R.string.ps_select)
			previewSelectTextSize = 14
			previewSelectTextColor = ContextCompat.getColor(activity, R.color.ps_color_white)
			previewSelectMarginRight = DensityUtil.dip2px(activity, 6f)
			selectBackgroundResources = R.drawable.ps_select_complete_bg
			selectText = activity.getString(R.string.ps_send_num)
			selectTextColor = ContextCompat.getColor(activity, R.color.ps_color_white)
			mainListBackgroundColor = ContextCompat.getColor(activity, R.color.ps_color_black)
			isCompleteSelectRelativeTop = true
			isPreviewSelectRelativeBottom = true
			isAdapterItemIncludeEdge = false
		}
		val titleBarStyle = TitleBarStyle().apply {
			isHideCancelButton = true
			isAlbumTitleRelativeLeft = true
			titleAlbumBackgroundResource = R.drawable.ps_album_bg
			titleDrawableRightResource = R.drawable.ps_ic_grey_arrow
			previewTitleLeftBackResource = R.drawable.ps_ic_normal_back
		}
		val bottomBarStyle = BottomNavBarStyle().apply {
			bottomPreviewNarBarBackgroundColor = ContextCompat.getColor(activity, R.color.ps_color_half_grey)
			bottomPreviewNormalText = activity.getString(R.string.ps_preview)
			bottomPreviewNormalTextColor = ContextCompat.getColor(activity, R.color.ps_color_9b)
			bottomPreviewNormalTextSize = 16
			setCompleteCountTips(false)
			bottomPreviewSelectText = activity.getString(R.string.ps_preview_num)
			bottomPreviewSelectTextColor = ContextCompat.getColor(activity, R.color.ps_color_white)
		}
		val selectorStyle = PictureSelectorStyle().apply {
			setTitleBarStyle(titleBarStyle)
			setBottomBarStyle(bottomBarStyle)
			setSelectMainStyle(mainStyle)
		}
		return selectorStyle
	}
}
