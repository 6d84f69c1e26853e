/*
 * Describes the rezervacijaStavke table to the DbTable base. The constructor sets the name, then
 * four columns, a two-column primary key and one foreign key. Keys refer to columns by their
 * string names, so those strings must match the addDbField names exactly.
 */
package isvu.db.table.raspored;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table rezervacijaStavke: the days (week, day of the week, date) of a reservation, with a foreign key to its rezervacijaGlava row.
 */
public class RezervacijaStavkeTable extends DbTable {

    public RezervacijaStavkeTable() {
        setName("rezervacijaStavke");

        addDbField(new DbField(Types.INTEGER, "sifRezervacija", false, 4, "###0", false));
        addDbField(new DbField(Types.DATE, "datumRezervacija", false));
        addDbField(new DbField(Types.SMALLINT, "rbrTjedan", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrDan", true, 1, "0", false));

        // The key pairs sifRezervacija with datumRezervacija, so one reservation holds at most one
        // row per date.
        addPrimKey("sifRezervacija");
        addPrimKey("datumRezervacija");

        ForeignKey fk = new ForeignKey("fkRezervacijaStavkeRezervacijaGlava", "rezervacijaStavke", "rezervacijaGlava", "rezervacijaGlava");
        fk.addKeyPair(new KeyPair("sifRezervacija", "sifRezervacija"));
        addForKey(fk);
    }
}
