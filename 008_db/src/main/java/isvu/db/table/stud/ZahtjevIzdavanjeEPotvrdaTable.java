package isvu.db.table.stud;

/**
 * Table zahtjevIzdavanjeEPotvrda, as {@link isvu.db.table.basic.ZahtjevIzdavanjeEPotvrdaTable} describes it, under the package of the wrappers here.
 */
public class ZahtjevIzdavanjeEPotvrdaTable extends isvu.db.table.basic.ZahtjevIzdavanjeEPotvrdaTable {
}
