/*
 * Declares studZaAnketaZavrsetakStudij, with a composite primary key of JMBAG, sifVU and sifSmjer,
 * one extra single-character column and three foreign keys. Its key and its references match those
 * of studVUSmjerSada: orgJed on sifVU, smjer on sifVU plus sifSmjer, and stud on JMBAG.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table studZaAnketaZavrsetakStudij: one row per JMBAG, sifVU and sifSmjer, with a foreign key to each
 * of its orgJed, smjer and stud rows.
 */
public class StudZaAnketaZavrsetakStudijTable extends DbTable {

    public StudZaAnketaZavrsetakStudijTable() {
        setName("studZaAnketaZavrsetakStudij");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "paralelniStudij", true, 1, 1, false));

        addPrimKey("JMBAG");
        addPrimKey("sifVU");
        addPrimKey("sifSmjer");

        ForeignKey fk = new ForeignKey("fkStudZaAnketaZavrsetakStudijOrgJed", "studZaAnketaZavrsetakStudij", "orgJed", "orgJed");
        // sifVU maps to a differently named column, sifOrgJed, only in this reference.
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);

        fk = new ForeignKey("fkStudZaAnketaZavrsetakStudijSmjer", "studZaAnketaZavrsetakStudij", "smjer", "smjer");
        // Both columns are paired, so smjer is looked up by the combination of sifVU and sifSmjer
        // rather than by sifSmjer alone.
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);

        fk = new ForeignKey("fkStudZaAnketaZavrsetakStudijStud", "studZaAnketaZavrsetakStudij", "stud", "stud");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        addForKey(fk);
    }
}
