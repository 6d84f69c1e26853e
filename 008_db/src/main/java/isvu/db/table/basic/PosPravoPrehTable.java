/*
 * Defines posPravoPreh, keyed by sifVU, JMBAG, akGodina and sifVrPosPravoPreh, with datumOd and
 * datumDo dates. A given sifVU and JMBAG pair can therefore have several rows per akGodina, one
 * per sifVrPosPravoPreh.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table posPravoPreh: one row per sifVU, JMBAG, akGodina and sifVrPosPravoPreh, with a foreign key to each of its studVU, vrPosPravoPreh rows.
 */
public class PosPravoPrehTable extends DbTable {

    public PosPravoPrehTable() {
        setName("posPravoPreh");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifVrPosPravoPreh", false, 4, "###0", false));
        addDbField(new DbField(Types.DATE, "datumOd", true));
        addDbField(new DbField(Types.DATE, "datumDo", true));

        addPrimKey("sifVU");
        addPrimKey("JMBAG");
        addPrimKey("akGodina");
        addPrimKey("sifVrPosPravoPreh");

        // studVU is matched on JMBAG and sifVU only, so akGodina and sifVrPosPravoPreh can vary
        // under one studVU row. sifVrPosPravoPreh is checked by the second key against
        // vrPosPravoPreh.
        ForeignKey fk = new ForeignKey("fkPosPravoPrehStudVU", "posPravoPreh", "studVU", "studVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);

        fk = new ForeignKey("fkPosPravoPrehVrPosPravoPreh", "posPravoPreh", "vrPosPravoPreh", "vrPosPravoPreh");
        fk.addKeyPair(new KeyPair("sifVrPosPravoPreh", "sifVrPosPravoPreh"));
        addForKey(fk);
    }
}
