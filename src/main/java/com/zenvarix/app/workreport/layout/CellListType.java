/*
 * Type token that lets fastjson parse JSON into a List<List<Cell>> grid.
 */
package com.zenvarix.app.workreport.layout;

import com.alibaba.fastjson.TypeReference;
import com.zenvarix.app.workreport.view.tableview.model.Cell;

import java.util.List;

final class CellListType extends TypeReference<List<List<Cell>>> {
}
