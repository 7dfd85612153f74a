/*
 * Defines two fixed AiCharacterInfo values that differ only in avatar, name and id; every other
 * field is an empty string, zero or one.
 */
package com.cs.cachito.data

val defaultCharacterInfo = AiCharacterInfo(
    account = "",
    appType = 1,
    characterAge = 0,
    characterAvatar = "https://img.assets.example/avatar/avatar_ai_boy_d.jpg",
    characterJob = "",
    characterName = "默认",
    characterSex = 1,
    id = 0,
    recordTime = "",
    serverType = 1
)

/**
 * Its id of -1 keeps it apart from defaultCharacterInfo, whose id is 0.
 */
val addCharacterInfo = AiCharacterInfo(
    account = "",
    appType = 1,
    characterAge = 0,
    characterAvatar = "",
    characterJob = "",
    characterName = "添加人物",
    characterSex = 1,
    id = -1,
    recordTime = "",
    serverType = 1
)
