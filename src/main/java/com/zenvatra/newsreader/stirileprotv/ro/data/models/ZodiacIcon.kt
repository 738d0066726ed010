/*
 * Links the zodiac names that appear in JSON to drawable resource ids. Gson's SerializedName,
 * imported under the alias JsonFieldName, lets Gson turn those JSON strings into these constants.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.models

import com.zenvatra.newsreader.stirileprotv.ro.R
import com.google.gson.annotations.SerializedName as JsonFieldName

enum class ZodiacIcon(val iconId: Int) {
    @JsonFieldName("berbec")
    BERBEC(R.drawable.ic_berbec),

    @JsonFieldName("taur")
    TAUR(R.drawable.ic_taur),

    @JsonFieldName("gemeni")
    GEMENI(R.drawable.ic_gemeni),

    @JsonFieldName("rac")
    RAC(R.drawable.ic_rac),

    @JsonFieldName("leu")
    LEU(R.drawable.ic_leu),

    /**
     * The name is written with Unicode escapes, so the JSON string must carry the same accented
     * characters to match this constant.
     */
    @JsonFieldName("fecioar\u0103")
    FECIOARA(R.drawable.ic_fecioara),

    @JsonFieldName("balan\u021b\u0103")
    BALANTA(R.drawable.ic_balanta),

    @JsonFieldName("scorpion")
    SCORPION(R.drawable.ic_scorpion),

    @JsonFieldName("s\u0103get\u0103tor")
    SAGETATOR(R.drawable.ic_sagetator),

    @JsonFieldName("capricorn")
    CAPRICORN(R.drawable.ic_capricorn),

    @JsonFieldName("v\u0103rs\u0103tor")
    VARSATOR(R.drawable.ic_varsator),

    @JsonFieldName("pe\u0219ti")
    PESTI(R.drawable.ic_pesti),
    /**
     * This constant has no serialized name and has iconId 0, which is not a drawable id. Callers
     * use it as the fallback when the sign is null.
     */
    UNDEFINED(0)
}
