package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table terminProvjeraKP: one row per sifTerminProvjeraKP, with a foreign key to each of its dvorana,
 * osoba and provjeraKP rows.
 */
public class TerminProvjeraKPTable extends DbTable {

    public TerminProvjeraKPTable() {
        setName("terminProvjeraKP");

        addDbField(new DbField(Types.INTEGER, "sifTerminProvjeraKP", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", true, 4, "###0", false));
        addDbField(new DbField(Types.DATE, "datumTerminProvjera", true));
        addDbField(new DbField(Types.CHAR, "objavaRaspProvjera", true, 1, 1, false));
        addDbField(new DbField(Types.CHAR, "opisMjestoProvjera", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "opisTerminProvjera", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "oznOsobaProvjera", true, 5, 1, true));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", true, 1, "0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrOdrzProvjera", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrVrProvjera", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "satIspitDoProvjera", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "satIspitOdProvjera", true, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifDvorana", true, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", true, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVrProvjera", true, 6, "#####0", false));

        addPrimKey("sifTerminProvjeraKP");

        ForeignKey fk = new ForeignKey("fkTerminProvjeraKPDvorana", "terminProvjeraKP", "dvorana", "dvorana");
        fk.addKeyPair(new KeyPair("sifDvorana", "sifDvorana"));
        addForKey(fk);

        fk = new ForeignKey("fkTerminProvjeraKPOsoba", "terminProvjeraKP", "osoba", "osoba");
        fk.addKeyPair(new KeyPair("oznOsobaProvjera", "oznOsoba"));
        addForKey(fk);

        fk = new ForeignKey("fkTerminProvjeraKPProvjeraKP", "terminProvjeraKP", "provjeraKP", "provjeraKP");
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("rbrElUstNast", "rbrElUstNast"));
        fk.addKeyPair(new KeyPair("rbrIzvedba", "rbrIzvedba"));
        fk.addKeyPair(new KeyPair("rbrOdrzProvjera", "rbrOdrzProvjera"));
        fk.addKeyPair(new KeyPair("rbrVrProvjera", "rbrVrProvjera"));
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("sifVrProvjera", "sifVrProvjera"));
        addForKey(fk);
    }
}
