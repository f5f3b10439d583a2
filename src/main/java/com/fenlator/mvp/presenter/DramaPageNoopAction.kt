package com.fenlator.mvp.presenter

import com.fenlator.mvp.model.bean.DramaPageBean

/**
 * A stateless singleton, so one shared instance serves every chain.
 */
object DramaPageNoopAction : (DramaPageBean?) -> Unit {
    override fun invoke(result: DramaPageBean?) {
        // Nothing to do after a page is emitted.
    }
}
