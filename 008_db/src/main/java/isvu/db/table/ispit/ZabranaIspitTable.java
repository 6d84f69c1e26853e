/*
 * Defines the zabranaIspit table to DbTable: eleven columns, a four-column primary key, and two
 * foreign keys, one to studVU and one to pred, all added by the constructor.
 */
package isvu.db.table.ispit;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table zabranaIspit: one row per JMBAG, sifPred, sifVU and sifRazlogZabrana, with a foreign key
 * to each of its studVU and pred rows.
 */
public class ZabranaIspitTable extends DbTable {

    public ZabranaIspitTable() {
        setName("zabranaIspit");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifRazlogZabrana", false, 6, "#####0", false));
        addDbField(new DbField(Types.DATE, "datumZabranaDo", true));
        // datumZabranaOd passes false as its third argument, like the key columns, although it is
        // not in the key; datumZabranaDo passes true.
        addDbField(new DbField(Types.DATE, "datumZabranaOd", false));
        addDbField(new DbField(Types.CHAR, "samoStudomat", true, 1, 1, false));
        addDbField(new DbField(Types.CHAR, "zabranaIstekla", true, 40, 0, false));
        addDbField(new DbField(Types.SMALLINT, "brojIspita", true, 3, "##0", false));
        addDbField(new DbField(Types.CHAR, "komentarZabranaIspit", true, 255, 0, false));
        addDbField(new DbField(Types.CHAR, "opisRazlogZabrana", true, 255, 0, false));

        // Because sifRazlogZabrana is in the key, one student can hold several rows for the same
        // sifPred and sifVU, one per sifRazlogZabrana value.
        addPrimKey("JMBAG");
        addPrimKey("sifPred");
        addPrimKey("sifVU");
        addPrimKey("sifRazlogZabrana");

        ForeignKey fk = new ForeignKey("fkZabranaIspitStudVU", "zabranaIspit", "studVU", "studVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);

        // The fk variable is reused. The first ForeignKey is already handed to addForKey before
        // this new one is assigned, and the new one gets only the sifPred pair.
        fk = new ForeignKey("fkZabranaIspitPred", "zabranaIspit", "pred", "pred");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        addForKey(fk);
    }
}
