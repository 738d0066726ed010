/*
 * Renders the app footer as a row of social icons, a divider and a column of information links,
 * all driven by one GeneralSourcesGeneral object. Each row walks an enum's values in declaration
 * order and gives each child its position. The child's click callback returns a position, which
 * goes to a private handler. The handlers map positions to fields of GeneralSourcesGeneral through
 * a fixed `when`, so reordering either enum changes which destination a tap opens.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.shared.footer

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.zenvatra.newsreader.stirileprotv.ro.R
import com.zenvatra.newsreader.stirileprotv.ro.data.models.FooterLinkResources
import com.zenvatra.newsreader.stirileprotv.ro.data.models.GeneralSourcesGeneral
import com.zenvatra.newsreader.stirileprotv.ro.data.models.SocialIconResources
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.FooterLinks
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.SocialIcon
import com.zenvatra.newsreader.stirileprotv.ro.utils.sendEmail
import com.zenvatra.newsreader.stirileprotv.ro.utils.openAppOrWeb
import com.zenvatra.newsreader.stirileprotv.ro.utils.openCustomTab
import com.zenvatra.newsreader.stirileprotv.ro.utils.openUrlExternal

/**
 * Emits the three parts in sequence with no wrapping layout, so the caller's layout decides how
 * they stack.
 */
@Composable
fun Footer(generalSourcesGeneral: GeneralSourcesGeneral) {
    SocialContent(generalSourcesGeneral)
    Divider(color = colorResource(id = R.color.colorBlue), thickness = dimensionResource(id = R.dimen.thickness_footer_divider))
    LinksContent(generalSourcesGeneral)

}

@Composable
fun LinksContent(generalSourcesGeneral: GeneralSourcesGeneral) {
    // Read here during composition because the click handlers are plain functions with no access
    // to LocalContext; the lambdas capture it.
    val localContext = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.colorBlueDark))
            .padding(top = dimensionResource(id = R.dimen.padding_footer_links_column_top)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.space_between_footer_links)),
        horizontalAlignment = Alignment.Start
    ) {
        // For example, the third FooterLinkResources constant gets index 2, and a click reporting
        // 2 opens privacyPolicy.
        FooterLinkResources.values().forEachIndexed { index, footerLinkResources -> FooterLinks(index = index, resources = footerLinkResources, onClick = { clickedIndex -> handleFooterLinkClick(generalSourcesGeneral,localContext,clickedIndex) }) }

    }
}

@Composable
fun SocialContent(generalSourcesGeneral: GeneralSourcesGeneral) {
    val localContext = LocalContext.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = dimensionResource(id = R.dimen.padding_footer_social_row_top))
            .height(dimensionResource(id = R.dimen.height_footer_social_row))
            .background(colorResource(id = R.color.social_box_background)), horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
      // SpaceBetween spreads the icons across the full row width, with the first and last icons at
      // the edges.
      SocialIconResources.values().forEachIndexed { index, socialIconResources -> SocialIcon(iconOrder = index, iconResources = socialIconResources, onIconClick = {clickedItem -> handleSocialLinkClick(generalSourcesGeneral,localContext,clickedItem)})}
    }
}

/**
 * Only indices 0 to 3 match a branch, each opening a page in a custom tab; any other index matches
 * nothing and the click does nothing.
 */
private fun handleFooterLinkClick(generalSourcesGeneral: GeneralSourcesGeneral,context: Context, index: Int) {
    when (index) {
        0 -> openCustomTab(context, generalSourcesGeneral.aboutUs)
        1 -> openCustomTab(context, generalSourcesGeneral.termsAndConditions)
        2 -> openCustomTab(context, generalSourcesGeneral.privacyPolicy)
        3 -> openCustomTab(context, generalSourcesGeneral.cookiePolicy)
    }
}

private fun handleSocialLinkClick(generalSourcesGeneral: GeneralSourcesGeneral,context: Context, index: Int) {
    when (index) {
        0 -> openAppOrWeb(
            context,
            "com.facebook.katana",
            generalSourcesGeneral.facebook,
            "fb://page/${generalSourcesGeneral.facebookPageId}"
        )
        1 -> openUrlExternal(context, generalSourcesGeneral.twitter)
        2 -> openUrlExternal(context, generalSourcesGeneral.whatsapp)
        3 -> openUrlExternal(context, generalSourcesGeneral.instagram)
        4 -> openUrlExternal(context, generalSourcesGeneral.linkedin)
        5 -> sendEmail(context, generalSourcesGeneral.email)
    }
}
