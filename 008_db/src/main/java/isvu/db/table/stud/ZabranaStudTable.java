/*
 * Describes zabranaStud: twelve columns keyed by the single column sifZabranaStud. It has a
 * foreign key to studVU on JMBAG and sifVU, and one to razlogZabranaStudomat on the reason code.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table zabranaStud: one row per sifZabranaStud, with a foreign key to each of its studVU and
 * razlogZabranaStudomat rows.
 */
public class ZabranaStudTable extends DbTable {

    public ZabranaStudTable() {
        setName("zabranaStud");

        addDbField(new DbField(Types.INTEGER, "sifZabranaStud", false, 6, "#####0", false));
        // JMBAG and sifVU pass true as third argument here, because only sifZabranaStud is added
        // to the primary key. This matches the other files, where only key columns pass false.
        addDbField(new DbField(Types.CHAR, "JMBAG", true, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", true, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "paralelniStudij", true, 40, 0, false));
        addDbField(new DbField(Types.SMALLINT, "sifAkcijaZabrana", true, 4, "###0", false));
        // datumZabranaOd and datumZabranaDo are two independent DATE columns, and no order between
        // them is declared here.
        addDbField(new DbField(Types.DATE, "datumZabranaOd", true));
        addDbField(new DbField(Types.DATE, "datumZabranaDo", true));
        addDbField(new DbField(Types.SMALLINT, "sifRazlogZabranaStudomat", true, 3, "##0", false));
        addDbField(new DbField(Types.CHAR, "opisRazlogZabranaStudomat", true, 255, 0, false));
        addDbField(new DbField(Types.CHAR, "komentarZabranaStud", true, 255, 0, false));
        addDbField(new DbField(Types.CHAR, "samoStudomat", true, 40, 0, false));
        addDbField(new DbField(Types.TIMESTAMP, "vrijemePromjenaPeriod", true, null, 0, 5));

        addPrimKey("sifZabranaStud");

        ForeignKey fk = new ForeignKey("fkZabranaStudStudVU", "zabranaStud", "studVU", "studVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);

        // razlogZabranaStudomat is linked by the SMALLINT code only. opisRazlogZabranaStudomat
        // remains a plain column outside every key.
        fk = new ForeignKey("fkZabranaStudRazlogZabranaStudomat", "zabranaStud", "razlogZabranaStudomat", "razlogZabranaStudomat");
        fk.addKeyPair(new KeyPair("sifRazlogZabranaStudomat", "sifRazlogZabranaStudomat"));
        addForKey(fk);
    }
}
