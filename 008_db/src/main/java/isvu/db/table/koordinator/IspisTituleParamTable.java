/*
 * Declares ispisTituleParam with one row of settings per sifVU. The row holds the key column and
 * nineteen CHAR settings, all passing true as the third argument. One foreign key ties sifVU to
 * orgJed.sifOrgJed. The settings differ only in name, width and fifth argument, so a new one would
 * follow the same line form.
 */
package isvu.db.table.koordinator;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table ispisTituleParam: one row per sifVU, with a foreign key to each of its orgJed rows.
 */
public class IspisTituleParamTable extends DbTable {

    public IspisTituleParamTable() {
        setName("ispisTituleParam");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "inicijali", true, 40, 0, false));
        // jeKratAkStup and jeKratZvanje are one character wide and pass 1 as the fifth argument.
        // jeKratStrucniNaziv and the other settings are 40 wide and pass 0.
        addDbField(new DbField(Types.CHAR, "jeKratAkStup", true, 1, 1, false));
        addDbField(new DbField(Types.CHAR, "jeKratStrucniNaziv", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "jeKratZvanje", true, 1, 1, false));
        addDbField(new DbField(Types.CHAR, "neIspisAkStup", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "neIspisStrucniNaziv", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "neIspisZvanje", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "pocVelikoSlovo", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "pozAkStup", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "pozZvanje", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "pozZvanjeOstalo", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "razmak", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "svrha", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "zarezAkStup", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "zarezImePrez", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "zarezStrucniNaziv", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "zarezZvanje", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "zvanjePoSpolu", true, 40, 0, false));
        // pozStrucniNaziv is declared last, after zvanjePoSpolu, not next to pozAkStup and
        // pozZvanje. Its declaration is otherwise the same as theirs.
        addDbField(new DbField(Types.CHAR, "pozStrucniNaziv", true, 40, 0, false));

        addPrimKey("sifVU");

        // This pair maps this table's sifVU to orgJed.sifOrgJed, so every settings row needs a
        // matching orgJed row.
        ForeignKey fk = new ForeignKey("fkIspisTituleParamOrgJed", "ispisTituleParam", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);
    }
}
