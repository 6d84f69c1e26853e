package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Columns of studStudijVU that its wrappers and their callers use, keyed by JMBAG, sifVU and
 * paralelniStudij.
 */
public class StudStudijVUTable extends DbTable {

    public StudStudijVUTable() {
        setName("studStudijVU");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "paralelniStudij", false, 40, 0, false));
        addDbField(new DbField(Types.DATE, "datPravaDo", true));
        addDbField(new DbField(Types.CHAR, "oznGlavniStudij", true, 10, 0, true));
        addDbField(new DbField(Types.SMALLINT, "razlogPrestanakPrava", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznTipIndeks", true, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "serijskiBrojIndeksa", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "ispravaTemeljZaUpis", true, 40, 0, false));
        addDbField(new DbField(Types.SMALLINT, "sifPosStat", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "koristiPosStat", true, 1, 1, false));
        addDbField(new DbField(Types.SMALLINT, "akGodUpisStudNaVrStudij", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "mbrStudStudijVU", true, 40, 0, false));
        addDbField(new DbField(Types.SMALLINT, "akGodinaRazred", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrRokRazred", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjerRazred", true, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "rbrPrijavaRazred", true, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifRazStudij", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrStudijPPU", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrPrelaz", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "generacijaIspitPov", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "godinaPravilnik", true, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifStudStudijVUZaISeVO", true, 6, "#####0", false));

        addPrimKey("JMBAG");
        addPrimKey("sifVU");
        addPrimKey("paralelniStudij");
    }
}
