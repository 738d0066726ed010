/*
 * Adapts a callback to Function0: each invoke runs the wrapped callback once.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.settings

internal class ConfirmSyncCallback2(private val callback: () -> Unit) : Function0<Unit> {
  override operator fun invoke() {
    this.runCallback()
  }

  private fun runCallback() {
    callback()
  }
}
