package com.torrevo.tv.network.exception

import java.io.IOException

/**
 * A non-zero business code; an IOException so OkHttp hands it to the call.
 */
class ApiException(val errorCode: Int, val errorMsg: String) : IOException(errorMsg)
