/*
 * Each call to run suspends while emitting one Unit into NetFlows.eventFlow.
 */
package com.fenlator

import com.fenlator.net.NetFlows

internal class FmAppInitCoroutine {
  suspend fun run() {
    NetFlows.eventFlow.emit(Unit)
  }
}
