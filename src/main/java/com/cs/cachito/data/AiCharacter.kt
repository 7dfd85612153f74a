package com.cs.cachito.data

val defaultCharacterInfo = AiCharacterInfo(
    avatar = "",
    serverType = 1,
    defaultServer = 0,
    url = "https://img.assets.example/avatar/avatar_ai_boy_d.jpg",
    greetings = "",
    resourceNum = 0,
    characterName = "默认",
    characterType = "",
    id = 0,
    conversationId = 0
)

val addCharacterInfo = AiCharacterInfo(
    avatar = "",
    serverType = 1,
    defaultServer = 0,
    url = "",
    greetings = "",
    resourceNum = 0,
    characterName = "添加人物",
    characterType = "",
    id = 0,
    conversationId = -1
)
