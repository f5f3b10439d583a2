/*
 * Holds state for the mine screen: playlists that reload whenever userFlow emits, menu rows and
 * group config loaded on demand, and the selected tab. The init block collects the user flow. On
 * login it resets the three playlist flows and starts a fetch that splits playlists by owner. On
 * logout it clears them. Menu loading goes through fetchMemberMenuList, which lets concurrent
 * callers share one running call of loadMemberMenuListV3 through menuRowsRequest. loadQqGroup uses
 * the loading flag to refuse overlapping calls and publishes its result to both a state flow and
 * an event flow.
 */
package com.fenlator.mvc.mine.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenlator.BaseApplication
import com.fenlator.mvc.account.service.UserService
import com.fenlator.mvc.mine.MineApi
import com.fenlator.net.NetCache
import device.DeviceIdHelper
import group.QqGroupConfig
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.model2.Playlist
import app.menu.AppMenuVoPublicBean
import app.prefs.AppSettings
import app.profile.RegionConfig
import common.result.CommonResult

class MineViewModel(
    private val userService: UserService,
    private val savedStateHandle: SavedStateHandle,
    private val appContext: BaseApplication,
) : ViewModel() {
    /**
     * Set to the first playlist the logged-in user owns; it is null while loading, after logout,
     * or when the user owns none.
     */
    val currentPlaylist = MutableStateFlow<Playlist?>(null)
    val playlistsOfUser = MutableStateFlow<List<Playlist>>(emptyList())
    val otherPlaylists = MutableStateFlow<List<Playlist>>(emptyList())
    val menuRows = MutableStateFlow<List<AppMenuVoPublicBean>>(emptyList())
    private val menuRowsRequest = ValueHolder<CommonResult<Unit>>(viewModelScope)
    val memberInfo = MutableStateFlow<QqGroupConfig?>(null)
    /**
     * Replay 0 keeps late subscribers from receiving past events. One slot with DROP_OLDEST lets
     * emit return without suspending, so a slow collector sees only the newest config, and with no
     * collector the event is lost.
     */
    val memberInfoChannel = MutableSharedFlow<QqGroupConfig>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    private var loadJob: Job? = null
    /**
     * Set for the whole of loadQqGroup and reset in its finally block, so a second call made in
     * the meantime returns the busy message.
     */
    private var loading = false

    init {
        MutableStateFlow(AppSettings.siteGoods ?: emptyList())
        MutableLiveData<Any?>(null)
        viewModelScope.launch {
            // collectLatest cancels this block when a new user arrives, but loadJob is launched
            // separately in viewModelScope, so it has to be cancelled by hand below.
            userService.userFlow().collectLatest { loginInfo ->
                if (loginInfo != null) {
                    val uid = loginInfo.id
                    // Cancelling the previous fetch keeps a late response for an earlier user from
                    // overwriting the lists for this one.
                    loadJob?.cancel()
                    currentPlaylist.value = null
                    playlistsOfUser.value = emptyList()
                    otherPlaylists.value = emptyList()
                    loadJob = viewModelScope.launch {
                        runCatching {
                            MineApi.instance().fetchPlaylists(uid)
                        }.onSuccess { res ->
                            if (res?.code == 200) {
                                val playlists = res.playlists
                                val ownPlaylists = playlists.filter {
                                    it.ownerId == uid
                                }
                                currentPlaylist.value = ownPlaylists.firstOrNull()
                                // takeLast(size - 1) drops the first playlist, which is already
                                // currentPlaylist: with 3 owned playlists this keeps the last 2;
                                // with 0, -1 is clamped to 0 and the list stays empty.
                                playlistsOfUser.value =
                                    ownPlaylists.takeLast((ownPlaylists.size - 1).coerceAtLeast(0))
                                otherPlaylists.value = playlists.filter { it.ownerId != uid }
                                NetCache.instance.putJson("my_playlist", playlists)
                            }
                        }
                    }
                } else {
                    currentPlaylist.value = null
                    playlistsOfUser.value = emptyList()
                    otherPlaylists.value = emptyList()
                }
            }
        }
    }

    /**
     * These aliases are the same mutable objects, so holders can still write to them; only
     * memberInfoEvents is a read-only view.
     */
    val memberInfoFlow = memberInfo
    val memberInfoEvents = memberInfoChannel.asSharedFlow()
    val menuRowsFlow = menuRows

    suspend fun loadMemberMenuListV3(): CommonResult<Unit> {
        val result = runCatching {
            MineApi.instance().loadMenus(
                siteId = RegionConfig.siteId.toString(),
                codeName = "mine_rows_menu",
                appType = "android",
                vsCode = "100",
                channelId = DeviceIdHelper.getChannelId(),
            )
        }
        val response = result.getOrNull()

        // menuRows changes only when a response came back and f() returns true; otherwise it keeps
        // its previous rows.
        if (response != null && response.f()) {
            menuRows.value = response.c().toPublicBeanList()
            val okCode = top.wangchenyan.common.CommonApp.b().d.e
            return CommonResult(code = okCode, data = Unit, msg = null)
        }
        // The thrown error's message takes priority; when the call returned normally but failed
        // the check, response.d() is used instead, and both may be null.
        val message = result.exceptionOrNull()?.message
            ?: response?.d()
        return CommonResult.Factory.create(msg = message)
    }

    suspend fun loadQqGroup(): CommonResult<Unit> {
        // A call made while another is running fails at once with the busy string instead of
        // sending a second request.
        if (loading) {
            return CommonResult.Factory.create<Unit>(
                msg = appContext.getString(com.fenlator.dark.R.string.neon_demo_is_loading),
            )
        }
        loading = true
        try {
            val result = runCatching {
                MineApi.instance().loadQqGroupConfig(codeName = "qq_group")
            }
            val res = result.getOrNull()
            if (res != null && res.a() == 200) {
                val data = res.b()!!
                memberInfo.value = data
                // memberInfo takes the new config on every success, but the one-off event fires
                // only when qqGroup() is non-null.
                if (data.qqGroup() != null) {
                    memberInfoChannel.emit(data)
                }
                val okCode = top.wangchenyan.common.CommonApp.b().d.e
                return CommonResult(code = okCode, data = Unit, msg = null)
            } else {
                return CommonResult.Factory.create<Unit>(msg = result.exceptionOrNull()?.message)
            }
        } finally {
            // The finally block resets the flag on return, exception or cancellation, so a failed
            // load does not block later calls.
            loading = false
        }
    }

    suspend fun fetchMemberMenuList(): CommonResult<Unit> {
        val holder = menuRowsRequest
        val request: suspend () -> CommonResult<Unit> = ::loadMemberMenuListV3
        // Share one in-flight request; a finished one is cleared so the next call starts anew
        val deferred = synchronized(holder.lock) {
            // The isActive check rules out a finished deferred whose completion handler has not
            // yet cleared it, so a new call never gets a stale result.
            holder.deferred?.takeIf { it.isActive }
                ?: holder.scope.async { request() }.also { created ->
                    holder.deferred = created
                    // The identity check stops an older request's completion from clearing a newer
                    // deferred stored in the meantime.
                    created.invokeOnCompletion {
                        synchronized(holder.lock) {
                            if (holder.deferred === created) {
                                holder.deferred = null
                            }
                        }
                    }
                }
        }
        // Every concurrent caller awaits the same deferred and gets the same result; because it
        // runs in holder.scope, cancelling one caller does not cancel the shared request.
        return deferred.await()
    }

    fun saveSelectedTab(position: Int) {
        // Negative positions clamp to 0, so -1 is stored as 0; the value is written to both the
        // SavedStateHandle and AppSettings.
        val tab = position.coerceAtLeast(0)
        savedStateHandle[KEY_SELECTED_TAB] = tab
        AppSettings.mineSelectedTab = tab
    }

    private companion object {
        const val KEY_SELECTED_TAB = "mine_selected_tab"
    }
}
