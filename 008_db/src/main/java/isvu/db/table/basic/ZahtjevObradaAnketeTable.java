/*
 * Declares the zahtjevObradaAnkete table: one row per INTEGER sifZahtjevOA. Each row holds
 * akGodina, two login_name columns, oznElUstNast and rbrElUstNast, sifAnketa, sifOrgJed, a status
 * and two timestamps. Only sifOrgJed is linked to another table.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table zahtjevObradaAnkete: one row per sifZahtjevOA, with a foreign key to its orgJed row.
 */
public class ZahtjevObradaAnketeTable extends DbTable {

    public ZahtjevObradaAnketeTable() {
        setName("zahtjevObradaAnkete");

        addDbField(new DbField(Types.INTEGER, "sifZahtjevOA", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "login_name", true, 32, 0, true));
        addDbField(new DbField(Types.CHAR, "login_namePonistio", true, 32, 0, true));
        addDbField(new DbField(Types.CHAR, "oznElUstNast", true, 1, 1, true));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", true, 1, "0", false));
        // sifAnketa, oznElUstNast and rbrElUstNast carry no foreign key, so nothing in this
        // declaration ties them to other tables.
        addDbField(new DbField(Types.INTEGER, "sifAnketa", true, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifOrgJed", true, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "statusZahtjevOA", true, 1, 1, false));
        addDbField(new DbField(Types.TIMESTAMP, "vrijemePonistenja", true, null, 0, 5));
        addDbField(new DbField(Types.TIMESTAMP, "vrijemePostavljanja", true, null, 0, 5));

        addPrimKey("sifZahtjevOA");

        // The column names match on both sides here. zahtjevObjavaNasProg, by contrast, maps sifVU
        // onto orgJed's sifOrgJed.
        ForeignKey fk = new ForeignKey("fkZahtjevObradaAnketeOrgJed", "zahtjevObradaAnkete", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifOrgJed", "sifOrgJed"));
        addForKey(fk);
    }
}
