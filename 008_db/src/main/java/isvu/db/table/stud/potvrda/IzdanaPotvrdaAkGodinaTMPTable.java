/*
 * Describes izdanaPotvrdaAkGodinaTMP: two columns that together form the primary key.
 * sifIzdanaPotvrda also links each row to izdanaPotvrdaTMP.
 */
package isvu.db.table.stud.potvrda;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table izdanaPotvrdaAkGodinaTMP: one row per sifIzdanaPotvrda and akGodina, with a foreign key to
 * each of its izdanaPotvrdaTMP rows.
 */
public class IzdanaPotvrdaAkGodinaTMPTable extends DbTable {

    public IzdanaPotvrdaAkGodinaTMPTable() {
        setName("izdanaPotvrdaAkGodinaTMP");

        addDbField(new DbField(542734, "sifIzdanaPotvrda", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));

        // The composite key lets one sifIzdanaPotvrda carry several akGodina values, one row each.
        // Adding the same pair twice is a duplicate key.
        addPrimKey("sifIzdanaPotvrda");
        addPrimKey("akGodina");

        ForeignKey fk = new ForeignKey("fkIzdanaPotvrdaAkGodinaTMPIzdanaPotvrdaTMP", "izdanaPotvrdaAkGodinaTMP", "izdanaPotvrdaTMP", "izdanaPotvrdaTMP");
        fk.addKeyPair(new KeyPair("sifIzdanaPotvrda", "sifIzdanaPotvrda"));
        addForKey(fk);
    }
}
