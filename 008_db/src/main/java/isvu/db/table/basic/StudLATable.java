/*
 * Declares studLA, whose eight columns are all part of the primary key. It links to orgJed through
 * sifOrgJedLA and to studPeriodBoravakIzvanMatVU through seven columns. Every key column except
 * sifOrgJedLA is in that seven-column link, so each row names one studPeriodBoravakIzvanMatVU row
 * plus one orgJed.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table studLA: one row per JMBAG, akGodina, oznElUstNast, paralelniStudij, rbrBoravak,
 * rbrElustNast, sifOrgJedLA and sifVU, with a foreign key to each of its orgJed and
 * studPeriodBoravakIzvanMatVU rows.
 */
public class StudLATable extends DbTable {

    public StudLATable() {
        setName("studLA");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznElUstNast", false, 1, 1, true));
        addDbField(new DbField(Types.CHAR, "paralelniStudij", false, 40, 0, false));
        addDbField(new DbField(Types.SMALLINT, "rbrBoravak", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrElustNast", false, 2, "#0", false));
        addDbField(new DbField(Types.INTEGER, "sifOrgJedLA", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));

        addPrimKey("JMBAG");
        addPrimKey("akGodina");
        addPrimKey("oznElUstNast");
        addPrimKey("paralelniStudij");
        addPrimKey("rbrBoravak");
        addPrimKey("rbrElustNast");
        addPrimKey("sifOrgJedLA");
        addPrimKey("sifVU");

        // sifOrgJedLA maps to the differently named sifOrgJed of orgJed.
        ForeignKey fk = new ForeignKey("fkStudLAOrgJed", "studLA", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifOrgJedLA", "sifOrgJed"));
        addForKey(fk);

        // The seven KeyPairs follow the primary-key order of studPeriodBoravakIzvanMatVU:
        // akGodina, rbrElustNast, JMBAG, oznElUstNast, paralelniStudij, sifVU, rbrBoravak. That is
        // not this table's own key order, and each pair uses the same name on both sides.
        fk = new ForeignKey("fkStudLAStudPeriodBoravakIzvanMatVU", "studLA", "studPeriodBoravakIzvanMatVU", "studPeriodBoravakIzvanMatVU");
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("rbrElustNast", "rbrElustNast"));
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("oznElUstNast", "oznElUstNast"));
        fk.addKeyPair(new KeyPair("paralelniStudij", "paralelniStudij"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("rbrBoravak", "rbrBoravak"));
        addForKey(fk);
    }
}
