/*
 * Checks and requests external storage access from an activity, a fragment or a plain context.
 * Every request asks for both read and write storage under request code 1905, so the result
 * arrives in the caller's permission callback with that code. The checks look only at read access.
 */
package com.renritor.storysaver.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

object StoragePermissions {
    fun hasStoragePermission(activity: Activity): Boolean {
        // Below Android M, permissions are granted at install time, so the answer is true without
        // a runtime check.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || return ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    }

    fun requestStoragePermissionIfNeeded(activity: Activity): Boolean {
        // Returns false when a request was just started, meaning the caller must wait for the
        // permission callback. It returns true when access is already there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), 1905)
            return false
        }

        return true
    }

    fun hasStoragePermissionInContext(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    }

    fun requestStoragePermissionFromFragment(fragment: Fragment): Boolean {
        // If the fragment has no context, the comparison is not true, so nothing is requested and
        // true is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && fragment.context?.let {ContextCompat.checkSelfPermission(it, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED} == true) {
            fragment.requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), 1905)
            return false
        }

        return true
    }

    fun requestStoragePermissions(activity: Activity) {
        // Requests unconditionally, even if access is already granted.
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), 1905)
    }
}
