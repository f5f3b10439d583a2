package com.fenlator.main.goods.fragment

/** The VIP purchase page's helpers name it VIPMemberFragment. */
typealias VIPMemberFragment = VipPurchaseFragment
