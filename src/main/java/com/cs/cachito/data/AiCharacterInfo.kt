/*
 * Describes an AI character's profile and account, made Parcelable so it can pass between Android
 * components.
 */
package com.cs.cachito.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AiCharacterInfo(

    val account: String,
    val appType: Int,
    val characterAge: Int,
    val characterAvatar: String,
    val characterJob: String,
    val characterName: String,
    val characterSex: Int,
    val id: Int,
    val recordTime: String,
    val serverType: Int

): Parcelable
