/*
 * Declares the zadatakProvjeraKP table. Its eight-column key is the seven columns shared with
 * provjeraKP plus rbrZadatak, so one provjeraKP row can own several rows here. maxBrBodZadatak and
 * oznZadatak are the non-key columns.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table zadatakProvjeraKP: one row per akGodina, sifPred, rbrIzvedba, rbrElUstNast, rbrOdrzProvjera,
 * rbrVrProvjera, rbrZadatak and sifVrProvjera, with a foreign key to its provjeraKP row.
 */
public class ZadatakProvjeraKPTable extends DbTable {

    public ZadatakProvjeraKPTable() {
        setName("zadatakProvjeraKP");

        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", false, 1, "0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrOdrzProvjera", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrVrProvjera", false, 2, "#0", false));
        // rbrZadatak is the only key column left out of the provjeraKP foreign key. It tells apart
        // the rows under one provjeraKP row, for example rbrZadatak 1, 2 and 3 sharing the same
        // seven other values.
        addDbField(new DbField(Types.SMALLINT, "rbrZadatak", false, 3, "##0", false));
        addDbField(new DbField(Types.SMALLINT, "sifVrProvjera", false, 2, "#0", false));
        // maxBrBodZadatak is the only DECIMAL column. It uses a longer constructor form with an
        // extra argument (2) before its "######0.00" pattern, which shows two digits after the
        // point.
        addDbField(new DbField(Types.DECIMAL, "maxBrBodZadatak", true, 10, 2, "######0.00", false));
        addDbField(new DbField(Types.CHAR, "oznZadatak", true, 10, 0, true));

        addPrimKey("akGodina");
        addPrimKey("sifPred");
        addPrimKey("rbrIzvedba");
        addPrimKey("rbrElUstNast");
        addPrimKey("rbrOdrzProvjera");
        addPrimKey("rbrVrProvjera");
        addPrimKey("rbrZadatak");
        addPrimKey("sifVrProvjera");

        // The pairs are listed alphabetically by column, not in key order, and each one matches a
        // column to the same-named provjeraKP column.
        ForeignKey fk = new ForeignKey("fkZadatakProvjeraKPProvjeraKP", "zadatakProvjeraKP", "provjeraKP", "provjeraKP");
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("rbrElUstNast", "rbrElUstNast"));
        fk.addKeyPair(new KeyPair("rbrIzvedba", "rbrIzvedba"));
        fk.addKeyPair(new KeyPair("rbrOdrzProvjera", "rbrOdrzProvjera"));
        fk.addKeyPair(new KeyPair("rbrVrProvjera", "rbrVrProvjera"));
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("sifVrProvjera", "sifVrProvjera"));
        addForKey(fk);
    }
}
