/*
 * Declares studDozvole, keyed on JMBAG, sifVUDaje and sifVUPrima, so one JMBAG may have a row for
 * each pair of VU codes. Both foreign keys target studVU, each through JMBAG and one VU column.
 * This ties each side of the pair to a studVU row for the same JMBAG.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table studDozvole: one row per JMBAG, sifVUDaje and sifVUPrima, with a foreign key to each of its
 * studVUDaje and studVUPrima rows.
 */
public class StudDozvoleTable extends DbTable {

    public StudDozvoleTable() {
        setName("studDozvole");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVUDaje", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifVUPrima", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "razlog", true, 1, 1, false));

        addPrimKey("JMBAG");
        addPrimKey("sifVUDaje");
        addPrimKey("sifVUPrima");

        ForeignKey fk = new ForeignKey("fkStudDozvoleStudVUDaje", "studDozvole", "studVU", "studVUDaje");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVUDaje", "sifVU"));
        addForKey(fk);

        // The second reference is named studVUPrima so it stays apart from studVUDaje, which
        // targets the same studVU table.
        fk = new ForeignKey("fkStudDozvoleStudVUPrima", "studDozvole", "studVU", "studVUPrima");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVUPrima", "sifVU"));
        addForKey(fk);
    }
}
