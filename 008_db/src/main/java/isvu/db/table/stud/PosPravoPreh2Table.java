/*
 * Describes posPravoPreh2, keyed by JMBAG, sifVU, sifVrPosPravoPreh and akGodina, with the dates
 * datumOd and datumDo as its only other columns. Two foreign keys split the key between them:
 * JMBAG and sifVU point at studVU, while sifVU, akGodina and sifVrPosPravoPreh point at
 * posPravoPrehGlava.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table posPravoPreh2: one row per JMBAG, sifVU, sifVrPosPravoPreh and akGodina, with a foreign
 * key to each of its studVU, posPravoPrehGlava rows.
 */
public class PosPravoPreh2Table extends DbTable {

    public PosPravoPreh2Table() {
        setName("posPravoPreh2");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVrPosPravoPreh", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        // DATE columns take only the type, the name and the third flag, with no width or pattern.
        addDbField(new DbField(Types.DATE, "datumOd", true));
        addDbField(new DbField(Types.DATE, "datumDo", true));

        addPrimKey("JMBAG");
        addPrimKey("sifVU");
        addPrimKey("sifVrPosPravoPreh");
        addPrimKey("akGodina");

        ForeignKey fk = new ForeignKey("fkPosPravoPreh2StudVU", "posPravoPreh2", "studVU", "studVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);

        // The three pairs cover exactly the primary key that PosPravoPrehGlavaTable declares, in
        // the same order: sifVU, akGodina, sifVrPosPravoPreh.
        fk = new ForeignKey("fkPosPravoPreh2PosPravoPrehGlava", "posPravoPreh2", "posPravoPrehGlava", "posPravoPrehGlava");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("sifVrPosPravoPreh", "sifVrPosPravoPreh"));
        addForKey(fk);
    }
}
