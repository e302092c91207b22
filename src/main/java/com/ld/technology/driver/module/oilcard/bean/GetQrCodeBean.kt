/*
 * Plain holder for an image URL, an audio URL and an integer timeout, which default to empty
 * strings and zero.
 */
package com.ld.technology.driver.module.oilcard.bean

/**
 *  @Description:    提供二维码
 */
class GetQrCodeBean {
    var img_url = ""
    var audio_url = ""
    var time_out = 0
}
