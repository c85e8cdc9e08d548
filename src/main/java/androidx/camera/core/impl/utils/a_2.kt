/*
 * Gathers unrelated static helpers on one companion object. These build request parameter maps
 * keyed by an "action" entry, format status, memo and result text, do camera rotation and image
 * size arithmetic, set view translation (through AnimationCompat when its compat flag is on), run
 * a cancellable delay, encode URLs, show a toast, and store or read permission flags as booleans
 * in SpUtil. The class instance implements three interfaces with empty bodies, and a() always
 * returns false. None of the helpers keeps state between calls, and no code here reads the two
 * mutable companion fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalCoroutinesApi::class)

package androidx.camera.core.impl.utils

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.FormTextHelper
import androidx.camera.core.Logger
import animation.AnimationCompat
import com.alipay.sdk.m.j.c_2
import com.zalterel.dblib.sp.SpUtil
import com.zenvarix.baselib.support.ReqHashMap
import com.twitter.sdk.android.core.internal.scribe.l_2
import app.common.TextJoiner
import events.EventListener
import id.SizeRange
import image.ImageInfo
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.DefaultDelay
import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.suspendCancellableCoroutine
import ui.R
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

class a_2 : EventListener, l_2, app.flutter.bridge.AbroadUserHostApi {

    /**
     * Always reports false, and b, c and d do nothing, so the interfaces are satisfied without any
     * behavior.
     */
    override fun a(): Boolean {
        return false
    }

    override fun b() {}

    override fun c() {}

    override fun d(value: Any?) {}

    companion object {
        @JvmField
        var isPermitted: Boolean = false
        @JvmField
        var lastToken: String? = null

        @JvmStatic
        val canceledResult: String
            get() {
                // Looks up the canceled entry through c_2 and renders its two values with an empty
                // result part.
                val result = c_2.b(c_2.CANCELED.b())

                return formatResultMessage(result.b(), result.a(), "")
            }

        @JvmStatic
        fun formatResultMessage(status: Int, msg: String, result: String): String {
            // Appends "resultStatus={status};memo={msg};result={" to a builder, then hands that
            // builder, the result text and the closing brace to TextJoiner.finish to complete the
            // string.
            return TextJoiner.finish(
                StringBuilder("resultStatus={").append(status).append("};memo={").append(msg)
                    .append("};result={"), result, "}"
            )
        }

        @JvmStatic
        fun Throwable.addSuppressedIfDifferent(exception: Throwable) {
            // The identity check is needed because Throwable.addSuppressed throws
            // IllegalArgumentException when given the same instance it is called on.
            if (this !== exception) {
                this.addSuppressed(exception)
            }
        }

        @JvmStatic
        val doubleRequestResult: String
            get() {
                // Same shape as canceledResult, but for the double-request entry.
                val result = c_2.b(c_2.DOUBLE_REQUEST.b())

                return formatResultMessage(result.b(), result.a(), "")
            }

        @JvmStatic
        fun buildCheckUcMobileParams(mobile: String, type: String): MutableMap<String, String> {
            // Every builder here starts from a ReqHashMap, sets "action" first and stores each
            // value as a string.
            val params: MutableMap<String, String> = ReqHashMap()
            params["action"] = "checkUcMobile"
            params["mobile"] = mobile
            params["type"] = type

            return params
        }

        @JvmStatic
        fun buildCheckUcSmsParams(mobile: String, code: String): MutableMap<String, String> {
            val params: MutableMap<String, String> = ReqHashMap()
            params["action"] = "checkUcSmsCode"
            params["mobile"] = mobile
            params["code"] = code

            return params
        }

        @JvmStatic
        fun buildCourseCommentParams(
            rate: Int,
            content: String,
            courseId: String,
            videoId: Int
        ): MutableMap<String, String> {
            val params: MutableMap<String, String> = ReqHashMap()
            params["action"] = "courseComment"
            // Numbers are turned into strings by concatenating them with an empty string;
            // course_id, score and to_id come from courseId, rate and videoId.
            params["course_id"] = "" + courseId
            params["score"] = "" + rate
            params["to_id"] = "" + videoId
            params["content"] = content

            return params
        }

        @JvmStatic
        fun buildCourseListParams(
            courseType: String,
            type: String,
            page: Int,
            pageSize: Int
        ): MutableMap<String, String> {
            val params: MutableMap<String, String> = ReqHashMap()
            params["action"] = "getCourseList"
            params["course_type"] = courseType
            params["type"] = type
            params["page"] = "" + page
            params["page_size"] = "" + pageSize

            return params
        }

        @JvmStatic
        suspend fun delay(timeMillis: Long) {
            // A zero or negative wait returns at once without suspending.
            if (timeMillis <= 0L) return

            return suspendCancellableCoroutine<Unit> { cont ->
                // Long.MAX_VALUE means wait until cancelled
                if (timeMillis < Long.MAX_VALUE) {
                    // Resumption is scheduled by the context's Delay, or by the default
                    // DefaultDelay when the interceptor is not a Delay.
                    cont.context.getDelayOrDefault()
                        .scheduleResumeAfterDelay(timeMillis, cont)
                }
            }
        }

        @JvmStatic
        fun encodeUrl(url: String): String {
            var ret = ""

            try {
                // URLEncoder turns spaces into "+", so those become %20. The next step restores
                // ":" and "/". For example, "a b/c:d" becomes "a%20b%2Fc%3Ad" and then
                // "a%20b/c:d". A literal "+" in the input is already %2B and stays that way.
                ret = URLEncoder.encode(url, "UTF-8").replace("\\+".toRegex(), "%20")
                ret = ret.replace("%3A", ":").replace("%2F", "/")
            } catch (e: UnsupportedEncodingException) {
                // On this exception the method returns the empty string it started with.
                e.printStackTrace()
            }

            return ret
        }

        @JvmStatic
        fun scaleSize(size: Int): Int {
            // Multiplies by about 4/3 and truncates toward zero: 1536 gives 2048 and 100 gives
            // 133.
            return (size * 1.3333334f).toInt()
        }

        @JvmStatic
        fun CoroutineContext.getDelayOrDefault(): Delay {
            // A missing interceptor gives null, which fails the cast just like a non-Delay
            // interceptor, so both cases fall back to DefaultDelay.
            return this[ContinuationInterceptor].let {
                it as? Delay ?: DefaultDelay
            }
        }

        @JvmStatic
        fun getRelativeImageRotation(
            destRotationDegrees: Int,
            sourceRotationDegrees: Int,
            isOppositeFacing: Boolean
        ): Int {
            // Adding 360 before the modulo keeps the result in 0..359 for inputs in that range.
            // With source 90 and dest 270, opposite facing gives (90-270+360)%360 = 180, and same
            // facing gives (90+270)%360 = 0.
            val result =
                if (isOppositeFacing) (sourceRotationDegrees - destRotationDegrees + 360) % 360
                else (sourceRotationDegrees + destRotationDegrees) % 360

            // The message is only formatted when debug logging is enabled for this tag.
            if (Logger.isDebugEnabled("CameraOrientationUtil")) {
                Logger.d(
                    "CameraOrientationUtil", String.format(
                        "getRelativeImageRotation: destRotationDegrees=%s, sourceRotationDegrees=%s, isOppositeFacing=%s, result=%s",
                        destRotationDegrees,
                        sourceRotationDegrees,
                        isOppositeFacing,
                        result
                    ), null
                )
            }

            return result
        }

        @JvmStatic
        fun View.getTranslationYCompat(): Float {
            return if (AnimationCompat.isCompat) AnimationCompat.wrap(this).translationY else this.translationY
        }

        @JvmStatic
        fun isSizeLargeEnough(imageWidth: Int, imageHeight: Int, range: SizeRange?): Boolean {
            // Without a range, both scaled sides must reach 2048. A 1536x1536 image passes because
            // each side scales to 2048, while a side of 1535 scales to 2046 and fails.
            if (range == null) {
                return scaleSize(imageWidth).toFloat() >= 2048.0f && scaleSize(imageHeight) >= 2048
            }

            // With a range, each scaled side is compared against that range's minimum for the same
            // axis.
            return scaleSize(imageWidth) >= range.minWidth && scaleSize(imageHeight) >= range.minHeight
        }

        @JvmStatic
        fun isImageSizeLargeEnough(image: ImageInfo?, range: SizeRange?): Boolean {
            // A null image never counts as large enough.
            if (image == null) return false

            // At 90 or 270 degrees, width and height are swapped before the check, so a 1000x3000
            // buffer rotated by 90 is tested as 3000 wide and 1000 high.
            return when (image.getRotationDegrees()) {
                90, 270 -> isSizeLargeEnough(image.height, image.width, range)
                else -> isSizeLargeEnough(image.width, image.height, range)
            }
        }

        @JvmStatic
        fun showSuccessToast(context: Context?, content: String, length: Int): Toast? {
            val toast = Toast(context)
            // Passing null as the inflate root means the layout's own root view becomes the toast
            // view.
            val view =
                LayoutInflater.from(context).inflate(R.layout.success_toast_layout, null)
            // The !! throws if the inflated layout has no tv_body TextView.
            val body = view.findViewById<TextView>(R.id.tv_body)!!
            body.text = content
            toast.view = view
            toast.duration = length
            toast.setGravity(Gravity.CENTER, 0, 0)
            // The toast is shown before it is returned, so callers can keep the reference to
            // cancel it.
            toast.show()

            return toast
        }

        @JvmStatic
        fun savePermission(str: String, name: String) {
            // Only ever stores true; no helper here clears or resets a flag.
            val key = TextJoiner.concat("share_permission", str, "_", name)
            SpUtil.putBoolean(key, true)
        }

        @JvmStatic
        fun View.setTranslationXCompat(translationX: Float) {
            if (AnimationCompat.isCompat) {
                // Routes through the AnimationCompat wrapper when its compat flag is on, otherwise
                // sets the property directly.
                AnimationCompat.wrap(this).setTranslationX(translationX)
            } else {
                this.translationX = translationX
            }
        }

        @JvmStatic
        fun setTranslationYCompat(view: View, translationY: Float) {
            // Unlike the X setter, this one takes the view as a parameter instead of as an
            // extension receiver.
            if (AnimationCompat.isCompat) {
                AnimationCompat.wrap(view).setTranslationY(translationY)
            } else {
                view.translationY = translationY
            }
        }

        @JvmStatic
        fun surfaceRotationToDegrees(rotation: Int): Int {
            // Any value other than Surface.ROTATION_0 to ROTATION_270 throws
            // IllegalArgumentException.
            return when (rotation) {
                Surface.ROTATION_0 -> 0
                Surface.ROTATION_90 -> 90
                Surface.ROTATION_180 -> 180
                Surface.ROTATION_270 -> 270
                else -> throw IllegalArgumentException(
                    FormTextHelper.concat("Unsupported surface rotation: ", rotation)
                )
            }
        }

        @JvmStatic
        fun getPermission(name: String, key: String): Boolean {
            // The local name shadows the parameter. The key is "share_permission" + name + "_" +
            // key, and a missing entry reads as false.
            val name = "share_permission" + name + "_" + key
            return SpUtil.getBoolean(name, false)
        }
    }
}
