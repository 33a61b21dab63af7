/*
 * Recognises Instagram post, TV, reel, share and story links and cuts pieces out of them with
 * plain index arithmetic. It also builds the story JSON address and launches apps, URLs or the
 * Play Store page. isInstagramUrlWithPath is the single prefix test that both getLinkType and
 * isInstagramUrl build on, so the two always agree on which links count.
 */
package com.renritor.storysaver.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

object InstagramLinkParser {
    private fun isPackageInstalled(context: Context, packageName: String): Boolean {
        // Scans the whole installed-application list for an exact package-name match.
        return context.packageManager.getInstalledApplications(0).any { it.packageName == packageName }
    }

    /**
     * Return link type:
     *   1: /p/
     *   2: /tv/
     *   3: /reel/
     *   4: /s/
     *   5: /stories/
     */
    fun getLinkType(link: String): Int {
        return when {
            isInstagramUrlWithPath(link, "/p/") -> 1
            isInstagramUrlWithPath(link, "/tv/") -> 2
            isInstagramUrlWithPath(link, "/reel/") -> 3
            isInstagramUrlWithPath(link, "/s/") -> 4
            isInstagramUrlWithPath(link, "/stories/") -> 5
            else -> -1
        }
    }

    fun getShortcode(text: String): String? {
        var i = -1
        // Each offset is the length of the matched marker: "instagram.com/p/" is 16 characters,
        // "/tv/" is 17 and "/reel/" is 19. Any text without /p/ or /tv/ is handled as a /reel/
        // link.
        when {
            text.contains("instagram.com/p/") -> {
                i = text.indexOf("instagram.com/p/") + 16
            }
            text.contains("instagram.com/tv/") -> {
                i = text.indexOf("instagram.com/tv/") + 17
            }
            else -> {
                i = text.indexOf("instagram.com/reel/") + 19
            }
        }
        // The shortcode runs to the next slash. If there is no slash, or the slash sits right at
        // the start, it runs to the end of the text. For example, "instagram.com/p/ABC/" and
        // "instagram.com/p/ABC" both give "ABC".
        if (text.indexOf("/",i)>i){
            return text.substring(i, text.indexOf("/",i))
        }else{
            return text.substring(i, text.length)
        }
    }

    fun getStoryMediaId(link: String):String{
        // "story_media_id=" is 15 characters long, so i points at the first character of the
        // value.
        var i = link.indexOf("story_media_id=") + 15

        // The cut is made at the first "?", then at the first "/", then at the end of the text.
        // For example, "...story_media_id=123_45?x" gives "123_45".
        if (link.indexOf("?",i)>i){
            return link.substring(i, link.indexOf("?",i))
        }else if (link.indexOf("/",i)>i){
            return link.substring(i,link.indexOf("/",i))
        }else{
            return link.substring(i,link.length)
        }
    }

    fun getStoryMediaPk(link: String): String{
        var i = link.indexOf("/",link.indexOf("instagram.com/stories/")+22) + 1

        // "/?" is tried before "?" and "/", so the 12345 example gives "12345" and not "12345/".
        if(link.indexOf("/?",i)>i){
            return link.substring(i,link.indexOf("/?",i))
        }else if (link.indexOf("?",i)>i){
            return link.substring(i,link.indexOf("?",i))
        }else if(link.indexOf("/",i)>i){
            return link.substring(i,link.indexOf("/",i))
        }else{
            return link.substring(i,link.length)
        }
    }

    fun buildJsonUrl(link: String): String {
        // Uses the same start as getStoryMediaPk. The whole link up to the end of that segment is
        // kept and "/?__a=1" is appended. For example, ".../stories/user/12345?x" becomes
        // ".../stories/user/12345/?__a=1".
        var i = link.indexOf("/",link.indexOf("instagram.com/stories/")+22) + 1

        if (link.indexOf("?",i)>i){
            return link.substring(0, link.indexOf("?",i)) + "/?__a=1"
        }else if (link.indexOf("/",i)>i){
            return link.substring(0,link.indexOf("/",i))+ "/?__a=1"
        }else{
            return link.substring(0,link.length)+ "/?__a=1"
        }
    }

    fun isInstagramUrlWithPath(url: String?, path:String): Boolean{
        return !url.isNullOrEmpty() && (
        url.startsWith("http://instagram.com$path") || url.startsWith("http://www.instagram.com$path") ||
        url.startsWith("https://instagram.com$path") || url.startsWith("https://www.instagram.com$path") ||
        url.startsWith("http://instagram.com$path") || url.startsWith("https://instagram.com$path") ||
        url.startsWith("instagram.com$path"))
    }

    fun isInstagramUrl(url: String?): Boolean {
        // True exactly when getLinkType would return something other than -1.
        return  !url.isNullOrEmpty() && (
            isInstagramUrlWithPath(url, "/p/") || isInstagramUrlWithPath(url, "/tv/") ||
            isInstagramUrlWithPath(url, "/reel/") || isInstagramUrlWithPath(url, "/s/") ||
            isInstagramUrlWithPath(url, "/stories/")
        )
    }

    fun openApp(context: Context, packageName: String?) {
        // A null package does nothing. An installed package is launched only if it has a launch
        // intent, and a missing one sends the user to its store page.
        if (packageName!= null) {
            if (isPackageInstalled(context, packageName)){
                context.packageManager.getLaunchIntentForPackage(packageName)?.let {
                    context.startActivity(it)
                }
            }else{
                openPlayStore(context, packageName)
            }
        }
    }

    fun openUrl(context: Context, url: String?) {
        // Any failure to start the view, such as no handler for the URI, is swallowed silently.
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (anfe: Exception) {
        }
    }

    fun openPlayStore(context: Context, packageName: String?) {
        if (packageName!= null) {
            // The market: scheme is tried first. If no activity handles it, the web store page
            // with the same query parameters is opened, and that second start is not guarded.
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName" + "&utm_source=examplestudio&utm_campaign=storysaver")))
            } catch (e: ActivityNotFoundException) {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName" + "&utm_source=examplestudio&utm_campaign=storysaver")))
            }
        }
    }
}
