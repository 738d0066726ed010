package app.ui.shared

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * A no-op implementation of [MutableInteractionSource].
 *
 * All interactions are discarded and never emitted, meaning:
 * - [emit] does nothing
 * - [tryEmit] always returns true without side effects
 * - [interactions] does not emit any values
 */
internal class SharedInteractionSource : MutableInteractionSource {
  /**
   * Nothing is ever emitted, so components observing this source never show pressed, hovered or
   * focused states.
   */
  override val interactions: Flow<Interaction> = emptyFlow()

  override suspend fun emit(interaction: Interaction) {}
  /**
   * Reports success, so callers treat every interaction as delivered.
   */
  override fun tryEmit(interaction: Interaction): Boolean = true
}
