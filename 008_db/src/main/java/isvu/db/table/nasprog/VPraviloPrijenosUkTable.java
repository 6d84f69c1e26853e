/*
 * Describes a table keyed by six columns: institution, year, smjer, rule, an ordinal and a program
 * smjer. Five more columns carry the row's data. Two foreign keys tie the row to smjer through
 * sifVU and sifSmjer, and to vrPraviloPrijenos through sifVrPravilo. Column names are repeated as
 * strings in every key call, so they must stay in step with the addDbField calls.
 */
package isvu.db.table.nasprog;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table vPraviloPrijenosUk: one row per sifVU, akGodina, sifSmjer, sifVrPravilo, rbrElUstNastUpis
 * and sifNasProgSmjer, with a foreign key to each of its smjer and vrPraviloPrijenos rows.
 */
public class VPraviloPrijenosUkTable extends DbTable {

    public VPraviloPrijenosUkTable() {
        setName("vPraviloPrijenosUk");

        // The first six columns are the key, and each is built with false as the third argument.
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifVrPravilo", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "rbrElUstNastUpis", false, 2, "#0", false));
        addDbField(new DbField(Types.INTEGER, "sifNasProgSmjer", false, 4, "###0", false));
        // From here on no column is in the primary key. All of them except sifVrPraviloPrijenos
        // are built with true as the third argument.
        addDbField(new DbField(Types.SMALLINT, "nastGodina", true, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "kolPrijenos", true, 50, 0, false));
        addDbField(new DbField(Types.CHAR, "oznElUstNast", true, 1, 1, true));
        // The foreign key to vrPraviloPrijenos is built from sifVrPravilo, which is a key column,
        // and not from this column.
        addDbField(new DbField(Types.INTEGER, "sifVrPraviloPrijenos", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "oznPolozio", true, 10, 0, true));

        // The six columns together make a row unique. One rule for one smjer and year can
        // therefore hold many rows that differ in rbrElUstNastUpis or sifNasProgSmjer.
        addPrimKey("sifVU");
        addPrimKey("akGodina");
        addPrimKey("sifSmjer");
        addPrimKey("sifVrPravilo");
        addPrimKey("rbrElUstNastUpis");
        addPrimKey("sifNasProgSmjer");

        ForeignKey fk = new ForeignKey("fkVPraviloPrijenosUkSmjer", "vPraviloPrijenosUk", "smjer", "smjer");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);

        // sifVrPravilo here is matched to sifVrPraviloPrijenos in vrPraviloPrijenos. The first
        // name in a KeyPair belongs to this table and the second to the target.
        fk = new ForeignKey("fkVPraviloPrijenosUkVrPraviloPrijenos", "vPraviloPrijenosUk", "vrPraviloPrijenos", "vrPraviloPrijenos");
        fk.addKeyPair(new KeyPair("sifVrPravilo", "sifVrPraviloPrijenos"));
        addForKey(fk);
    }
}
