// Stand-in for the tracking SDK's content user, read and written by ContentUserJsonAdapter.
package com.altetra.cxensesdk.model

class ContentUser {
    var dislikes: UserPreference? = null
    var ids: MutableMap<String, String> = mutableMapOf()
    var likes: UserPreference? = null
}
