/*
 * Builds the schema of ispisPrivrLozinkiStud2. The table is keyed by sifSmjer and sifUpGod, and
 * its other columns exist to carry foreign keys. One key goes to smjer. The other carries the full
 * eight-column key of ispisPrivrLozinkiStud1, so each row hangs under exactly one row of that
 * table.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table ispisPrivrLozinkiStud2: one row per sifSmjer and sifUpGod, with a foreign key to each of
 * its smjer and ispisPrivrLozinkiStud1 rows.
 */
public class IspisPrivrLozinkiStud2Table extends DbTable {

    public IspisPrivrLozinkiStud2Table() {
        setName("ispisPrivrLozinkiStud2");

        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifUpGod", false, 6, "#####0", false));
        // These seven columns take true as their third argument and are not in the primary key,
        // yet all of them feed the foreign keys below.
        addDbField(new DbField(Types.INTEGER, "sifVU", true, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "JMBAG", true, 10, 0, true));
        addDbField(new DbField(Types.SMALLINT, "sifTemeljFin", true, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznCentarVU", true, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "paralelniStudij", true, 40, 0, false));
        addDbField(new DbField(Types.SMALLINT, "sifIndUpis", true, 4, "###0", false));

        addPrimKey("sifSmjer");
        addPrimKey("sifUpGod");

        // smjer is matched on sifVU together with sifSmjer, not on sifSmjer alone.
        ForeignKey fk = new ForeignKey("fkIspisPrivrLozinkiStud2Smjer", "ispisPrivrLozinkiStud2", "smjer", "smjer");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);

        // The eight key pairs follow the order in which IspisPrivrLozinkiStud1Table declares its
        // key: JMBAG, sifTemeljFin, sifVU, akGodina, oznCentarVU, paralelniStudij, sifIndUpis,
        // sifUpGod. If a column is added to or removed from that key, this list has to change in
        // the same way.
        fk = new ForeignKey("fkIspisPrivrLozinkiStud2IspisPrivrLozinkiStud1", "ispisPrivrLozinkiStud2", "ispisPrivrLozinkiStud1", "ispisPrivrLozinkiStud1");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifTemeljFin", "sifTemeljFin"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("oznCentarVU", "oznCentarVU"));
        fk.addKeyPair(new KeyPair("paralelniStudij", "paralelniStudij"));
        fk.addKeyPair(new KeyPair("sifIndUpis", "sifIndUpis"));
        fk.addKeyPair(new KeyPair("sifUpGod", "sifUpGod"));
        addForKey(fk);
    }
}
