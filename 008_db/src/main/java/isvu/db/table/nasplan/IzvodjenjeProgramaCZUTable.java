/*
 * Describes the izvodjenjeProgramaCZU table, which holds a datumOd and a datumDo for each numbered
 * rbrIzvodjenja under an izvodjenjeProgramaCZUGlava header. It is keyed by akGodina,
 * rbrIzvodjenja, sifSmjer and sifVU.
 */
package isvu.db.table.nasplan;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table izvodjenjeProgramaCZU: one row per akGodina, rbrIzvodjenja, sifSmjer and sifVU, with a
 * foreign key to each of its izvodjenjeProgramaCZUGlava rows.
 */
public class IzvodjenjeProgramaCZUTable extends DbTable {

    public IzvodjenjeProgramaCZUTable() {
        setName("izvodjenjeProgramaCZU");

        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzvodjenja", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.DATE, "datumDo", true));
        addDbField(new DbField(Types.DATE, "datumOd", true));

        addPrimKey("akGodina");
        addPrimKey("rbrIzvodjenja");
        addPrimKey("sifSmjer");
        addPrimKey("sifVU");

        // rbrIzvodjenja is the only key column outside this foreign key. So rows 1, 2 and 3 for
        // akGodina 2020, sifSmjer 3 and sifVU 12 all need that one header row.
        ForeignKey fk = new ForeignKey("fkIzvodjenjeProgramaCZUIzvodjenjeProgramaCZUGlava", "izvodjenjeProgramaCZU", "izvodjenjeProgramaCZUGlava", "izvodjenjeProgramaCZUGlava");
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);
    }
}
