/*
 * One call that asks for an ad, returning nothing to the caller.
 */
package com.renritor.storysaver.repository

interface AdRepository {
    fun showAd()
}
