/*
 * Declares the izvjestajBrStudStranciTmp table in its constructor: eight columns keyed by
 * sifStudij and sifStudProgUpisnik, with no foreign keys.
 */
package isvu.db.table.izvjestaj;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table izvjestajBrStudStranciTmp: one row per sifStudij and sifStudProgUpisnik.
 */
public class IzvjestajBrStudStranciTmpTable extends DbTable {

    public IzvjestajBrStudStranciTmpTable() {
        setName("izvjestajBrStudStranciTmp");

        addDbField(new DbField(Types.INTEGER, "sifStudij", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifStudProgUpisnik", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "nastGodina", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "nazStudij", true, 250, 0, false));
        addDbField(new DbField(Types.CHAR, "nacinIzvedbe", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "nazDrzava", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "clanEU", true, 40, 0, false));
        addDbField(new DbField(Types.INTEGER, "broj", true, 6, "#####0", false));

        // The key leaves out nastGodina and nazDrzava, so each sifStudij and sifStudProgUpisnik
        // pair has one row, with one nazDrzava, one clanEU and one broj.
        addPrimKey("sifStudij");
        addPrimKey("sifStudProgUpisnik");
    }
}
