/*
 * Declares table pdsZavrsetakStudija: thirteen columns, a primary key of JMBAG, paralelniStudij,
 * sifVU and sifPDSTema, and seven foreign keys, all registered in the constructor. That
 * four-column key is the one referenced by pdsZavrsetakStudijaStrucniNaziv, studObvezaPovZavrsetak
 * and zavrsetakStudijStudSmjerPDS. Several of its foreign keys share columns, so a single JMBAG,
 * sifVU or paralelniStudij value has to match rows in more than one parent table at the same time.
 */
package isvu.db.table.zavrsetakstudijpds;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table pdsZavrsetakStudija: one row per JMBAG, paralelniStudij, sifVU and sifPDSTema, with a
 * foreign key to each of its studStudijVUPDS, studStudijVUUpGodZadnji, vrPdsZavrsetakStudij,
 * vrPdsZavrsniRad, studStudijVUZavrsetakStudij, pdsTema and orgJed rows.
 */
public class PdsZavrsetakStudijaTable extends DbTable {

    public PdsZavrsetakStudijaTable() {
        setName("pdsZavrsetakStudija");

        // Columns are not added in key order. sifVrPdsZavrsetakStudija and sifVrPdsZavrsniRad pass
        // false as the third argument even though they are not key columns.
        addDbField(new DbField(Types.INTEGER, "sifVrPdsZavrsetakStudija", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVrPdsZavrsniRad", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "paralelniStudij", false, 40, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        // sifOrgJedPromocije also passes false, and it is the column that the orgJed key at the
        // end relies on.
        addDbField(new DbField(Types.INTEGER, "sifOrgJedPromocije", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifPDSTema", false, 5, "####0", false));
        // DATE columns take only the type, the name and the flag, with no length or mask.
        addDbField(new DbField(Types.DATE, "datumPredajeNaOcjenu", true));
        addDbField(new DbField(Types.DATE, "datumPromocije", true));
        addDbField(new DbField(Types.CHAR, "nazivTeme", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "opisMjestoPromocije", true, 255, 0, false));
        // sifStudStudijVUZavrsetakStudij passes true, and it is the only column in its own foreign
        // key further down.
        addDbField(new DbField(Types.INTEGER, "sifStudStudijVUZavrsetakStudij", true, 6, "#####0", false));
        // oznJezikRad passes true yet is one of the five columns paired with pdsTema.
        addDbField(new DbField(Types.CHAR, "oznJezikRad", true, 10, 0, true));

        addPrimKey("JMBAG");
        addPrimKey("paralelniStudij");
        addPrimKey("sifVU");
        addPrimKey("sifPDSTema");

        // This key and the next one pair the same three columns, JMBAG, sifVU and paralelniStudij,
        // so a row needs a match in both studStudijVUPDS and studStudijVUUpGodZadnji.
        ForeignKey fk = new ForeignKey("fkPdsZavrsetakStudijaStudStudijVUPDS", "pdsZavrsetakStudija", "studStudijVUPDS", "studStudijVUPDS");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("paralelniStudij", "paralelniStudij"));
        addForKey(fk);

        fk = new ForeignKey("fkPdsZavrsetakStudijaStudStudijVUUpGodZadnji", "pdsZavrsetakStudija", "studStudijVUUpGodZadnji", "studStudijVUUpGodZadnji");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("paralelniStudij", "paralelniStudij"));
        addForKey(fk);

        // The third argument, vrPdsZavrsetakStudija, is the name that VrPdsZavrsetakStudijTable
        // gives itself.
        fk = new ForeignKey("fkPdsZavrsetakStudijaVrPdsZavrsetakStudij", "pdsZavrsetakStudija", "vrPdsZavrsetakStudija", "vrPdsZavrsetakStudij");
        fk.addKeyPair(new KeyPair("sifVrPdsZavrsetakStudija", "sifVrPdsZavrsetakStudija"));
        addForKey(fk);

        fk = new ForeignKey("fkPdsZavrsetakStudijaVrPdsZavrsniRad", "pdsZavrsetakStudija", "vrPdsZavrsniRad", "vrPdsZavrsniRad");
        fk.addKeyPair(new KeyPair("sifVrPdsZavrsniRad", "sifVrPdsZavrsniRad"));
        addForKey(fk);

        fk = new ForeignKey("fkPdsZavrsetakStudijaStudStudijVUZavrsetakStudij", "pdsZavrsetakStudija", "studStudijVUZavrsetakStudij", "studStudijVUZavrsetakStudij");
        fk.addKeyPair(new KeyPair("sifStudStudijVUZavrsetakStudij", "sifStudStudijVUZavrsetakStudij"));
        addForKey(fk);

        // These are the same five pairs, in the same order, as the pdsTema keys in
        // PdsTemaZnanstvenoPodrucjeTable and StudObvezaPovTable.
        fk = new ForeignKey("fkPdsZavrsetakStudijaPdsTema", "pdsZavrsetakStudija", "pdsTema", "pdsTema");
        fk.addKeyPair(new KeyPair("sifPDSTema", "sifPDSTema"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("oznJezikRad", "oznJezikRad"));
        fk.addKeyPair(new KeyPair("paralelniStudij", "paralelniStudij"));
        addForKey(fk);

        fk = new ForeignKey("fkPdsZavrsetakStudijaOrgJed", "pdsZavrsetakStudija", "orgJed", "orgJed");
        // The first name in a KeyPair is this table's column (sifOrgJedPromocije exists only here)
        // and the second is the column in orgJed, so the two names do not have to be equal.
        fk.addKeyPair(new KeyPair("sifOrgJedPromocije", "sifOrgJed"));
        addForKey(fk);
    }
}
