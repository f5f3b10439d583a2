package common.result

import top.wangchenyan.common.CommonApp

class CommonResult<out T>(
	val code: Int,
	val data: T?,
	val msg: String?
) {
	fun isSuccess(): Boolean {
		// Success depends only on the code, so a successful result can still have null data.
		return code == CommonApp.b().d.e
	}

	/** The server's message ([msg]). */
	val message: String? get() = msg

	fun isSuccessWithData(): Boolean {
		return code == CommonApp.b().d.e && data != null
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is CommonResult<*>) return false

		if (code != other.code) return false
		if (msg != other.msg) return false
		if (data != other.data) return false

		return true
	}

	override fun hashCode(): Int {
		var result = code
		result = 31 * result + (msg?.hashCode() ?: 0)
		result = 31 * result + (data?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "CommonResult(code=$code, msg=$msg, data=$data)"
	}

	companion object Factory {
		// A failed result never carries the success code
		fun <T> create(code: Int = FAIL_CODE, msg: String? = null): CommonResult<T> {
			@Suppress("NAME_SHADOWING")
			var code = code
			if (code == CommonApp.b().d.e) {
				code = FAIL_CODE
			}
			// Results from create() always carry null data, so isSuccessWithData() is false for
			// all of them.
			return CommonResult(code, null, msg)
		}

		/**
		 * create() in its compiled form with defaults: bit 1 of [defaults] leaves [code] at its
		 * default, bit 2 leaves [msg] at its default.
		 */
		fun <T> create(code: Int, defaults: Int, msg: String?): CommonResult<T> =
			create(if (defaults and 1 != 0) FAIL_CODE else code, if (defaults and 2 != 0) null else msg)

		/** A successful result carrying [data]. */
		fun <T> success(data: T): CommonResult<T> = CommonResult(CommonApp.b().d.e, data, null)

		/** A failed result, as create() makes it. */
		fun <T> fail(code: Int = FAIL_CODE, msg: String? = null): CommonResult<T> = create(code, msg)

		/**
		 * This code is used when the caller gives none, and also replaces a success code passed in
		 * by mistake.
		 */
		private const val FAIL_CODE = Int.MIN_VALUE
	}
}
