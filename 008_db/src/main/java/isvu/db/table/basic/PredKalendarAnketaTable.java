package isvu.db.table.basic;

/**
 * Table predKalendarAnketa, with the columns and keys that the survey screens' table gives it.
 */
public class PredKalendarAnketaTable extends isvu.db.table.anketa.PredKalendarAnketaTable {
}
