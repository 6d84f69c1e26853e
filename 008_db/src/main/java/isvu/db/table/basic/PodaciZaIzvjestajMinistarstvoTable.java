/*
 * Defines podaciZaIzvjestajMinistarstvo, keyed by sifSmjer and akGodina, with a nazSmjer text of
 * up to 150 characters. It declares no foreign key, so this definition does not tie sifSmjer to
 * smjer.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table podaciZaIzvjestajMinistarstvo: one row per sifSmjer and akGodina.
 */
public class PodaciZaIzvjestajMinistarstvoTable extends DbTable {

    public PodaciZaIzvjestajMinistarstvoTable() {
        setName("podaciZaIzvjestajMinistarstvo");

        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "nazSmjer", true, 150, 0, false));

        addPrimKey("sifSmjer");
        addPrimKey("akGodina");
    }
}
