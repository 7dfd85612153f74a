package com.cs.cachito.net

import com.google.gson.reflect.TypeToken

/**
 *文件上传的type
 */
class UploadFileType : TypeToken<Any>()
