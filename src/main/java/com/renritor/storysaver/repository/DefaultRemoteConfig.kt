package com.renritor.storysaver.repository

/**
 * The remote config as shipped: no remote values are fetched here, so every value is the built-in
 * default.
 */
class DefaultRemoteConfig : RemoteConfigRepository {
    override val data: String? = null
}
