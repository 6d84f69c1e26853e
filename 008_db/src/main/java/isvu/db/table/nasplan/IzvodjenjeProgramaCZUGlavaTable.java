/*
 * Describes the izvodjenjeProgramaCZUGlava table, a header row per akGodina, sifSmjer and sifVU.
 * The izvodjenjeProgramaCZU rows point to it.
 */
package isvu.db.table.nasplan;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table izvodjenjeProgramaCZUGlava: one row per akGodina, sifSmjer and sifVU, with a foreign key
 * to each of its smjer rows.
 */
public class IzvodjenjeProgramaCZUGlavaTable extends DbTable {

    public IzvodjenjeProgramaCZUGlavaTable() {
        setName("izvodjenjeProgramaCZUGlava");

        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 3, "##0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));

        addPrimKey("akGodina");
        addPrimKey("sifSmjer");
        addPrimKey("sifVU");

        // Only sifVU and sifSmjer go to smjer, so one smjer row can have a header row for each
        // akGodina. For example, the smjer row for sifVU 12 and sifSmjer 3 can stand behind
        // headers for 2020 and for 2021.
        ForeignKey fk = new ForeignKey("fkIzvodjenjeProgramaCZUGlavaSmjer", "izvodjenjeProgramaCZUGlava", "smjer", "smjer");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);
    }
}
