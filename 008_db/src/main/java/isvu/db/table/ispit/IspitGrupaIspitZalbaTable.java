/*
 * Describes ispitGrupaIspitZalba to the DbTable framework, all within the constructor. It names
 * the table, registers seven columns in order, sets a two-column primary key and adds one foreign
 * key. Once built, the instance carries the whole description of the table.
 */
package isvu.db.table.ispit;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table ispitGrupaIspitZalba: the exam groups for a committee exam after an appeal, one row per
 * sifIspitGrupa (a serial, given on insert) and sifVU, with a foreign key to its orgJed row.
 */
public class IspitGrupaIspitZalbaTable extends DbTable {

    public IspitGrupaIspitZalbaTable() {
        setName("ispitGrupaIspitZalba");

        // The type is the literal code 542734, not a java.sql.Types constant. The width 5 matches
        // the five characters of the mask "####0".
        addDbField(new DbField(542734, "sifIspitGrupa", false, 5, "####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.DATE, "datumRok", true));
        addDbField(new DbField(Types.CHAR, "komentar", true, 255, 0, false));
        addDbField(new DbField(Types.CHAR, "vrstaIspita", true, 40, 0, false));
        addDbField(new DbField(Types.INTEGER, "raspStudIspitPov", true, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "ukStudIspitPov", true, 6, "#####0", false));

        // The key columns are given as name strings. If a field above is renamed, the same name
        // must change here.
        addPrimKey("sifIspitGrupa");
        addPrimKey("sifVU");

        // The local sifVU is paired with sifOrgJed in orgJed. Each sifVU stored here is therefore
        // expected to exist as a sifOrgJed value there.
        ForeignKey fk = new ForeignKey("fkIspitGrupaIspitZalbaOrgJed", "ispitGrupaIspitZalba", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);
    }
}
