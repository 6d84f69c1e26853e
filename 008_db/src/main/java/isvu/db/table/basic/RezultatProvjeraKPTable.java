package isvu.db.table.basic;

/**
 * Table rezultatProvjeraKP, with the columns and keys of isvu.db.table.kontpracenje.RezultatProvjeraKPTable.
 */
public class RezultatProvjeraKPTable extends isvu.db.table.kontpracenje.RezultatProvjeraKPTable {
}
