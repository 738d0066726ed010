package com.altetra.cxensesdk.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 可见度上报的序列化结构。
 */
@JsonClass(generateAdapter = true)
public class WidgetVisibilityReport(
  @Json(name = "impressions")
  public val impressions: List<Impression>,
)
