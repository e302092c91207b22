/*
 * Holds one photo's type flag, path, file type and Base64 path, and is Serializable with a fixed
 * serialVersionUID.
 */
package com.ld.technology.driver.model

import java.io.Serializable

data class PhotoBean(
    var type: Int = 0, //0 客户端预览    1 网络预览
    var path: String = "",
    var fileType: String = "",
    var base64Path: String = ""
) : Serializable {

    companion object {
        private const val serialVersionUID = -3005292211753329523L
    }
}
