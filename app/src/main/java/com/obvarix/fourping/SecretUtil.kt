/*
 * Encrypts a string with a fixed key and IV. It pads the input with zero bytes to whole blocks
 * itself, because the cipher is requested without padding.
 */
package com.obvarix.fourping

import com.blankj.utilcode.util.EncodeUtils
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES/CBC with zero padding and Base64 output, the scheme of XiangYangLoginActivity.aesEncrypt.
 */
object SecretUtil {
    private const val KEY = "YOUR_AES_KEY_16B"  // 密钥
    private const val IV = "361DB34E68A4A9B3"   // 偏移量

    fun encrypt(data: String): String {
        val cipher = Cipher.getInstance("AES/CBC/NoPadding")
        val dataBytes = data.toByteArray()
        // 补零到块长度的整数倍
        val blockSize = cipher.blockSize
        // copyOf fills the new tail with zeros. With a 16-byte block, 20 bytes round up to (20 +
        // 15) / 16 * 16 = 32, while 32 bytes stay 32.
        val plaintext = dataBytes.copyOf((dataBytes.size + blockSize - 1) / blockSize * blockSize)
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(KEY.toByteArray(), "AES"), IvParameterSpec(IV.toByteArray()))
        return EncodeUtils.base64Encode2String(cipher.doFinal(plaintext))
    }
}
