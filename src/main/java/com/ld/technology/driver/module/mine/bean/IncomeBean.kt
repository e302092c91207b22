package com.ld.technology.driver.module.mine.bean

class IncomeBean {
    //支出公司
    var company: String = ""

    //充值时间
    var time: String = ""

    //收支类型
    var type: String = ""//0减少 1 取出 2 退款 3 收入

    //金额
    var amount: String = ""

}
