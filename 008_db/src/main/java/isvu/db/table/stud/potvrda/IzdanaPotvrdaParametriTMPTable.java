/*
 * Describes izdanaPotvrdaParametriTMP: three columns keyed by rbrParametar alone, so each
 * rbrParametar has one opis and one vrijednost, and no foreign keys are declared.
 */
package isvu.db.table.stud.potvrda;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table izdanaPotvrdaParametriTMP: one row per rbrParametar.
 */
public class IzdanaPotvrdaParametriTMPTable extends DbTable {

    public IzdanaPotvrdaParametriTMPTable() {
        setName("izdanaPotvrdaParametriTMP");

        addDbField(new DbField(Types.SMALLINT, "rbrParametar", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "opis", true, 30, 0, true));
        addDbField(new DbField(Types.CHAR, "vrijednost", true, 40, 0, false));

        addPrimKey("rbrParametar");
    }
}
