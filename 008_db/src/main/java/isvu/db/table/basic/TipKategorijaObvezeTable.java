/*
 * Describes tipKategorijaObveze: a code key and a 150-character name.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table tipKategorijaObveze: one row per sifTipKategorijaObveze.
 */
public class TipKategorijaObvezeTable extends DbTable {

    public TipKategorijaObvezeTable() {
        setName("tipKategorijaObveze");

        // Despite the sif prefix, this key is a three-character CHAR, not a number like the other
        // sif codes here.
        addDbField(new DbField(Types.CHAR, "sifTipKategorijaObveze", false, 3, 1, true));
        addDbField(new DbField(Types.CHAR, "nazTipKategorijaObveze", true, 150, 0, false));

        addPrimKey("sifTipKategorijaObveze");
    }
}
