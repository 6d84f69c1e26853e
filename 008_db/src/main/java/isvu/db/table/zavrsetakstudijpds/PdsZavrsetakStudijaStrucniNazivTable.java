/*
 * Declares table pdsZavrsetakStudijaStrucniNaziv, which attaches strucniNaziv codes to a
 * pdsZavrsetakStudija row. The whole schema is registered in the constructor: eight columns, a
 * five-column primary key and two foreign keys.
 */
package isvu.db.table.zavrsetakstudijpds;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table pdsZavrsetakStudijaStrucniNaziv: one row per JMBAG, paralelniStudij, sifPDSTema,
 * sifStrucniNaziv and sifVU, with a foreign key to each of its strucniNaziv and
 * pdsZavrsetakStudija rows.
 */
public class PdsZavrsetakStudijaStrucniNazivTable extends DbTable {

    public PdsZavrsetakStudijaStrucniNazivTable() {
        setName("pdsZavrsetakStudijaStrucniNaziv");

        // Every key column passes false as its third argument, and each of the three trailing sif
        // columns passes true.
        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "paralelniStudij", false, 40, 0, false));
        addDbField(new DbField(Types.SMALLINT, "sifPDSTema", false, 5, "####0", false));
        addDbField(new DbField(Types.INTEGER, "sifStrucniNaziv", false, 5, "####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        // sifVrPdsZavrsetakStudija, sifVrPdsZavrsniRad and sifOrgJedPromocije are part of no key
        // and no foreign key declared in this table.
        addDbField(new DbField(Types.INTEGER, "sifVrPdsZavrsetakStudija", true, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVrPdsZavrsniRad", true, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifOrgJedPromocije", true, 6, "#####0", false));

        // This key is pdsZavrsetakStudija's own key (JMBAG, paralelniStudij, sifVU, sifPDSTema)
        // with sifStrucniNaziv added, so one pdsZavrsetakStudija row can have several strucniNaziv
        // rows.
        addPrimKey("JMBAG");
        addPrimKey("paralelniStudij");
        addPrimKey("sifPDSTema");
        addPrimKey("sifStrucniNaziv");
        addPrimKey("sifVU");

        ForeignKey fk = new ForeignKey("fkPdsZavrsetakStudijaStrucniNazivStrucniNaziv", "pdsZavrsetakStudijaStrucniNaziv", "strucniNaziv", "strucniNaziv");
        fk.addKeyPair(new KeyPair("sifStrucniNaziv", "sifStrucniNaziv"));
        addForKey(fk);

        // These four pairs cover exactly the primary key that PdsZavrsetakStudijaTable declares.
        // The pairs are listed in a different order from the columns.
        fk = new ForeignKey("fkPdsZavrsetakStudijaStrucniNazivPdsZavrsetakStudija", "pdsZavrsetakStudijaStrucniNaziv", "pdsZavrsetakStudija", "pdsZavrsetakStudija");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("paralelniStudij", "paralelniStudij"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifPDSTema", "sifPDSTema"));
        addForKey(fk);
    }
}
