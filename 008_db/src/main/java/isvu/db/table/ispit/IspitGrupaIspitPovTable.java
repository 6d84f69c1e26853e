/*
 * Describes ispitGrupaIspitPov, keyed by sifIspitGrupa and sifVU, with a date, a comment, several
 * text columns and two INTEGER counts. The constructor adds nine columns, sets the two-column key
 * and registers one foreign key.
 */
package isvu.db.table.ispit;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table ispitGrupaIspitPov: one row per sifIspitGrupa and sifVU, with a foreign key to each of its
 * orgJed rows.
 */
public class IspitGrupaIspitPovTable extends DbTable {

    public IspitGrupaIspitPovTable() {
        setName("ispitGrupaIspitPov");

        // sifIspitGrupa takes the literal type code 542734, as the single-column keys of
        // zavDokumZahtjev and zavrsetakStudijStudStorno do.
        addDbField(new DbField(542734, "sifIspitGrupa", false, 5, "####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.DATE, "datumRok", true));
        addDbField(new DbField(Types.CHAR, "komentar", true, 255, 0, false));
        addDbField(new DbField(Types.CHAR, "predmeti", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "vrstaIspita", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "objavRaspPismeni", true, 40, 0, false));
        addDbField(new DbField(Types.INTEGER, "raspStudIspitPov", true, 3, "##0", false));
        addDbField(new DbField(Types.INTEGER, "ukStudIspitPov", true, 3, "##0", false));

        addPrimKey("sifIspitGrupa");
        addPrimKey("sifVU");

        ForeignKey fk = new ForeignKey("fkIspitGrupaIspitPovOrgJed", "ispitGrupaIspitPov", "orgJed", "orgJed");
        // sifVU maps to sifOrgJed in orgJed. The names differ, so the pair spells out both.
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);
    }
}
