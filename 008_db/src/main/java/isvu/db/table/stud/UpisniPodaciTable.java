/*
 * Describes the upisniPodaci table: a name, eight columns and a single-column primary key on
 * oznNacIzvStudij. No foreign keys are declared, so this description checks rows against no other
 * table.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table upisniPodaci: one row per oznNacIzvStudij.
 */
public class UpisniPodaciTable extends DbTable {

    public UpisniPodaciTable() {
        setName("upisniPodaci");

        addDbField(new DbField(Types.CHAR, "oznNacIzvStudij", false, 10, 0, true));
        // akGodinaOd and akGodinaDo are separate SMALLINT columns, and nothing here requires one
        // to be at most the other.
        addDbField(new DbField(Types.SMALLINT, "akGodinaOd", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodinaDo", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "nastGodina", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "nazElUstNastUk", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "nazElUstNastUpisan", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "ukupnoElUstNast", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "upisanElUstNast", true, 40, 0, false));

        addPrimKey("oznNacIzvStudij");
    }
}
