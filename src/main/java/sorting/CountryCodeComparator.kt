/*
 * Sorts CountryBean items by a PinyinUtil.convert key built from code. A code starting with a
 * digit is prefixed by "{" so it sorts after keys that start with ASCII letters, and an empty or
 * null code yields "" and sorts first.
 */
package sorting

import android.text.TextUtils
import com.zenvarix.customer.bean.CountryBean
import java.util.Comparator
import java.util.regex.Pattern
import app.pinyin.PinyinUtil

class CountryCodeComparator : Comparator<CountryBean> {

    private fun getSortKey(bean: CountryBean): String {
        if (TextUtils.isEmpty(bean.code)) {
            return ""
        }
        // Only a leading ASCII digit 0-9 matches, because the pattern has to cover the entire
        // single-character string.
        return if (Pattern.matches("^[0-9]", "${bean.code[0]}")) {
            //把数字放到最后， ’{‘ 的ascii码是123， 这里把它放到最后即可
            StringBuilder("{").append(
                PinyinUtil.convert(
                    bean.code!!
                )
            ).toString()
        } else PinyinUtil.convert(bean.code!!)
    }
    /**
     * Null arguments throw NullPointerException. Keys are trimmed and then compared by
     * String.compareTo, so "{86" follows "china".
     */
    override fun compare(lhs: CountryBean?, rhs: CountryBean?): Int {
        val lKey = getSortKey(lhs!!)
        val rKey = getSortKey(rhs!!)
        return (lKey ?: "").trim()
            .compareTo((rKey ?: "").trim())
    }

}
