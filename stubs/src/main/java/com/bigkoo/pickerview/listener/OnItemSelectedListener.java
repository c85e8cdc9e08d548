// Stand-in for PickerView 2's OnItemSelectedListener: told the index a WheelView settled on.
package com.bigkoo.pickerview.listener;

public interface OnItemSelectedListener extends com.contrarywind.listener.OnItemSelectedListener {
}
