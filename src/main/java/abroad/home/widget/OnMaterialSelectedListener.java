/*
 * Callback that is passed a single MaterialBean when a material is selected.
 */
package abroad.home.widget;

import com.brivirel.material.bean.MaterialBean;

public interface OnMaterialSelectedListener {

    void onMaterialSelected(final MaterialBean materialBean);
}
