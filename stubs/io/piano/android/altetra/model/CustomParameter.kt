// Stand-in for the tracking SDK's custom event parameter (JSON keys "group" and "item").
package io.piano.android.altetra.model

class CustomParameter(val name: String, val value: String)
