/*
 * Orders AreaBean items by a key that PinyinUtil.convert builds from the name. Names beginning
 * with a digit get a "{" prefix so they sort after keys starting with an ASCII letter, and an
 * empty or null name gives "", which sorts first.
 */
package sorting

import android.text.TextUtils
import com.zenvarix.dorlerex.bean.AreaBean
import java.util.Comparator
import java.util.regex.Pattern
import app.pinyin.PinyinUtil

class AreaNameComparator : Comparator<AreaBean> {

    private fun getSortKey(bean: AreaBean): String {
        if (TextUtils.isEmpty(bean.name)) {
            return ""
        }
        // Pattern.matches must match the whole one-character string, so only a leading ASCII digit
        // adds the prefix.
        return if (Pattern.matches("^[0-9]", "${bean.name[0]}")) {
            //把数字放到最后， ’{‘ 的ascii码是123， 这里把它放到最后即可
            StringBuilder("{").append(
                PinyinUtil.convert(
                    bean.name!!
                )
            ).toString()
        } else PinyinUtil.convert(bean.name!!)
    }

    /**
     * A null bean throws NullPointerException. Both keys are trimmed and then compared
     * case-sensitively, so "{12" follows "zhou".
     */
    override fun compare(lhs: AreaBean?, rhs: AreaBean?): Int {
        val lKey = getSortKey(lhs!!)
        val rKey = getSortKey(rhs!!)
        return (lKey ?: "").trim()
            .compareTo((rKey ?: "").trim())
    }
}
