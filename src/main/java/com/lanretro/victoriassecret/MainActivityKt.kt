@file:JvmName("MainActivityKt")

package com.lanretro.victoriassecret

/**
 * Set by MainActivity.onCreate. Java code reads it through the static getter on MainActivityKt.
 */
var playstore_app_link=""
