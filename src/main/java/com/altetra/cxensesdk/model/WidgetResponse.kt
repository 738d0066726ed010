package com.altetra.cxensesdk.model

import com.squareup.moshi.JsonClass

/**
 * 定义小部件的响应结构。
 */
@JsonClass(generateAdapter = true)
public class WidgetResponse(
  public val items: List<WidgetItem> = emptyList(),

  public val template: String? = null,

  public val style: String? = null,
)
