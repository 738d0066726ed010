// Stand-in for the tracking SDK's credentials provider interface.
package tracking

interface ConfigProvider {
    fun getApiKey(): String

    fun getUsername(): String

    fun getPersistentId(): String
}
