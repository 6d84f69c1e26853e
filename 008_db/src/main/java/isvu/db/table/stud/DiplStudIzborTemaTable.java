/*
 * Registers the diplStudIzborTema table with the DbTable base: six key columns, five data columns
 * and two foreign keys. One key joins the head row through four key columns. The other joins
 * diplTemaAll through sifVU plus the two data columns oznOsoba and rbrTema, so the chosen topic is
 * stored as that triple.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table diplStudIzborTema: one row per JMBAG, sifVU, paralelniStudij, sifSmjer, akGodina and
 * rbrIzbor, with a foreign key to each of its diplTemaAll and diplStudIzborGlava rows.
 */
public class DiplStudIzborTemaTable extends DbTable {

    public DiplStudIzborTemaTable() {
        setName("diplStudIzborTema");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "paralelniStudij", false, 40, 0, false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        // Here rbrIzbor is sized 4 with the pattern ###0, whereas diplStudIzborMentor and
        // diplStudIzborPred size it 1 with the pattern 0.
        addDbField(new DbField(Types.SMALLINT, "rbrIzbor", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznOsoba", true, 5, 1, true));
        addDbField(new DbField(Types.CHAR, "temaVazi", true, 40, 0, false));
        addDbField(new DbField(Types.DATE, "datDodjelaTema", true));
        addDbField(new DbField(Types.CHAR, "napomena", true, 255, 0, true));
        addDbField(new DbField(Types.SMALLINT, "rbrTema", true, 2, "#0", false));

        addPrimKey("JMBAG");
        addPrimKey("sifVU");
        addPrimKey("paralelniStudij");
        addPrimKey("sifSmjer");
        addPrimKey("akGodina");
        addPrimKey("rbrIzbor");

        // This key mixes one primary-key column, sifVU, with the non-key columns oznOsoba and
        // rbrTema. The three pairs line up with the three primary-key columns declared in
        // DiplTemaAllTable, and sifVU keeps its own name on both sides.
        ForeignKey fk = new ForeignKey("fkDiplStudIzborTemaDiplTemaAll", "diplStudIzborTema", "diplTemaAll", "diplTemaAll");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("oznOsoba", "oznOsoba"));
        fk.addKeyPair(new KeyPair("rbrTema", "rbrTema"));
        addForKey(fk);

        fk = new ForeignKey("fkDiplStudIzborTemaDiplStudIzborGlava", "diplStudIzborTema", "diplStudIzborGlava", "diplStudIzborGlava");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("paralelniStudij", "paralelniStudij"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);
    }
}
