package util

import checker.ResultChecker
import top.wangchenyan.common.net.ApiResult

/** Hands an API reply to [checker], which reacts to an auth-invalid code. */
fun checkResult(result: ApiResult<*>, checker: ResultChecker) = checker.check(result)
