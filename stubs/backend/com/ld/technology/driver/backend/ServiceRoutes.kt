package com.ld.technology.driver.backend

object ServiceRoutes : RouteArea {
    override fun register(r: Router) {}
}
