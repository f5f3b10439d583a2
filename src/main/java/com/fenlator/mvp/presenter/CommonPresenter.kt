package com.fenlator.mvp.presenter

import com.fenlator.base.BasePresenter

/**
 * Open so that concrete presenters can extend it; it adds nothing to BasePresenter itself.
 */
open class CommonPresenter<M,V> : BasePresenter<M,V>()
