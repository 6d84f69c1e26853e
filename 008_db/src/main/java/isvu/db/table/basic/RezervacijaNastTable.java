/*
 * Builds rezervacijaNast, keyed by sifRezervacija, which links a rezervacija row to one
 * grupaZaNastPred row through an eight-column composite foreign key.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table rezervacijaNast: one row per sifRezervacija, with a foreign key to each of its grupaZaNastPred
 * and rezervacija rows.
 */
public class RezervacijaNastTable extends DbTable {

    public RezervacijaNastTable() {
        setName("rezervacijaNast");

        addDbField(new DbField(Types.INTEGER, "sifRezervacija", false, 4, "###0", false));
        // All eight columns after the key pass true as the third argument, and together they make
        // up the grupaZaNastPred reference below.
        addDbField(new DbField(Types.SMALLINT, "akGodina", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznGrupa", true, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "oznVrNast", true, 3, 1, true));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", true, 1, "0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", true, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrKompIzvPred", true, 2, "#0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", true, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", true, 6, "#####0", false));

        addPrimKey("sifRezervacija");

        // All eight key pairs go into one ForeignKey, so they form a single composite reference,
        // matched column by column with the same names on both sides, rather than eight separate
        // keys.
        ForeignKey fk = new ForeignKey("fkRezervacijaNastGrupaZaNastPred", "rezervacijaNast", "grupaZaNastPred", "grupaZaNastPred");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("rbrIzvedba", "rbrIzvedba"));
        fk.addKeyPair(new KeyPair("rbrKompIzvPred", "rbrKompIzvPred"));
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("rbrElUstNast", "rbrElUstNast"));
        fk.addKeyPair(new KeyPair("oznVrNast", "oznVrNast"));
        fk.addKeyPair(new KeyPair("oznGrupa", "oznGrupa"));
        addForKey(fk);

        // sifRezervacija is both the primary key and the reference to rezervacija, so a
        // rezervacija row has at most one rezervacijaNast row, and rezervacijaNastTjedan rows
        // refer to it in turn.
        fk = new ForeignKey("fkRezervacijaNastRezervacija", "rezervacijaNast", "rezervacija", "rezervacija");
        fk.addKeyPair(new KeyPair("sifRezervacija", "sifRezervacija"));
        addForKey(fk);
    }
}
