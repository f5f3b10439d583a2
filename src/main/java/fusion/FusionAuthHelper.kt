package fusion

import com.dorsarix.fusion.auth.FusionAuthProxy

/**
 * The login page's handle on the carrier one-click login SDK: [business] is the SDK session, which
 * stays null because the SDK stand-in reports one-click login as unavailable.
 */
class FusionAuthHelper {
    var destroyCount = 0
    var business: FusionAuthProxy? = null
}
