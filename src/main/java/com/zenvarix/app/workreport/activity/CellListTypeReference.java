/*
 * Captures the generic type List<List<Cell>> so fastjson can parse a nested grid of cells.
 */
package com.zenvarix.app.workreport.activity;

import com.alibaba.fastjson.TypeReference;
import com.zenvarix.app.workreport.view.tableview.model.Cell;

import java.util.List;

final class CellListTypeReference extends TypeReference<List<List<Cell>>> {
    CellListTypeReference() {
    }
}
