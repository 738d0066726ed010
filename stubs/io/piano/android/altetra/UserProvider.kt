// Stand-in for the tracking SDK's user provider: the SDK only holds it.
package io.piano.android.altetra

class UserProvider
