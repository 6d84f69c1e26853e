/*
 * Builds prekidElUstNast with a seven-column primary key and two foreign keys. Six of the key
 * columns, plus the non-key columns oznMiruje and sifRazlogPrekid, make up the references to
 * prekid and rbrElUstNast. Only oznPrekidVrijedi belongs to no foreign key.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table prekidElUstNast: one row per oznPrekidVrijedi, JMBAG, akGodina, oznElUstNast,
 * paralelniStudij, rbrElUstNast and sifVU, with a foreign key to each of its prekid and rbrEUNast
 * rows.
 */
public class PrekidElUstNastTable extends DbTable {

    public PrekidElUstNastTable() {
        setName("prekidElUstNast");

        addDbField(new DbField(Types.CHAR, "oznPrekidVrijedi", false, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznElUstNast", false, 1, 1, true));
        addDbField(new DbField(Types.CHAR, "paralelniStudij", false, 40, 0, false));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", false, 1, "0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "oznMiruje", true, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifRazlogPrekid", true, 6, "#####0", false));

        addPrimKey("oznPrekidVrijedi");
        addPrimKey("JMBAG");
        addPrimKey("akGodina");
        addPrimKey("oznElUstNast");
        addPrimKey("paralelniStudij");
        addPrimKey("rbrElUstNast");
        addPrimKey("sifVU");

        // These six pairs cover all six primary-key columns of prekid as declared in PrekidTable,
        // so each row points at one whole prekid row. Of the local columns, oznMiruje and
        // sifRazlogPrekid are declared with true, while the other four, being key columns here,
        // have false.
        ForeignKey fk = new ForeignKey("fkPrekidElUstNastPrekid", "prekidElUstNast", "prekid", "prekid");
        fk.addKeyPair(new KeyPair("oznMiruje", "oznMiruje"));
        fk.addKeyPair(new KeyPair("sifRazlogPrekid", "sifRazlogPrekid"));
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("paralelniStudij", "paralelniStudij"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);

        // Here the referenced table is rbrElUstNast; the shorter rbrEUNast appears only as the
        // fourth argument and in the key's name.
        fk = new ForeignKey("fkPrekidElUstNastRbrEUNast", "prekidElUstNast", "rbrElUstNast", "rbrEUNast");
        fk.addKeyPair(new KeyPair("oznElUstNast", "oznElUstNast"));
        fk.addKeyPair(new KeyPair("rbrElUstNast", "rbrElUstNast"));
        addForKey(fk);
    }
}
