/*
 * Captures AiCharacterList's generic type so Gson can deserialize responses into it.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.AiCharacterList
import com.google.gson.reflect.TypeToken

class AiCharacterListActivityGetDataInlinedShopStartPOSTClosure1x1: TypeToken<AiCharacterList>()
