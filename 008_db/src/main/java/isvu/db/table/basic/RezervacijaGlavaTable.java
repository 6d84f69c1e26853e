package isvu.db.table.basic;

/**
 * Table rezervacijaGlava, with the columns and keys of isvu.db.table.raspored.RezervacijaGlavaTable.
 */
public class RezervacijaGlavaTable extends isvu.db.table.raspored.RezervacijaGlavaTable {
}
