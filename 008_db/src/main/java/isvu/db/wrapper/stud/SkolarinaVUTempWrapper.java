/*
 * Wraps one row of SkolarinaVUTempTable and exposes its columns, six optionally expanded related
 * wrappers and five computed amount fields. The main constructor registers each related wrapper
 * under a foreign-key name. It then defines the KN and EUR amounts as SQL expressions whose form
 * depends on DevApplication.isPrijeEura(). update writes the row through the insertSkolarinaVU
 * database procedure instead of a table update, and lock does nothing but report success.
 * fillUnboundWrapperFields derives per-ECTS amounts from the loaded totals, so iznosSkolarina,
 * iznosSkolarinaKN, iznosSkolarinaEUR and skolarinaPoECTS must hold the row's values before it
 * runs.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbPreparedStatement;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.dev.DevApplication;

import isvu.db.table.stud.SkolarinaVUTempTable;
import isvu.db.wrapper.basic.CentarVUWrapper;
import isvu.db.wrapper.basic.ElUstNastWrapper;
import isvu.db.wrapper.basic.IndUpisWrapper;
import isvu.db.wrapper.basic.SmjerWrapper;
import isvu.db.wrapper.basic.TemeljFinStudijWrapper;

import java.sql.Connection;
import java.sql.SQLException;

public class SkolarinaVUTempWrapper extends hr.fer.zpm.db.wrapper.RowWrapper
{

    public IntegerField sifVU;
    public SmallintField sifSmjer;
    public SmallintField akGodina;
    public SmallintField nastGodina;
    public SmallintField sifTemeljFin;
    public CharField oznCentarVU;
    public CharField oznElUstNast;
    public SmallintField brElUstNast;
    public SmallintField sifIndUpis;
    public DecimalField iznosSkolarina;
    public SmallintField maxBrojRata;
    public CharField skolarinaPoECTS;
    public DecimalField iznosSkolarinaKN;
    public DecimalField iznosSkolarinaEUR;
    public DecimalField iznosECTSBod;
    public DecimalField iznosECTSBodKN;
    public DecimalField iznosECTSBodEUR;
    /**
     * Each related wrapper field from here down stays null unless continueExpand accepted its name
     * in the main constructor, so callers must check for null before using it.
     */
    public SkolarinaVUGlavaWrapper skolarinaVUGlava;
    public SmjerWrapper smjer;
    public TemeljFinStudijWrapper temeljFinStudij;
    public CentarVUWrapper centarVU;
    public IndUpisWrapper indUpis;
    public ElUstNastWrapper elUstNast;

    /**
     * Every other constructor delegates here, and parent, toolkit, connection and expand may each
     * be null.
     */
    public SkolarinaVUTempWrapper(String wrapperName, RowWrapper parent, DatabaseToolkit databaseToolkit, Connection connection, RowWrapperExpandConstraint expand)
    {
        super(wrapperName);
        setDatabaseToolkitAndConnection(databaseToolkit, connection);
        setChildWrapper(parent);
        setTable(new SkolarinaVUTempTable());
        // Each block hands the same expand constraint to the nested wrapper. The string given to
        // addParentWrapper is the foreign-key name that links that wrapper to this row.
        if(continueExpand("skolarinaVUGlava", expand))
        {
            skolarinaVUGlava = new SkolarinaVUGlavaWrapper("skolarinaVUGlava", this, databaseToolkit, connection, expand);
            addParentWrapper(skolarinaVUGlava, "fkSkolarinaVUTempSkolarinaVUGlava");
        }
        if(continueExpand("smjer", expand))
        {
            smjer = new SmjerWrapper("smjer", this, databaseToolkit, connection, expand);
            addParentWrapper(smjer, "fkSkolarinaVUTempSmjer");
        }
        if(continueExpand("temeljFinStudij", expand))
        {
            temeljFinStudij = new TemeljFinStudijWrapper("temeljFinStudij", this, databaseToolkit, connection, expand);
            addParentWrapper(temeljFinStudij, "fkSkolarinaVUTempTemeljFinStudij");
        }
        if(continueExpand("centarVU", expand))
        {
            centarVU = new CentarVUWrapper("centarVU", this, databaseToolkit, connection, expand);
            addParentWrapper(centarVU, "fkSkolarinaVUTempCentarVU");
        }
        if(continueExpand("indUpis", expand))
        {
            indUpis = new IndUpisWrapper("indUpis", this, databaseToolkit, connection, expand);
            addParentWrapper(indUpis, "fkSkolarinaVUTempIndUpis");
        }
        if(continueExpand("elUstNast", expand))
        {
            elUstNast = new ElUstNastWrapper("elUstNast", this, databaseToolkit, connection, expand);
            addParentWrapper(elUstNast, "fkSkolarinaVUTempElUstNast");
        }
        setQBEManager(new QBEManager(this));
        // Read once, so both currency fields take the same branch.
        boolean prijeEura = DevApplication.isPrijeEura();
        // The pattern allows eight integer digits and two decimals, matching precision 10 and
        // scale 2.
        iznosSkolarinaKN = new DecimalField(this, "iznosSkolarinaKN", "", "", "#######0.00", 10, 2, false, true);
        // Before the euro switch the stored amount is taken as kuna, so KN is the raw column.
        // Afterwards the amount is converted from the currency that getOznValutaAkGodina returns
        // for the row's akGodina.
        if(prijeEura)
            iznosSkolarinaKN.setSqlExpressionSubquery("--table--.iznosSkolarina");
        else
            iznosSkolarinaKN.setSqlExpressionSubquery("getIznosUValuti (--table--.iznosSkolarina , getOznValutaAkGodina (--table--.akGodina), 'kn')");
        addWrapperField(iznosSkolarinaKN);
        iznosSkolarinaEUR = new DecimalField(this, "iznosSkolarinaEUR", "", "", "#######0.00", 10, 2, false, true);
        // Before the switch EUR is converted from a fixed 'kn' source. Afterwards it uses the same
        // per-year source currency as the KN field.
        if(prijeEura)
            iznosSkolarinaEUR.setSqlExpressionSubquery("getIznosUValuti (--table--.iznosSkolarina, 'kn', 'eur')");
        else
            iznosSkolarinaEUR.setSqlExpressionSubquery("getIznosUValuti (--table--.iznosSkolarina , getOznValutaAkGodina (--table--.akGodina), 'eur')");
        addWrapperField(iznosSkolarinaEUR);
        // The per-ECTS fields get no SQL expression; their values come only from
        // fillUnboundWrapperFields. Their pattern gives four integer and four decimal digits,
        // matching precision 8 and scale 4.
        iznosECTSBod = new DecimalField(this, "iznosECTSBod", "", "", "####0.0000", 8, 4, false, true);
        addWrapperField(iznosECTSBod);
        iznosECTSBodKN = new DecimalField(this, "iznosECTSBodKN", "", "", "####0.0000", 8, 4, false, true);
        addWrapperField(iznosECTSBodKN);
        iznosECTSBodEUR = new DecimalField(this, "iznosECTSBodEUR", "", "", "####0.0000", 8, 4, false, true);
        addWrapperField(iznosECTSBodEUR);
        // Runs only after all parent wrappers and unbound fields are registered.
        setReferences();
        setDefaultOrderBy();
    }

    public SkolarinaVUTempWrapper(String wrapperName)
    {
        this(wrapperName, null, null, null, null);
    }

    public SkolarinaVUTempWrapper(RowWrapperExpandConstraint expand)
    {
        this("skolarinaVUTemp", null, null, null, expand);
    }

    public SkolarinaVUTempWrapper()
    {
        this("skolarinaVUTemp", null, null, null, null);
    }

    public SkolarinaVUTempWrapper(DatabaseToolkit databaseToolkit, Connection connection)
    {
        this("skolarinaVUTemp", null, databaseToolkit, connection, null);
    }

    public SkolarinaVUTempWrapper(DatabaseToolkit databaseToolkit, Connection connection, RowWrapperExpandConstraint expand)
    {
        this("skolarinaVUTemp", null, databaseToolkit, connection, expand);
    }

    /**
     * Returns true without touching the database, so every lock attempt looks successful.
     */
    public boolean lock()
        throws SQLException
    {
        return true;
    }

    /**
     * Builds the call as one literal string in the procedure's parameter order: sifVU, sifSmjer,
     * akGodina, nastGodina, sifTemeljFin, oznCentarVU, oznElUstNast, brElUstNast, sifIndUpis,
     * iznosSkolarina, maxBrojRata, skolarinaPoECTS. The method returns the count from
     * executeUpdate.
     */
    public int update()
        throws SQLException
    {
        String prepInsStmt = "";
        prepInsStmt = (new StringBuilder()).append(prepInsStmt).append("EXECUTE PROCEDURE insertSkolarinaVU(").append(sifVU.getQuotedFormatted()).append(", ").append(sifSmjer.getQuotedFormatted()).append(", ").append(akGodina.getQuotedFormatted()).append(", ").toString();
        prepInsStmt = (new StringBuilder()).append(prepInsStmt).append(nastGodina.getQuotedFormatted()).append(", ").append(sifTemeljFin.getQuotedFormatted()).append(", ").append(oznCentarVU.getQuotedFormatted()).append(", ").append(oznElUstNast.getQuotedFormatted()).append(", ").append(brElUstNast.getQuotedFormatted()).append(", ").append(sifIndUpis.getQuotedFormatted()).append(", ").toString();
        // Only iznosSkolarina and maxBrojRata get an explicit SQL NULL when empty; every other
        // value always goes through getQuotedFormatted.
        if(iznosSkolarina.isNull())
        {
            prepInsStmt = (new StringBuilder()).append(prepInsStmt).append(" NULL, ").toString();
        } else
        {
            prepInsStmt = (new StringBuilder()).append(prepInsStmt).append(iznosSkolarina.getQuotedFormatted()).append(", ").toString();
        }
        if(maxBrojRata.isNull())
        {
            prepInsStmt = (new StringBuilder()).append(prepInsStmt).append(" NULL, ").toString();
        } else
        {
            prepInsStmt = (new StringBuilder()).append(prepInsStmt).append(maxBrojRata.getQuotedFormatted()).append(", ").toString();
        }
        // The last argument closes the parameter list, so no trailing comma is appended.
        prepInsStmt = (new StringBuilder()).append(prepInsStmt).append(skolarinaPoECTS.getQuotedFormatted()).append(")").toString();
        // Nothing is bound as a parameter, because the statement text already holds every value.
        DbPreparedStatement dbStatement = new DbPreparedStatement();
        dbStatement.prepareStatement(prepInsStmt);
        return dbStatement.executeUpdate();
    }

    /**
     * Fills the per-ECTS amounts only when skolarinaPoECTS formats as "D". Otherwise the three
     * fields keep whatever value they had.
     */
    public void fillUnboundWrapperFields()
    {
        if(skolarinaPoECTS.getFormatted().equals("D"))
        {
            // Each amount is its total divided by 60, so a total of 6000.00 gives 100.0000 per
            // ECTS point.
            iznosECTSBod.setValue(iznosSkolarina.getDoubleValue() / 60D);
            iznosECTSBodKN.setValue(iznosSkolarinaKN.getDoubleValue() / 60D);
            iznosECTSBodEUR.setValue(iznosSkolarinaEUR.getDoubleValue() / 60D);
        }
    }
}
