/*
 * Bundles car and record ids with an optional transport license detail.
 */
package com.ld.technology.driver.module.mine.bean

class UpdateTransportParams {
    var carID: String = ""
    var id: String = ""
    var transportCard: TransportLicenseDetailBean? = null

}
