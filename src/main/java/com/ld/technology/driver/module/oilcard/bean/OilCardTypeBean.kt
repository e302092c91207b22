/*
 * Empty class with no fields or members, so its instances carry no data.
 */
package com.ld.technology.driver.module.oilcard.bean

class OilCardTypeBean {
}
