/*
 * Pairs each of the five footer links with a string resource id, which callers resolve through
 * Android resources to get that link.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.models

import com.zenvatra.newsreader.stirileprotv.ro.R

enum class FooterLinkResources(val linkResourceId: Int) {
    ABOUT_US(R.string.about_us_link),
    TERMS_AND_CONDITIONS(R.string.terms_and_conditions_link),
    PRIVACY_POLICY(R.string.privacy_policy_link),
    COOKIE_POLICY(R.string.cookie_policy_link),
    COPYRIGHT(R.string.copyrights_link),
}
