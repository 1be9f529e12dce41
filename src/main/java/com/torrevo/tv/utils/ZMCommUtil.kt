package com.torrevo.tv.utils

import java.util.Base64

object ZMCommUtil {
    /**
     * The rd of account/get_info is the Base64 of the proxy password's UTF-8 bytes.
     */
    fun mdDecryptIcon(rd: String): String = String(Base64.getDecoder().decode(rd), Charsets.UTF_8)
}
