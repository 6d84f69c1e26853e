/*
 * Defines pitanjeElementaIzvjestajaAnkete with a three-column primary key of
 * sifStrukturaIzvjestajaAnkete, sifPitanje and rbrPitanje, plus three CHAR columns, the last of
 * length 2000. Because rbrPitanje is part of the key, the same sifPitanje can appear more than
 * once under one sifStrukturaIzvjestajaAnkete, each time with a different rbrPitanje.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table pitanjeElementaIzvjestajaAnkete: one row per sifStrukturaIzvjestajaAnkete, sifPitanje and rbrPitanje, with a foreign key to each of its pitanjeAnketa and strukturaIzvjestajaAnkete rows.
 */
public class PitanjeElementaIzvjestajaAnketeTable extends DbTable {

    public PitanjeElementaIzvjestajaAnketeTable() {
        setName("pitanjeElementaIzvjestajaAnkete");

        addDbField(new DbField(Types.INTEGER, "sifStrukturaIzvjestajaAnkete", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifPitanje", false, 6, "####0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrPitanje", false, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "crtaIznad", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "crtaIspod", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "tekst", true, 2000, 0, false));

        addPrimKey("sifStrukturaIzvjestajaAnkete");
        addPrimKey("sifPitanje");
        addPrimKey("rbrPitanje");

        // Each foreign key takes one column of the primary key. rbrPitanje is left out of both, so
        // this definition checks it against no other table.
        ForeignKey fk = new ForeignKey("fkPitanjeElementaIzvjestajaAnketePitanjeAnketa", "pitanjeElementaIzvjestajaAnkete", "pitanjeAnketa", "pitanjeAnketa");
        fk.addKeyPair(new KeyPair("sifPitanje", "sifPitanje"));
        addForKey(fk);

        fk = new ForeignKey("fkPitanjeElementaIzvjestajaAnketeStrukturaIzvjestajaAnkete", "pitanjeElementaIzvjestajaAnkete", "strukturaIzvjestajaAnkete", "strukturaIzvjestajaAnkete");
        fk.addKeyPair(new KeyPair("sifStrukturaIzvjestajaAnkete", "sifStrukturaIzvjestajaAnkete"));
        addForKey(fk);
    }
}
