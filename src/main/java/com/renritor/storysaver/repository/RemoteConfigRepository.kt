package com.renritor.storysaver.repository

/**
 * Values the app can receive remotely; data is the User-Agent of the web lookups (null: the built-in
 * one).
 */
interface RemoteConfigRepository {
    val data: String?
}
