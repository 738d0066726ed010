package com.zenvatra.newsreader.stirileprotv.ro.data.models

import com.zenvatra.newsreader.stirileprotv.ro.R

/**
 * Regroups the icon resources for each supported social media.
 */
enum class SocialIconResources(val iconId: Int) {
    /**
     * Each iconId is a drawable resource id, not a position in this enum.
     */
    FACEBOOK(R.drawable.ic_facebook),
    TWITTER(R.drawable.ic_twitter),
    WHATSAPP(R.drawable.ic_whatsapp),
    INSTAGRAM(R.drawable.ic_instagram),
    LINKEDIN(R.drawable.ic_linkedin),
    EMAIL(R.drawable.ic_email)
}
