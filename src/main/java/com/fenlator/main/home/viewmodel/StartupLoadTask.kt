package com.fenlator.main.home.viewmodel

import kotlinx.coroutines.CoroutineScope

/**
 * What the main screen loads once its view model exists: the app-update check, whose result
 * UpdateCheckCollector shows.
 */
class StartupLoadTask(private val viewModel: MainViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.checkAppUpdate()
    }
}
