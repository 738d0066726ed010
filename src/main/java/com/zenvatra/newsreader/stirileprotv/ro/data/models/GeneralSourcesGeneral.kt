/*
 * Holds the full set of feed endpoints, social and legal links, and identifiers that the app reads
 * as one non-null configuration value. default() builds a built-in set, and fromResponse overlays
 * a possibly partial server response on that set one field at a time. Callers therefore always get
 * every field filled, whether the response is missing, partial or complete.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.models

import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.GeneralSourcesGeneralResponse

/**
 * Every property is a non-null String, so code that reads this model never needs null checks. As a
 * data class, two instances are equal when all 28 values match, and copy() can change single
 * entries.
 */
data class GeneralSourcesGeneral(
    val categories: String,
    val articleDetails: String,
    val readAlso: String,
    val latestNews: String,
    val topRead: String,
    val partners: String,
    val otherNews: String,
    val otherNewsArticleDetails: String,
    val markArticleAsRead: String,
    val search: String,
    val articlesOfAuthor: String,
    val deepLink: String,
    val categoryDetails: String,
    val images: String,
    val appId: String,
    val liveStream: String,
    val facebook: String,
    val instagram: String,
    val twitter: String,
    val linkedin: String,
    val email: String,
    val whatsapp: String,
    val aboutUs: String,
    val termsAndConditions: String,
    val privacyPolicy: String,
    val cookiePolicy: String,
    val facebookPageId: String,
    val liveTransmissionUrl: String,
) {
    /**
     * Both factories live here so that callers get instances only through defaults or through a
     * merge with them.
     */
    companion object {
        /**
         * Builds a new instance on each call from fixed literals. Several properties share one
         * URL: readAlso, latestNews and topRead point to the same feed, and partners, otherNews,
         * otherNewsArticleDetails and markArticleAsRead point to another. categoryDetails keeps
         * the bracketed category_id token literally, because nothing in this class substitutes it.
         */
        fun default() = GeneralSourcesGeneral(
            categories = "https://news.example/lbin/v2/app_feed_categories.php",
            articleDetails = "https://www.sport.example/news-app-new/article-details.php",
            readAlso = "https://news.example/lbin/app_feed_chartbeattop.php",
            latestNews = "https://news.example/lbin/app_feed_chartbeattop.php",
            topRead = "https://news.example/lbin/app_feed_chartbeattop.php",
            partners = "https://news.example/lbin/app_feed_increment_views.php",
            otherNews = "https://news.example/lbin/app_feed_increment_views.php",
            otherNewsArticleDetails = "https://news.example/lbin/app_feed_increment_views.php",
            markArticleAsRead = "https://news.example/lbin/app_feed_increment_views.php",
            search = "https://news.example/lbin/app_feed_search_api_v2.php",
            articlesOfAuthor = "https://news.example/lbin/app_feed_url_to_id.php",
            deepLink = "https://news.example/lbin/app_feed_url_to_id.php",
            categoryDetails = "https://news.example/lbin/v2/app_feed.php?sectionId=[category_id]",
            images = "https://news.example/lbin/app_feed_url_to_id.php",
            appId = "YOUR_APP_ID",
            liveStream = "https://vid.hls.media.example/news/news.m3u8?1",
            facebook = "https://www.facebook.com/ExampleNews/",
            instagram = "https://www.instagram.com/examplenews/",
            twitter = "https://twitter.com/examplenews",
            linkedin = "https://www.linkedin.com/company/example-news/",
            email = "newsroom@media.example",
            whatsapp = "https://api.whatsapp.com/send/?phone=40700000000&text&type=phone_number&app_absent=0",
            aboutUs = "https://sso.media.example/policy/privacy",
            termsAndConditions = "https://sso.media.example/terms/news",
            privacyPolicy = "https://sso.media.example/policy/privacy",
            cookiePolicy = "https://sso.media.example/policy/cookie",
            facebookPageId = "YOUR_FACEBOOK_PAGE_ID",
            liveTransmissionUrl = "https://news.example/lbin/v2/app_feed_boxLiveTransmissions.php"
        )

        /**
         * A null response yields exactly default(). Otherwise each property takes the response
         * value when it is non-null and the default when it is null, so a partial response merges
         * field by field. For example, a response with only search set gives that search URL plus
         * the 27 default values. The elvis operator only replaces null, so an empty string from
         * the response is kept as is.
         */
        fun fromResponse(response: GeneralSourcesGeneralResponse?): GeneralSourcesGeneral {
            // The defaults are built once here and reused for every fallback below, rather than
            // calling default() again for each of the 28 properties.
            val defaults = default()
            // The named arguments match each response field to the property of the same name, so
            // keeping the order in step with the constructor is not required.
            return GeneralSourcesGeneral(
                categories = response?.categories ?: defaults.categories,
                articleDetails = response?.articleDetails ?: defaults.articleDetails,
                readAlso = response?.readAlso ?: defaults.readAlso,
                latestNews = response?.latestNews ?: defaults.latestNews,
                topRead = response?.topRead ?: defaults.topRead,
                partners = response?.partners ?: defaults.partners,
                otherNews = response?.otherNews ?: defaults.otherNews,
                otherNewsArticleDetails = response?.otherNewsArticleDetails ?: defaults.otherNewsArticleDetails,
                markArticleAsRead = response?.markArticleAsRead ?: defaults.markArticleAsRead,
                search = response?.search ?: defaults.search,
                articlesOfAuthor = response?.articlesOfAuthor ?: defaults.articlesOfAuthor,
                deepLink = response?.deepLink ?: defaults.deepLink,
                categoryDetails = response?.categoryDetails ?: defaults.categoryDetails,
                images = response?.images ?: defaults.images,
                appId = response?.appId ?: defaults.appId,
                liveStream = response?.liveStream ?: defaults.liveStream,
                facebook = response?.facebook ?: defaults.facebook,
                instagram = response?.instagram ?: defaults.instagram,
                twitter = response?.twitter ?: defaults.twitter,
                linkedin = response?.linkedin ?: defaults.linkedin,
                email = response?.email ?: defaults.email,
                whatsapp = response?.whatsapp ?: defaults.whatsapp,
                aboutUs = response?.aboutUs ?: defaults.aboutUs,
                termsAndConditions = response?.termsAndConditions ?: defaults.termsAndConditions,
                privacyPolicy = response?.privacyPolicy ?: defaults.privacyPolicy,
                cookiePolicy = response?.cookiePolicy ?: defaults.cookiePolicy,
                facebookPageId = response?.facebookPageId ?: defaults.facebookPageId,
                liveTransmissionUrl = response?.liveTransmissionUrl ?: defaults.liveTransmissionUrl
            )
        }
    }
}
