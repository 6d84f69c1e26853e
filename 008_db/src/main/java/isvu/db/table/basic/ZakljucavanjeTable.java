/*
 * Declares the zakljucavanje table: one oznZakljucan value per akGodina, sifOrgJed and
 * sifVrZakljucavanje. Two of the three key columns are also foreign keys, sifOrgJed to orgJed and
 * sifVrZakljucavanje to vrZakljucavanje, while akGodina stands alone.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table zakljucavanje: one row per akGodina, sifOrgJed and sifVrZakljucavanje, with a foreign key
 * to each of its orgJed and vrZakljucavanje rows.
 */
public class ZakljucavanjeTable extends DbTable {

    public ZakljucavanjeTable() {
        setName("zakljucavanje");

        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifOrgJed", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVrZakljucavanje", false, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "oznZakljucan", true, 1, 1, false));

        addPrimKey("akGodina");
        addPrimKey("sifOrgJed");
        addPrimKey("sifVrZakljucavanje");

        ForeignKey fk = new ForeignKey("fkZakljucavanjeOrgJed", "zakljucavanje", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifOrgJed", "sifOrgJed"));
        addForKey(fk);

        // Rows here refer to vrZakljucavanje rows by sifVrZakljucavanje, so a new code belongs in
        // vrZakljucavanje before it is used here.
        fk = new ForeignKey("fkZakljucavanjeVrZakljucavanje", "zakljucavanje", "vrZakljucavanje", "vrZakljucavanje");
        fk.addKeyPair(new KeyPair("sifVrZakljucavanje", "sifVrZakljucavanje"));
        addForKey(fk);
    }
}
