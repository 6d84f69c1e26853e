/*
 * Describes orgJedPadezTemp: four columns keyed by oznPadez, sifOrgJed and oznJezik. One foreign
 * key is two-column, to padezJezik, and one is single-column, to orgJed.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table orgJedPadezTemp: one row per oznPadez, sifOrgJed and oznJezik, with a foreign key to each
 * of its padezJezik and orgJed rows.
 */
public class OrgJedPadezTempTable extends DbTable {

    public OrgJedPadezTempTable() {
        setName("orgJedPadezTemp");

        addDbField(new DbField(Types.INTEGER, "sifOrgJed", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "oznJezik", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "oznPadez", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "nazOrgJed", true, 150, 0, false));

        // The key starts with oznPadez although the columns were added with sifOrgJed first, so
        // the key order comes from these calls and not from the field order.
        addPrimKey("oznPadez");
        addPrimKey("sifOrgJed");
        addPrimKey("oznJezik");

        // padezJezik is keyed by oznJezik and oznPadez together, so both are paired here, listed
        // in that table's own key order.
        ForeignKey fk = new ForeignKey("fkOrgJedPadezTempPadezJezik", "orgJedPadezTemp", "padezJezik", "padezJezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        fk.addKeyPair(new KeyPair("oznPadez", "oznPadez"));
        addForKey(fk);

        fk = new ForeignKey("fkOrgJedPadezTempOrgJed", "orgJedPadezTemp", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifOrgJed", "sifOrgJed"));
        addForKey(fk);
    }
}
