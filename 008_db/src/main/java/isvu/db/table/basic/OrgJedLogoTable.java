/*
 * Describes orgJedLogo: five columns, a primary key of sifOrgJed and oznJezik, and foreign keys to
 * orgJed and jezik, all registered in the constructor.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table orgJedLogo: one row per sifOrgJed and oznJezik, with a foreign key to each of its orgJed, jezik rows.
 */
public class OrgJedLogoTable extends DbTable {

    public OrgJedLogoTable() {
        setName("orgJedLogo");

        addDbField(new DbField(Types.INTEGER, "sifOrgJed", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "oznJezik", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "vremenskaOznaka", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "logo", true, 40, 0, false));
        // sifVU is an ordinary column here: it is neither in the primary key nor paired in either
        // foreign key below.
        addDbField(new DbField(Types.INTEGER, "sifVU", true, 6, "#####0", false));

        addPrimKey("sifOrgJed");
        addPrimKey("oznJezik");

        ForeignKey fk = new ForeignKey("fkOrgJedLogoOrgJed", "orgJedLogo", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifOrgJed", "sifOrgJed"));
        addForKey(fk);

        // Reusing fk only reassigns the local variable. The orgJed key object was already passed
        // to addForKey, so it stays registered.
        fk = new ForeignKey("fkOrgJedLogoJezik", "orgJedLogo", "jezik", "jezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        addForKey(fk);
    }
}
