/*
 * Declares prijavaProvjeraKP, keyed only by the INTEGER sifPrijavaProvjeraKP, so the other twelve
 * columns may repeat across rows. The constructor adds a seven-column foreign key to provjeraKP
 * and a one-column foreign key to stud. All eight referencing columns are declared with true, the
 * value the key column does not get.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table prijavaProvjeraKP: one row per sifPrijavaProvjeraKP, with a foreign key to each of its
 * provjeraKP and stud rows.
 */
public class PrijavaProvjeraKPTable extends DbTable {

    public PrijavaProvjeraKPTable() {
        setName("prijavaProvjeraKP");

        // The pattern ###0 with width 4 gives this key the same four digit places as akGodina.
        addDbField(new DbField(Types.INTEGER, "sifPrijavaProvjeraKP", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "JMBAG", true, 10, 0, true));
        addDbField(new DbField(Types.SMALLINT, "akGodina", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "loginOdjavaProvjeraKP", true, 32, 0, true));
        addDbField(new DbField(Types.CHAR, "loginPrijavaProvjeraKP", true, 32, 0, true));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", true, 1, "0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", true, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrOdrzProvjera", true, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrVrProvjera", true, 2, "#0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", true, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifVrProvjera", true, 2, "#0", false));
        addDbField(new DbField(Types.TIMESTAMP, "vrijemeOdjavaProvjeraKP", true, null, 0, 5));
        addDbField(new DbField(Types.TIMESTAMP, "vrijemePrijavaProvjeraKP", true, null, 0, 5));

        addPrimKey("sifPrijavaProvjeraKP");

        // Seven pairs make up this reference, each mapping a local column onto a provjeraKP column
        // of the same name. None of them is in this table's primary key, so several rows here can
        // point at the same provjeraKP row.
        ForeignKey fk = new ForeignKey("fkPrijavaProvjeraKPProvjeraKP", "prijavaProvjeraKP", "provjeraKP", "provjeraKP");
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("rbrElUstNast", "rbrElUstNast"));
        fk.addKeyPair(new KeyPair("rbrIzvedba", "rbrIzvedba"));
        fk.addKeyPair(new KeyPair("rbrOdrzProvjera", "rbrOdrzProvjera"));
        fk.addKeyPair(new KeyPair("rbrVrProvjera", "rbrVrProvjera"));
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("sifVrProvjera", "sifVrProvjera"));
        addForKey(fk);

        // JMBAG is also declared with true, so it stays outside the key and several rows may share
        // one stud row.
        fk = new ForeignKey("fkPrijavaProvjeraKPStud", "prijavaProvjeraKP", "stud", "stud");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        addForKey(fk);
    }
}
