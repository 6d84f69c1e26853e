package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table rezervacijaGlava: one row per sifVU, akGodina, sifPred, rbrIzvedba, rbrElUstNast,
 * rbrKompIzvPred, sifDvorana and sifRezervacija.
 */
public class RezervacijaGlavaTable extends DbTable {

    public RezervacijaGlavaTable() {
        setName("rezervacijaGlava");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", false, 1, "0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrKompIzvPred", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifDvorana", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifRezervacija", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "napomena", true, 255, 0, true));
        addDbField(new DbField(Types.CHAR, "oznGrupa", true, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "oznVlasnik", true, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "oznVrNast", true, 3, 1, true));
        addDbField(new DbField(Types.CHAR, "oznVrRezervacija", true, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "samoZaVlasnika", true, 1, 1, false));
        addDbField(new DbField(Types.SMALLINT, "trajanje", true, 4, "###0", false));
        addDbField(new DbField(Types.TIMESTAMP, "vrijemeOd", true, null, 0, 5));

        addPrimKey("sifVU");
        addPrimKey("akGodina");
        addPrimKey("sifPred");
        addPrimKey("rbrIzvedba");
        addPrimKey("rbrElUstNast");
        addPrimKey("rbrKompIzvPred");
        addPrimKey("sifDvorana");
        addPrimKey("sifRezervacija");
    }
}
