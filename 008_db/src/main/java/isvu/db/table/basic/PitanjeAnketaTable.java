/*
 * Defines pitanjeAnketa with sifPitanje as its single-column primary key, a set of SMALLINT
 * settings for answers and two CHAR flags. The constructor adds two foreign keys after the key,
 * one to element and one to tipOdgovorAnketa.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table pitanjeAnketa: one row per sifPitanje, with a foreign key to each of its element and
 * tipOdgovorAnketa rows.
 */
public class PitanjeAnketaTable extends DbTable {

    public PitanjeAnketaTable() {
        setName("pitanjeAnketa");

        addDbField(new DbField(Types.INTEGER, "sifPitanje", false, 6, "####0", false));
        addDbField(new DbField(Types.SMALLINT, "dozvBrOdgovor", true, 2, "#0", false));
        // odgovorObavezan and vidljivo are the only CHAR columns here, and both pass false as the
        // third argument, as do several SMALLINT columns. sifElement, dozvBrOdgovor and
        // poredakOdgovor pass true.
        addDbField(new DbField(Types.CHAR, "odgovorObavezan", false, 1, 1, true));
        addDbField(new DbField(Types.SMALLINT, "poredakOdgovor", true, 1, "0", false));
        addDbField(new DbField(Types.SMALLINT, "pozicijaOdgovor", false, 1, "0", false));
        addDbField(new DbField(Types.SMALLINT, "pozicijaTekstOdgovor", false, 1, "0", false));
        addDbField(new DbField(Types.SMALLINT, "sifTipOdgovor", false, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "vidljivo", false, 1, 1, true));
        addDbField(new DbField(Types.INTEGER, "sifElement", true, 6, "#####0", false));

        addPrimKey("sifPitanje");

        // sifElement is the foreign-key column that passes true as the third argument;
        // sifTipOdgovor, used by the next key, passes false.
        ForeignKey fk = new ForeignKey("fkPitanjeAnketaElement", "pitanjeAnketa", "element", "element");
        fk.addKeyPair(new KeyPair("sifElement", "sifElement"));
        addForKey(fk);

        fk = new ForeignKey("fkPitanjeAnketaTipOdgovorAnketa", "pitanjeAnketa", "tipOdgovorAnketa", "tipOdgovorAnketa");
        fk.addKeyPair(new KeyPair("sifTipOdgovor", "sifTipOdgovor"));
        addForKey(fk);
    }
}
