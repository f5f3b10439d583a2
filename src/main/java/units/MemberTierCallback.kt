package units

import com.fenlator.ui.unit.MemberBrandUnit
import me.wcy.router.CRouter

/** Runs after login from MemberBrandUnit's banner: opens the purchase page on the [tier] tab ("vip" or "svip"). */
class MemberTierCallback(private val unit: MemberBrandUnit, private val tier: String) : () -> Unit {
    override fun invoke() {
        val navigator = CRouter.build(unit.context)
        navigator.path("/buy/vip")
        navigator.intent.putExtra("showType", tier)
        navigator.navigate()
    }
}
