package com.ld.technology.driver.model

/*
推送类型： 0：系统设置[暂时不用] 1:在线抢单 2:线下订单新增[暂时不用] 3:线下订单审核 4:线下订单打回 5:在线订单转单
6:在线订单提车 7: 线下订单提车 8: 线下订单确认已卸车通知
9轮单接收 10:整车运输 20:抗单惩罚反馈 21:平台服务费 22:违约抗单罚款 23:狮子大开口单证
24: 抗单赏罚 25: 违约单罚[主动违约和被动违约] 26: 抗单扣钱  27: 调货管理
99: 撤销推送
*/
const val PUSH_TYPE_0 = 0
const val PUSH_TYPE_1 = 1
const val PUSH_TYPE_2 = 2
const val PUSH_TYPE_3 = 3
const val PUSH_TYPE_4 = 4
const val PUSH_TYPE_5 = 5
const val PUSH_TYPE_6 = 6
const val PUSH_TYPE_7 = 7
const val PUSH_TYPE_8 = 8
const val PUSH_TYPE_9 = 9
const val PUSH_TYPE_10 = 10
/**
 * No constants exist for 11 to 19. PushInfoBean.type defaults to -1, which matches none of these
 * codes.
 */
const val PUSH_TYPE_20 = 20
const val PUSH_TYPE_21 = 21
const val PUSH_TYPE_22 = 22
const val PUSH_TYPE_23 = 23
const val PUSH_TYPE_24 = 24
const val PUSH_TYPE_25 = 25
const val PUSH_TYPE_26 = 26
const val PUSH_TYPE_27 = 27
const val PUSH_TYPE_99 = 99
