package isvu.db.table.basic;

/**
 * Table studStipendGlava, with the columns and keys of isvu.db.table.stud.StudStipendGlavaTable.
 */
public class StudStipendGlavaTable extends isvu.db.table.stud.StudStipendGlavaTable {
}
