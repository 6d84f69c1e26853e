/*
 * Declares table radnoTijelo, keyed by sifRadnoTijelo alone, whose other columns are all optional
 * and whose sifVU column is shared by its foreign keys to vrRadnoTijeloVU and smjer.
 */
package isvu.db.table.zavrsetakstudijpds;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table radnoTijelo: one row per sifRadnoTijelo, with a foreign key to each of its vrRadnoTijeloVU
 * and smjer rows.
 */
public class RadnoTijeloTable extends DbTable {

    public RadnoTijeloTable() {
        setName("radnoTijelo");

        // This is the single key column. Its length 4 and mask "###0" give it four digit
        // positions.
        addDbField(new DbField(Types.INTEGER, "sifRadnoTijelo", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "opisRadnoTijelo", true, 255, 0, false));
        addDbField(new DbField(Types.DATE, "datumDo", true));
        addDbField(new DbField(Types.DATE, "datumOd", true));
        // sifSmjer, sifVU and sifVrRadnoTijelo pass true, like the rest of the non-key columns.
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", true, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", true, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVrRadnoTijelo", true, 4, "###0", false));

        addPrimKey("sifRadnoTijelo");

        ForeignKey fk = new ForeignKey("fkRadnoTijeloVrRadnoTijeloVU", "radnoTijelo", "vrRadnoTijeloVU", "vrRadnoTijeloVU");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifVrRadnoTijelo", "sifVrRadnoTijelo"));
        addForKey(fk);

        // sifVU appears in both keys, so one sifVU value has to match a vrRadnoTijeloVU row and a
        // smjer row at once.
        fk = new ForeignKey("fkRadnoTijeloSmjer", "radnoTijelo", "smjer", "smjer");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);
    }
}
