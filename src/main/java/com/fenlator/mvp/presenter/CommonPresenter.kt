/*
 * Open presenter base that adds nothing to BasePresenter, so presenters like FindPresenter can
 * extend it.
 */
package com.fenlator.mvp.presenter

import base.BaseView
import base.IModel
import com.fenlator.base.BasePresenter

open class CommonPresenter<M : IModel, V : BaseView> : BasePresenter<M,V>()
