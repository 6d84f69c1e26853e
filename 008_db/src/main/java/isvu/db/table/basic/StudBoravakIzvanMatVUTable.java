/*
 * Declares studBoravakIzvanMatVU, with sixteen columns keyed on JMBAG, sifVU, paralelniStudij and
 * rbrBoravak, and four foreign keys. The first three key columns together point at a studStudijVU
 * row. The fourth key column, rbrBoravak, tells apart several rows that share those three values.
 * The orgJed, programLL and stud references each use a single column.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table studBoravakIzvanMatVU: one row per JMBAG, sifVU, paralelniStudij and rbrBoravak, with a
 * foreign key to each of its studStudijVU, orgJed, matVUStud and programLL rows.
 */
public class StudBoravakIzvanMatVUTable extends DbTable {

    public StudBoravakIzvanMatVUTable() {
        setName("studBoravakIzvanMatVU");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "paralelniStudij", false, 40, 0, false));
        addDbField(new DbField(Types.SMALLINT, "rbrBoravak", false, 3, "##0", false));
        // sifOrgJedPartner and sifProgramLL are not part of the primary key; each feeds one of the
        // foreign keys below.
        addDbField(new DbField(Types.INTEGER, "sifOrgJedPartner", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifProgramLL", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "brojRjesenje", true, 40, 0, false));
        addDbField(new DbField(Types.DATE, "datumRjesenje", true));
        addDbField(new DbField(Types.CHAR, "dolazniOdlazni", true, 1, 0, false));
        addDbField(new DbField(Types.CHAR, "nacinIzvedbe", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "nazSmjer", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "razinaVrstaStudija", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "horizontalnaMob", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "komentar", true, 255, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifMatVUStud", true, 5, "####0", false));
        addDbField(new DbField(Types.CHAR, "virtualnaMob", true, 40, 0, false));

        addPrimKey("JMBAG");
        addPrimKey("sifVU");
        addPrimKey("paralelniStudij");
        addPrimKey("rbrBoravak");

        // The three KeyPairs are added in the order JMBAG, sifVU, paralelniStudij, the same order
        // as this table's first three primary-key columns.
        ForeignKey fk = new ForeignKey("fkStudBoravakIzvanMatVUStudStudijVU", "studBoravakIzvanMatVU", "studStudijVU", "studStudijVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("paralelniStudij", "paralelniStudij"));
        addForKey(fk);

        // sifOrgJedPartner maps to the differently named sifOrgJed of orgJed.
        fk = new ForeignKey("fkStudBoravakIzvanMatVUOrgJed", "studBoravakIzvanMatVU", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifOrgJedPartner", "sifOrgJed"));
        addForKey(fk);

        // This reference, named matVUStud, targets stud and pairs JMBAG with JMBAG only.
        fk = new ForeignKey("fkStudBoravakIzvanMatVUMatVUStud", "studBoravakIzvanMatVU", "stud", "matVUStud");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        addForKey(fk);

        // programLL is linked through sifProgramLL, which has the same name on both sides.
        fk = new ForeignKey("fkStudBoravakIzvanMatVUProgramLL", "studBoravakIzvanMatVU", "programLL", "programLL");
        fk.addKeyPair(new KeyPair("sifProgramLL", "sifProgramLL"));
        addForKey(fk);
    }
}
