package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Columns of smjerStrucniNaziv that its wrappers and their callers use, keyed by sifVU, sifSmjer
 * and rbrVerzija; each parent (strucniNaziv and smjer) is reached through its own foreign key.
 */
public class SmjerStrucniNazivTable extends DbTable {

    public SmjerStrucniNazivTable() {
        setName("smjerStrucniNaziv");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrVerzija", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifStrucniNaziv", true, 6, "#####0", false));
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
