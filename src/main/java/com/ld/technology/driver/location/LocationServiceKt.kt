/*
 * Constants shared by the location code; LOCATION_TAG labels its log lines.
 */
package com.ld.technology.driver.location

const val LOCATION_REMARK = ""
const val LOCATION_TAG = "location_tag"
