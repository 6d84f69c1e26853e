package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Columns of tipKategorijaObveze that its wrappers and their callers use, keyed by
 * sifTipKategorijaObveze.
 */
public class TipKategorijaObvezeTable extends DbTable {

    public TipKategorijaObvezeTable() {
        setName("tipKategorijaObveze");

        addDbField(new DbField(Types.INTEGER, "sifTipKategorijaObveze", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "nazTipKategorijaObveze", true, 150, 0, false));

        addPrimKey("sifTipKategorijaObveze");
    }
}
