/*
 * Describes posPravoPrehGlava, which has five columns and a three-column primary key. Two
 * single-pair foreign keys link sifVU to orgJed's sifOrgJed and sifVrPosPravoPreh to
 * vrPosPravoPreh. PosPravoPreh2Table refers to this table through all three key columns.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table posPravoPrehGlava: one row per sifVU, akGodina, sifVrPosPravoPreh and sifOrgJed, with a
 * foreign key to each of its orgJed, vrPosPravoPreh rows.
 */
public class PosPravoPrehGlavaTable extends DbTable {

    public PosPravoPrehGlavaTable() {
        setName("posPravoPrehGlava");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifVrPosPravoPreh", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifOrgJed", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina2", true, 4, "###0", false));

        // Only sifVU, akGodina and sifVrPosPravoPreh form the key. sifOrgJed is passed false as
        // the third argument but stays outside the key, so two rows cannot share these three
        // values even if their sifOrgJed differs.
        addPrimKey("sifVU");
        addPrimKey("akGodina");
        addPrimKey("sifVrPosPravoPreh");

        ForeignKey fk = new ForeignKey("fkPosPravoPrehGlavaOrgJed", "posPravoPrehGlava", "orgJed", "orgJed");
        // The orgJed reference maps this table's sifVU onto orgJed's sifOrgJed.
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);

        fk = new ForeignKey("fkPosPravoPrehGlavaVrPosPravoPreh", "posPravoPrehGlava", "vrPosPravoPreh", "vrPosPravoPreh");
        fk.addKeyPair(new KeyPair("sifVrPosPravoPreh", "sifVrPosPravoPreh"));
        addForKey(fk);
    }
}
