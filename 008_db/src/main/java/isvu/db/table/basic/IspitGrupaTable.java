/*
 * Registers the ispitGrupa table: six columns keyed on sifIspitGrupa, with no foreign keys, so
 * sifVU and datumRok here are plain columns not linked to orgJed or rok.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table ispitGrupa: one row per sifIspitGrupa.
 */
public class IspitGrupaTable extends DbTable {

    public IspitGrupaTable() {
        setName("ispitGrupa");

        // As in infoZaUplatu, the key uses the literal type code 542734 instead of a
        // java.sql.Types constant.
        addDbField(new DbField(542734, "sifIspitGrupa", false, 5, "####0", false));
        addDbField(new DbField(Types.CHAR, "vrstaIspita", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "objavRaspPismeni", true, 40, 0, false));
        addDbField(new DbField(Types.DATE, "datumRok", true));
        addDbField(new DbField(Types.CHAR, "komentar", true, 255, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifVU", true, 6, "#####0", false));

        addPrimKey("sifIspitGrupa");
    }
}
