package com.cs.cachito.viewmodels

import com.cs.cachito.data.Command
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

/**
 * Gson type token for ArrayList<Command>, the same type as ModesByDataDbCommandsToken1.
 */
class ModesByDataDbCommandsToken2 : TypeToken<ArrayList<Command>>()
