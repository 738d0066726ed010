/*
 * Function0 adapter whose invoke forwards straight to the stored callback, nothing more.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.settings

internal class ConfirmSyncCallback3(private val callback: () -> Unit) : Function0<Unit> {
  override operator fun invoke() {
    this.runCallback()
  }

  private fun runCallback() {
    callback()
  }
}
