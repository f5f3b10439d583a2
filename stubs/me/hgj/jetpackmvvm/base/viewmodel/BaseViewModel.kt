// Stand-in for JetpackMvvm's BaseViewModel (me.hgj.jetpackmvvm.base.viewmodel): the view model the app's requests run in.
package me.hgj.jetpackmvvm.base.viewmodel

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
