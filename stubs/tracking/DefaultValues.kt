// Stand-in for the tracking SDK's defaults: a send every 5 minutes, no send done yet.
package tracking

object DefaultValues {
    fun dispatchPeriod(): Long = 300_000L

    fun lastSendTime(): Long = 0L
}
