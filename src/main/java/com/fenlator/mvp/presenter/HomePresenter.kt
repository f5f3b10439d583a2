/*
 * Presenter built on CommonPresenter that creates a HomeModel as its model.
 */
package com.fenlator.mvp.presenter

import base.BaseView
import base.IModel
import com.fenlator.mvp.model.HomeModel

class HomePresenter : CommonPresenter<IModel, BaseView>(){

    init {
        HomePresenter::class.simpleName
    }

    override fun createModel(): IModel {
        return HomeModel()
    }

}
