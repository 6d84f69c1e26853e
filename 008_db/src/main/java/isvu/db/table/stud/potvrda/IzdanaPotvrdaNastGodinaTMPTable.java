/*
 * Describes izdanaPotvrdaNastGodinaTMP: two columns that together form the primary key.
 * sifIzdanaPotvrda also links each row to izdanaPotvrdaTMP.
 */
package isvu.db.table.stud.potvrda;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table izdanaPotvrdaNastGodinaTMP: one row per sifIzdanaPotvrda and nastGodina, with a foreign
 * key to each of its izdanaPotvrdaTMP rows.
 */
public class IzdanaPotvrdaNastGodinaTMPTable extends DbTable {

    public IzdanaPotvrdaNastGodinaTMPTable() {
        setName("izdanaPotvrdaNastGodinaTMP");

        addDbField(new DbField(542734, "sifIzdanaPotvrda", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "nastGodina", false, 4, "###0", false));

        // The composite key lets one sifIzdanaPotvrda carry several nastGodina values, one row
        // each. Adding the same pair twice is a duplicate key.
        addPrimKey("sifIzdanaPotvrda");
        addPrimKey("nastGodina");

        ForeignKey fk = new ForeignKey("fkIzdanaPotvrdaNastGodinaTMPIzdanaPotvrdaTMP", "izdanaPotvrdaNastGodinaTMP", "izdanaPotvrdaTMP", "izdanaPotvrdaTMP");
        fk.addKeyPair(new KeyPair("sifIzdanaPotvrda", "sifIzdanaPotvrda"));
        addForKey(fk);
    }
}
