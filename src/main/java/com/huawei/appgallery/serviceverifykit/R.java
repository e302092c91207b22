package com.huawei.appgallery.serviceverifykit;

/**
 * 资源
 *
 */
public final class R {

	private R() {

	}

	public static final class string {

		public static final int ag_sdk_cbg_root = 2131755066;

		private string() {

		}
	}
}
