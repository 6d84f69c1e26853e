package isvu.db.table.basic;

/**
 * Table rezervacijaStavke, with the columns and keys of isvu.db.table.raspored.RezervacijaStavkeTable.
 */
public class RezervacijaStavkeTable extends isvu.db.table.raspored.RezervacijaStavkeTable {
}
