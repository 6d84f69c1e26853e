/*
 * Describes terminProvjeraKP, keyed by the single column sifTerminProvjeraKP rather than by the
 * check columns, so one check can have many terms. Every column after the key passes true as the
 * third argument: the seven check columns, the date, the from and to hours, the hall, the place
 * text, the person, the description and a one-character flag. Three foreign keys tie a term to its
 * check in provjeraKP, to a hall in dvorana and to a person in osoba. studRaspProvjeraKP then
 * points at terms by sifTerminProvjeraKP.
 */
package isvu.db.table.kontpracenje;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table terminProvjeraKP: a term (date, hours, hall, supervisor) in which a check is written, with foreign keys to its provjeraKP, dvorana and osoba rows.
 */
public class TerminProvjeraKPTable extends DbTable {

    public TerminProvjeraKPTable() {
        setName("terminProvjeraKP");

        addDbField(new DbField(542734, "sifTerminProvjeraKP", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", true, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", true, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifVrProvjera", true, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrVrProvjera", true, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrOdrzProvjera", true, 2, "#0", false));
        addDbField(new DbField(Types.DATE, "datumTerminProvjera", true));
        // Both hour columns are timestamps that carry the HH:mm pattern, which holds only hours
        // and minutes. The day of the term is kept separately in datumTerminProvjera.
        addDbField(new DbField(Types.TIMESTAMP, "satIspitOdProvjera", true, "HH:mm", 3, 4));
        addDbField(new DbField(Types.TIMESTAMP, "satIspitDoProvjera", true, "HH:mm", 3, 4));
        addDbField(new DbField(Types.INTEGER, "sifDvorana", true, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "opisMjestoProvjera", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "oznOsobaProvjera", true, 5, 0, true));
        addDbField(new DbField(Types.CHAR, "opisTerminProvjera", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "objavaRaspProvjera", true, 1, 1, true));

        addPrimKey("sifTerminProvjeraKP");

        ForeignKey fk = new ForeignKey("fkTerminProvjeraKPProvjeraKP", "terminProvjeraKP", "provjeraKP", "provjeraKP");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("rbrIzvedba", "rbrIzvedba"));
        fk.addKeyPair(new KeyPair("rbrElUstNast", "rbrElUstNast"));
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("sifVrProvjera", "sifVrProvjera"));
        fk.addKeyPair(new KeyPair("rbrVrProvjera", "rbrVrProvjera"));
        fk.addKeyPair(new KeyPair("rbrOdrzProvjera", "rbrOdrzProvjera"));
        addForKey(fk);

        fk = new ForeignKey("fkTerminProvjeraKPDvorana", "terminProvjeraKP", "dvorana", "dvorana");
        fk.addKeyPair(new KeyPair("sifDvorana", "sifDvorana"));
        addForKey(fk);

        fk = new ForeignKey("fkTerminProvjeraKPOsoba", "terminProvjeraKP", "osoba", "osoba");
        // The person column here is oznOsobaProvjera, mapped onto oznOsoba in osoba, unlike the
        // result tables, where both sides share the name.
        fk.addKeyPair(new KeyPair("oznOsobaProvjera", "oznOsoba"));
        addForKey(fk);
    }
}
