package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table nazKvalifikacijaDPS: one row per sifVU, sifStrucniNaziv1, sifStrucniNaziv2 and oznJezik, with a foreign key to each of its orgJed, strucniNaziv1, strucniNaziv2, jezik rows.
 */
public class NazKvalifikacijaDPSTable extends DbTable {

    /**
     * Gives the DbTable base the layout of nazKvalifikacijaDPS. Four columns form the key and
     * three text columns hold a short name and two full names. Each key column has its own foreign
     * key, and two of those keys point at the same strucniNaziv table, once for each of the two
     * code columns.
     */
    public NazKvalifikacijaDPSTable() {
        setName("nazKvalifikacijaDPS");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifStrucniNaziv1", false, 5, "####0", false));
        addDbField(new DbField(Types.INTEGER, "sifStrucniNaziv2", false, 5, "####0", false));
        addDbField(new DbField(Types.CHAR, "oznJezik", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "kratKvalifikacijaDPS", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "nazKvalifikacijaDPSM", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "nazKvalifikacijaDPSZ", true, 150, 0, false));

        addPrimKey("sifVU");
        addPrimKey("sifStrucniNaziv1");
        addPrimKey("sifStrucniNaziv2");
        addPrimKey("oznJezik");

        // The KeyPair names the local column first and the referenced column second. Here sifVU is
        // matched against sifOrgJed in orgJed, so the two names do not have to agree.
        ForeignKey fk = new ForeignKey("fkNazKvalifikacijaDPSOrgJed", "nazKvalifikacijaDPS", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);

        // The fourth argument is strucniNaziv1 instead of the table name. This lets the two joins
        // to strucniNaziv be told apart.
        fk = new ForeignKey("fkNazKvalifikacijaDPSStrucniNaziv1", "nazKvalifikacijaDPS", "strucniNaziv", "strucniNaziv1");
        fk.addKeyPair(new KeyPair("sifStrucniNaziv1", "sifStrucniNaziv"));
        addForKey(fk);

        // The second join to strucniNaziv uses strucniNaziv2 as its fourth argument and maps
        // sifStrucniNaziv2 onto the same sifStrucniNaziv column.
        fk = new ForeignKey("fkNazKvalifikacijaDPSStrucniNaziv2", "nazKvalifikacijaDPS", "strucniNaziv", "strucniNaziv2");
        fk.addKeyPair(new KeyPair("sifStrucniNaziv2", "sifStrucniNaziv"));
        addForKey(fk);

        fk = new ForeignKey("fkNazKvalifikacijaDPSJezik", "nazKvalifikacijaDPS", "jezik", "jezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        addForKey(fk);
    }
}
