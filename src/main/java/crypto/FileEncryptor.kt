package crypto

import android.content.Context
import java.io.File
import java.security.SecureRandom
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/**
 * Encrypts a file with AES-GCM (a random 12-byte IV ahead of the cipher text) into a zip in the
 * cache directory.
 */
object FileEncryptor {
    fun encryptToZip(file: File, key: SecretKey, context: Context): File {
        val iv = ByteArray(12).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, key, GCMParameterSpec(128, iv))
        val encrypted = cipher.doFinal(file.readBytes())
        val zip = File(context.cacheDir, file.nameWithoutExtension + ".zip")
        ZipOutputStream(zip.outputStream()).use { out ->
            out.putNextEntry(ZipEntry(file.name + ".enc"))
            out.write(iv)
            out.write(encrypted)
            out.closeEntry()
        }
        return zip
    }
}
