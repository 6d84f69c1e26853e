package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table rezervacijaStavke: one row per rbrDan, rbrTjedan and sifRezervacija, with a foreign key to its
 * rezervacijaGlava row.
 */
public class RezervacijaStavkeTable extends DbTable {

    public RezervacijaStavkeTable() {
        setName("rezervacijaStavke");

        addDbField(new DbField(Types.SMALLINT, "rbrDan", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrTjedan", false, 2, "#0", false));
        addDbField(new DbField(Types.INTEGER, "sifRezervacija", false, 6, "#####0", false));
        addDbField(new DbField(Types.DATE, "datumRezervacija", true));

        addPrimKey("rbrDan");
        addPrimKey("rbrTjedan");
        addPrimKey("sifRezervacija");

        ForeignKey fk = new ForeignKey("fkRezervacijaStavkeRezervacijaGlava", "rezervacijaStavke", "rezervacijaGlava", "rezervacijaGlava");
        fk.addKeyPair(new KeyPair("sifRezervacija", "sifRezervacija"));
        addForKey(fk);
    }
}
