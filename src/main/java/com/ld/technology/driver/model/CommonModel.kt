/*
 * Copies a config's service phone, tab and permission flags, and location upload interval into
 * MMKV storage under fixed keys.
 */
package com.ld.technology.driver.model

import com.ld.technology.driver.util.MMKVManager

fun saveConfig(configBean: ConfigBean?) {
    // A null config writes nothing.
    configBean ?: return
    // Flags store true only when the field equals 1.
    MMKVManager.encode(
        "CS_PHONENO",
        configBean.serviceTel
    ).encode(
        "SHOW_SERVICE_TAB",
        configBean.isShowService == 1
    ).encode(
        "sinopec_apply_permission",
        configBean.isShowOilCardApply == 1
    ).encode(
        "location_upload_interval",
        configBean.appLocationUploadInterval
    )
}
