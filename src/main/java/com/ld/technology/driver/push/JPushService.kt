/*
 * Subclasses JCommonService without overrides; all behavior comes from the JPush SDK.
 */
package com.ld.technology.driver.push

import cn.jpush.android.service.JCommonService

class JPushService : JCommonService()
