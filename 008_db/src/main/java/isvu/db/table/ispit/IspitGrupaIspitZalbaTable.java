package isvu.db.table.ispit;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table ispitGrupaIspitZalba: one row per sifVU, sifIspitGrupa and sifOrgJed, with a foreign key
 * to each of its orgJed rows.
 */
public class IspitGrupaIspitZalbaTable extends DbTable {

    public IspitGrupaIspitZalbaTable() {
        setName("ispitGrupaIspitZalba");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifIspitGrupa", false, 5, "####0", false));
        addDbField(new DbField(Types.INTEGER, "sifOrgJed", false, 6, "#####0", false));
        addDbField(new DbField(Types.DATE, "datumRok", true));
        addDbField(new DbField(Types.CHAR, "vrstaIspita", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "komentar", true, 255, 0, false));
        addDbField(new DbField(Types.CHAR, "ukStudIspitPov", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "raspStudIspitPov", true, 40, 0, false));

        addPrimKey("sifVU");
        addPrimKey("sifIspitGrupa");
        addPrimKey("sifOrgJed");

        ForeignKey fk = new ForeignKey("fkIspitGrupaIspitZalbaOrgJed", "ispitGrupaIspitZalba", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifOrgJed", "sifOrgJed"));
        addForKey(fk);
    }
}
