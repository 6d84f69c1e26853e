/*
 * Declares diplStudObranaPov through the constructor's DbTable calls: name, ten columns, a
 * five-column primary key and two foreign keys. The key is the four columns that lead to
 * diplStudObrana plus oznOsoba, so one diplStudObrana row can have one row here per person, and
 * oznOsoba with sifVU must also name an osobaUst row. diplStudObranaPovPitanje in turn points back
 * at all five key columns.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table diplStudObranaPov: one row per JMBAG, sifVU, sifSmjer, rbrObrana and oznOsoba, with a
 * foreign key to each of its osobaUst and diplStudObrana rows.
 */
public class DiplStudObranaPovTable extends DbTable {

    public DiplStudObranaPovTable() {
        setName("diplStudObranaPov");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrObrana", false, 3, "##0", false));
        addDbField(new DbField(Types.CHAR, "oznOsoba", false, 5, 1, true));
        addDbField(new DbField(Types.CHAR, "funkcijaOsoba", true, 40, 0, false));
        addDbField(new DbField(Types.SMALLINT, "rbrObranaPov", true, 2, "#0", false));
        addDbField(new DbField(Types.INTEGER, "sifOcjenaDiplObranaPov", true, 2, "#0", false));
        addDbField(new DbField(Types.DATE, "datumDiplRok", true));
        addDbField(new DbField(Types.CHAR, "kratOcjenaDiplObranaPovZaVU", true, 30, 0, false));

        addPrimKey("JMBAG");
        addPrimKey("sifVU");
        addPrimKey("sifSmjer");
        addPrimKey("rbrObrana");
        addPrimKey("oznOsoba");

        // osobaUst is matched on oznOsoba and sifUstanova, with sifVU supplying the second value;
        // diplTema and djelatDozvPred map sifVU to sifUstanova in the same way.
        ForeignKey fk = new ForeignKey("fkDiplStudObranaPovOsobaUst", "diplStudObranaPov", "osobaUst", "osobaUst");
        fk.addKeyPair(new KeyPair("oznOsoba", "oznOsoba"));
        fk.addKeyPair(new KeyPair("sifVU", "sifUstanova"));
        addForKey(fk);

        // oznOsoba is left out of this key, which is what lets several persons share one
        // diplStudObrana row.
        fk = new ForeignKey("fkDiplStudObranaPovDiplStudObrana", "diplStudObranaPov", "diplStudObrana", "diplStudObrana");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        fk.addKeyPair(new KeyPair("rbrObrana", "rbrObrana"));
        addForKey(fk);
    }
}
