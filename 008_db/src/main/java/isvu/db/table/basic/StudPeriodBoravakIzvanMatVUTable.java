/*
 * Declares studPeriodBoravakIzvanMatVU, keyed on seven columns, with three non-key columns and two
 * foreign keys. Four key columns link to the parent studBoravakIzvanMatVU row, and oznElUstNast
 * with rbrElustNast links to rbrElUstNast; akGodina is the only key column in neither link. studLA
 * refers back here through all seven key columns.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table studPeriodBoravakIzvanMatVU: one row per akGodina, rbrElustNast, JMBAG, oznElUstNast,
 * paralelniStudij, sifVU and rbrBoravak, with a foreign key to each of its studBoravakIzvanMatVU
 * and rbrElUstNast rows.
 */
public class StudPeriodBoravakIzvanMatVUTable extends DbTable {

    public StudPeriodBoravakIzvanMatVUTable() {
        setName("studPeriodBoravakIzvanMatVU");

        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrElustNast", false, 1, "0", false));
        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "oznElUstNast", false, 1, 1, true));
        addDbField(new DbField(Types.CHAR, "paralelniStudij", false, 40, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrBoravak", false, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "izvanSemestra", true, 40, 0, false));
        addDbField(new DbField(Types.DATE, "datumDo", true));
        addDbField(new DbField(Types.DATE, "datumOd", true));

        addPrimKey("akGodina");
        addPrimKey("rbrElustNast");
        addPrimKey("JMBAG");
        addPrimKey("oznElUstNast");
        addPrimKey("paralelniStudij");
        addPrimKey("sifVU");
        addPrimKey("rbrBoravak");

        // The four pairs are exactly the primary key of studBoravakIzvanMatVU, in its key order.
        // Each row here thus sits under one studBoravakIzvanMatVU row and is told apart by
        // akGodina, oznElUstNast and rbrElustNast.
        ForeignKey fk = new ForeignKey("fkStudPeriodBoravakIzvanMatVUStudBoravakIzvanMatVU", "studPeriodBoravakIzvanMatVU", "studBoravakIzvanMatVU", "studBoravakIzvanMatVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("paralelniStudij", "paralelniStudij"));
        fk.addKeyPair(new KeyPair("rbrBoravak", "rbrBoravak"));
        addForKey(fk);

        // The names differ only in case: the local rbrElustNast pairs with rbrElUstNast in the
        // table of that name.
        fk = new ForeignKey("fkStudPeriodBoravakIzvanMatVURbrElUstNast", "studPeriodBoravakIzvanMatVU", "rbrElUstNast", "rbrElUstNast");
        fk.addKeyPair(new KeyPair("oznElUstNast", "oznElUstNast"));
        fk.addKeyPair(new KeyPair("rbrElustNast", "rbrElUstNast"));
        addForKey(fk);
    }
}
