/*
 * Sorts EmployeeBean items by a key that PinyinUtil.convert produces from username. A username
 * beginning with a digit gets a "{" prefix that moves it after keys starting with ASCII letters,
 * and an empty or null username yields "", which comes first.
 */
package sorting

import android.text.TextUtils
import com.sydetro.customer.model.EmployeeBean
import java.util.Comparator
import java.util.regex.Pattern
import app.pinyin.PinyinUtil

class EmployeeUsernameComparator : Comparator<EmployeeBean> {

    private fun getSortKey(bean: EmployeeBean): String {
        if (TextUtils.isEmpty(bean.username)) {
            return ""
        }
        // The match covers the whole one-character string, so a leading space or a non-ASCII digit
        // gets no prefix.
        return if (Pattern.matches("^[0-9]", "${bean.username[0]}")) {
            //把数字放到最后， ’{‘ 的ascii码是123， 这里把它放到最后即可
            StringBuilder("{").append(
                PinyinUtil.convert(
                    bean.username!!
                )
            ).toString()
        } else PinyinUtil.convert(bean.username!!)
    }

    /**
     * A null employee throws NullPointerException. Trimmed keys are compared case-sensitively, so
     * "{007" sorts after "wang".
     */
    override fun compare(lhs: EmployeeBean?, rhs: EmployeeBean?): Int {
        val lKey = getSortKey(lhs!!)
        val rKey = getSortKey(rhs!!)
        return (lKey ?: "").trim()
            .compareTo((rKey ?: "").trim())
    }

}
