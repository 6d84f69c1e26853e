/*
 * Declares ispitGrupaUsmeni in one constructor. It registers eleven columns, sets a primary key
 * over sifIspitGrupa and sifVU, and links sifVU to orgJed.
 */
package isvu.db.table.ispit;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table ispitGrupaUsmeni: one row per sifIspitGrupa and sifVU, with a foreign key to each of its
 * orgJed rows.
 */
public class IspitGrupaUsmeniTable extends DbTable {

    public IspitGrupaUsmeniTable() {
        setName("ispitGrupaUsmeni");

        // sifIspitGrupa uses the literal type code 542734. Its width is 5, matching the five
        // characters of "####0".
        addDbField(new DbField(542734, "sifIspitGrupa", false, 5, "####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.DATE, "datumRok", true));
        addDbField(new DbField(Types.CHAR, "komentar", true, 255, 0, false));
        addDbField(new DbField(Types.CHAR, "predmeti", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "vrstaIspita", true, 40, 0, false));
        // ispitPovStud, oslStudPismeni and oslStudUsmeni are CHAR(40) text columns. raspStudUsmeni
        // and ukStudUsmeni below are three-digit INTEGERs.
        addDbField(new DbField(Types.CHAR, "ispitPovStud", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "oslStudPismeni", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "oslStudUsmeni", true, 40, 0, false));
        addDbField(new DbField(Types.INTEGER, "raspStudUsmeni", true, 3, "##0", false));
        addDbField(new DbField(Types.INTEGER, "ukStudUsmeni", true, 3, "##0", false));

        // Key columns are named by string and must match the field names registered above.
        addPrimKey("sifIspitGrupa");
        addPrimKey("sifVU");

        // There is one KeyPair: the local sifVU matched to sifOrgJed in orgJed.
        ForeignKey fk = new ForeignKey("fkIspitGrupaUsmeniOrgJed", "ispitGrupaUsmeni", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);
    }
}
