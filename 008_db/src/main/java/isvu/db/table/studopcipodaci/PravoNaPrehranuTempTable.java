/*
 * Declares pravoNaPrehranuTemp, which has a DATE-bounded row per sifNivoaPrava and sifVU. There is
 * no JMBAG column and no foreign key.
 */
package isvu.db.table.studopcipodaci;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table pravoNaPrehranuTemp: one row per sifNivoaPrava and sifVU.
 */
public class PravoNaPrehranuTempTable extends DbTable {

    public PravoNaPrehranuTempTable() {
        setName("pravoNaPrehranuTemp");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "nazOrgJed", true, 150, 0, false));
        addDbField(new DbField(Types.DATE, "datumUpisa", true));
        addDbField(new DbField(Types.SMALLINT, "sifNivoaPrava", false, 3, "", false));
        addDbField(new DbField(Types.DATE, "datPravaOd", true));
        addDbField(new DbField(Types.DATE, "datPravaDo", true));

        // sifNivoaPrava and sifVU are the only columns given false as the third argument, and they
        // form the key.
        addPrimKey("sifNivoaPrava");
        addPrimKey("sifVU");
    }
}
