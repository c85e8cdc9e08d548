/*
 * Gathers unrelated static helpers alongside an OaidProvider implementation. getOaid checks an
 * identifier singleton for support and reads its cached OAID. If no value is cached, it issues a
 * query, registers a content observer once and rereads the cached value. getOaidHelper creates the
 * shared OaidHelper under a class lock the first time it runs, and returns the AppUtils instance
 * stored then on every later call. The remaining helpers stand alone: a key=value parser, a debug
 * logger, a cursor column lookup with a backquoted retry, a primitive-to-wrapper class mapper, a
 * shake animator, an AES-CTR decryptor and an integer floor log2.
 */
package app.common

import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.util.Log
import android.util.Property
import android.view.View
import com.zxy.tiny.Tiny
import crypto.CryptoUtil
import app.rpc.OaidHelper
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.reflect.KClass
import app.util3.AppUtils
import app.util3.OaidProvider
import app.security.IdResult
import vivo.IdObserver
import vivo.VivoIdentifier

class CommonUtils : OaidProvider {

    override fun getOaid(context: Context): String? {
        // The singleton is obtained before isSupported is read, and unsupported devices get null
        // straight away.
        VivoIdentifier.getInstance(context)
        if (!VivoIdentifier.isSupported) {
            return null
        }
        var oaid: String? = null
        val identifier = VivoIdentifier.getInstance(context)
        if (VivoIdentifier.isSupported) {
            oaid = VivoIdentifier.oaid
            if (oaid == null) {
                // When nothing is cached, a query is issued and the cached field is read again
                // afterwards; if it is still empty, null is returned.
                identifier.queryId(0, null)
                // Register once so later OAID changes are picked up
                if (VivoIdentifier.observer == null) {
                    val appContext = VivoIdentifier.context
                    VivoIdentifier.observer = IdObserver(VivoIdentifier.instance, 0)
                    appContext.contentResolver.registerContentObserver(
                        Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID"),
                        true,
                        VivoIdentifier.observer
                    )
                }
                oaid = VivoIdentifier.oaid
            }
        }
        return oaid
    }

    companion object {
        @JvmField
        var isEnabled: Boolean = false
        @JvmField
        var isInitialized: Boolean = false
        @JvmField
        var isLoaded: Boolean = false
        @JvmField
        var isReady: Boolean = false

        @JvmStatic
        fun getOaidHelper(appContext: Context?, cachePath: String?): IdResult? {
            if (appContext == null) return null

            // AppUtils.instance marks that setup has run. Later calls skip setup entirely, ignore
            // their arguments and return the existing instance.
            if (AppUtils.instance == null) {
                // The class lock makes concurrent callers inside the block share one OaidHelper.
                AppUtils.reportClient = synchronized(OaidHelper::class.java) {
                    if (OaidHelper.instance == null) {
                        OaidHelper.instance = OaidHelper(
                            appContext,
                            cachePath
                        )
                    }
                    OaidHelper.instance
                }
                AppUtils.instance = AppUtils()
            }

            return AppUtils.instance
        }

        @JvmStatic
        fun parseValue(resultStr: String): String? {
            // Splits on every "=", drops trailing empty pieces and keeps only the second piece
            // with quotes stripped. For example, key="abc" gives abc, key= gives null and a=b=c
            // gives b.
            val valueArr = resultStr.split("=".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            var value: String? = null
            if (valueArr.size > 1) {
                value = valueArr[1]
                if (value.contains("\"")) {
                    value = value.replace("\"".toRegex(), "")
                }
            }

            return value
        }

        @JvmStatic
        fun logDebug(content: String) {
            if (Tiny.getInstance().isDebug) {
                // Logs at error level under the tag "tiny", and only when that library's debug
                // flag is set.
                Log.e("tiny", content)
            }
        }

        @JvmStatic
        fun getColumnIndexSafe(cursor: Cursor, colName: String): Int {
            // getColumnIndex returns -1 for an unknown name, so a second lookup tries the name in
            // backquotes; that lookup throws IllegalArgumentException if it also misses.
            val colIndex = cursor.getColumnIndex(colName)

            if (colIndex >= 0) {
                return colIndex
            }

            return cursor.getColumnIndexOrThrow("`$colName`")
        }

        @JvmStatic
        fun KClass<*>.toJavaWrapperClass(): Class<*> {
            val javaClass: Class<*> = this.java

            // Classes that are not primitive, including boxed types, come back unchanged.
            if (!javaClass.isPrimitive) {
                return javaClass
            }

            val name = javaClass.name
            val ret: Class<*>
            // Primitive Class names are the Java keywords, so each maps to its boxed type;
            // Int::class gives java.lang.Integer and "void" maps to Void.
            when (name) {
                "int" -> ret = kotlin.Int::class.javaObjectType
                "long" -> ret = kotlin.Long::class.javaObjectType
                "short" -> ret = kotlin.Short::class.javaObjectType
                "boolean" -> ret = kotlin.Boolean::class.javaObjectType
                "char" -> ret = kotlin.Char::class.javaObjectType
                "float" -> ret = kotlin.Float::class.javaObjectType
                "double" -> ret = kotlin.Double::class.javaObjectType
                "byte" -> ret = kotlin.Byte::class.javaObjectType
                "void" -> ret = Void::class.java
                else -> ret = javaClass
            }

            return ret
        }

        // Moves the view left and right by shakeWidth, ending where it started
        @JvmStatic
        fun shakeView(view: View, shakeWidth: Int): ObjectAnimator {
            // The offsets swap sign at fractions 0.1 through 0.9, each 0.16 apart.
            val property: Property<View, Float> = View.TRANSLATION_X
            val animator = ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofKeyframe(
                    property,
                    Keyframe.ofFloat(0f, 0f),
                    Keyframe.ofFloat(0.1f, (-shakeWidth).toFloat()),
                    Keyframe.ofFloat(0.26f, shakeWidth.toFloat()),
                    Keyframe.ofFloat(0.42f, (-shakeWidth).toFloat()),
                    Keyframe.ofFloat(0.58f, shakeWidth.toFloat()),
                    Keyframe.ofFloat(0.74f, (-shakeWidth).toFloat()),
                    Keyframe.ofFloat(0.9f, shakeWidth.toFloat()),
                    Keyframe.ofFloat(1.0f, 0f)
                )
            )
            // Over 500 ms the first move takes 50 ms and each later swing takes 80 ms. The
            // animator is returned without being started.
            animator.duration = 500
            return animator
        }

        @JvmStatic
        fun buildEmptyRangeMessage(from: Any, until: Any): String {
            // The bracket and parenthesis show the range as half-open: from is included and until
            // is excluded.
            return "Random range is empty: [${from}, ${until})."
        }

        // Input is the base64 ciphertext and the base64 IV joined by "%IV1%"
        @JvmStatic
        fun decryptAes(password: String): String {
            // The first piece must be the ciphertext and the second the IV. If the separator is
            // missing, reading arr[1] throws ArrayIndexOutOfBoundsException.
            val arr =
                password.split("%IV1%".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
            val encBytes = CryptoUtil.decodeBase64(arr[0])
            val iv = CryptoUtil.decodeBase64(arr[1])
            val aesKey = CryptoUtil.decodeBase64("BASE64_AES_KEY_PLACEHOLDER")
            val skeySpec = SecretKeySpec(aesKey, "AES")
            // CTR mode uses no padding, so the plaintext has the same byte count as encBytes. The
            // IV must be 16 bytes for AES.
            val cipher = Cipher.getInstance("AES/CTR/NoPadding")
            val ivParameterSpec = IvParameterSpec(iv)
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivParameterSpec)
            val ret = cipher.doFinal(encBytes)

            // Kotlin's String(ByteArray) decodes the bytes as UTF-8.
            return String(ret)
        }

        @JvmStatic
        fun floorLog2(i: Int): Int {
            // numberOfLeadingZeros locates the highest set bit. For example, 1000 has 22 leading
            // zeros and gives 9, 0 gives -1 and any negative input gives 31.
            return 31 - Integer.numberOfLeadingZeros(i)
        }
    }
}
