/*
 * A NullPointerException subclass with a fixed message saying an id or source must be provided.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.models.core

class IdOrSourceMustBeProvidedException : NullPointerException("Id or source must be provided")
