// Stand-in for the tracking SDK's consent settings: the configuration only holds one.
package io.piano.android.altetra.model

class ConsentSettings
