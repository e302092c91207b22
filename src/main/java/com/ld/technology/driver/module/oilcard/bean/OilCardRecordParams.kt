/*
 * Parameters for a page of records: a type id, a page number starting at 1 and a page size of 10.
 */
package com.ld.technology.driver.module.oilcard.bean

class OilCardRecordParams {

    var typeID = ""
    var page = 1
    var limit = 10
}
