/*
 * Declares the nasProgSmjerZaZakljucavanje table: for each akGodina, sifSmjer and sifVU it holds
 * two one-character columns, zakljucanNPPrvaGodina and zakljucanNPSmjer.
 */
package isvu.db.table.nasprog;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table nasProgSmjerZaZakljucavanje: one row per akGodina, sifSmjer and sifVU, with a foreign key
 * to each of its smjer rows.
 */
public class NasProgSmjerZaZakljucavanjeTable extends DbTable {

    public NasProgSmjerZaZakljucavanjeTable() {
        setName("nasProgSmjerZaZakljucavanje");

        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        // Both of these columns are one character long and, unlike the oznElUstNast columns of the
        // other tables, are added with false as their last argument.
        addDbField(new DbField(Types.CHAR, "zakljucanNPPrvaGodina", true, 1, 1, false));
        addDbField(new DbField(Types.CHAR, "zakljucanNPSmjer", true, 1, 1, false));

        addPrimKey("akGodina");
        addPrimKey("sifSmjer");
        addPrimKey("sifVU");

        // The key's sifVU and sifSmjer must match a smjer row; akGodina is not checked, so one
        // smjer row can have a row here for each akGodina.
        ForeignKey fk = new ForeignKey("fkNasProgSmjerZaZakljucavanjeSmjer", "nasProgSmjerZaZakljucavanje", "smjer", "smjer");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);
    }
}
