package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table studStipendGlava: one row per sifVU, akGodina, sifStipenditor, sifUstanova and
 * sifVrStipendija.
 */
public class StudStipendGlavaTable extends DbTable {

    public StudStipendGlavaTable() {
        setName("studStipendGlava");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifStipenditor", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifUstanova", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVrStipendija", false, 6, "#####0", false));

        addPrimKey("sifVU");
        addPrimKey("akGodina");
        addPrimKey("sifStipenditor");
        addPrimKey("sifUstanova");
        addPrimKey("sifVrStipendija");
    }
}
