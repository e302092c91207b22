package com.ld.technology.driver.net.api

//登录接口
//账号密码登录
const val API_LOGIN_BY_PASSWORD = "app/appLogin/LoginByPassWord"

//验证码登录
const val API_LOGIN_BY_CODE = "app/appLogin/LoginByCode"

//获取验证码
const val API_GET_LOGIN_CODE = "app/appLogin/GetLoginCode"

//获取忘记密码的验证码
const val API_GET_FORGET_PASSSWORD_CODE = "app/appLogin/GetChanagePwdCode"

//修改密码
const val API_CHANGE_PASSWORD = "app/appLogin/ChanagePassWord"
