/*
 * Declares smjerStrucniNaziv, a versioned history for a study. Each rbrVerzija row holds a
 * sifStrucniNaziv and a date range, and foreign keys check the study and the strucniNaziv entry.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table smjerStrucniNaziv: one row per sifVU, sifSmjer and rbrVerzija, with a foreign key to each
 * of its strucniNaziv and smjer rows.
 */
public class SmjerStrucniNazivTable extends DbTable {

    public SmjerStrucniNazivTable() {
        setName("smjerStrucniNaziv");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        // rbrVerzija completes the key, so one study can have many rows. For example, versions 1
        // and 2 for the same sifVU and sifSmjer can each carry their own datumOd, datumDo and
        // sifStrucniNaziv.
        addDbField(new DbField(Types.SMALLINT, "rbrVerzija", false, 4, "###0", false));
        // INTEGER of width 4, the same declaration smjer uses for its own sifStrucniNaziv.
        addDbField(new DbField(Types.INTEGER, "sifStrucniNaziv", true, 4, "###0", false));
        addDbField(new DbField(Types.DATE, "datumOd", true));
        addDbField(new DbField(Types.DATE, "datumDo", true));

        addPrimKey("sifVU");
        addPrimKey("sifSmjer");
        addPrimKey("rbrVerzija");

        ForeignKey fk = new ForeignKey("fkSmjerStrucniNazivStrucniNaziv", "smjerStrucniNaziv", "strucniNaziv", "strucniNaziv");
        fk.addKeyPair(new KeyPair("sifStrucniNaziv", "sifStrucniNaziv"));
        addForKey(fk);

        fk = new ForeignKey("fkSmjerStrucniNazivSmjer", "smjerStrucniNaziv", "smjer", "smjer");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);
    }
}
