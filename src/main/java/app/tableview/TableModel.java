package app.tableview;

/**
 * Has no members. It only gives a type to the adapter, which implements it.
 */
public interface TableModel<CH, RH, C> {

}
