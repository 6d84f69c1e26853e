package isvu.db.wrapper.admin;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.admin.VlasnikTable;

import java.sql.Connection;

/**
 * Wrapper class for Owner table
 *
 */
public class VlasnikWrapper extends RowWrapper
{
    // Wrapper name
    public static final String WRAPPER_NAME = "Vlasnik";

    // JMBG
    public CharField JMBG;

    // OIB
    public CharField OIB;

    // Student ID
    public CharField JMBAG;
        
    // Last name
    public CharField prezStud;

    // First name
    public CharField imeStud;

    // Sex
    public CharField spol;

    // Date of birth
    public DateField datRodj;

    // Citizenship
    public CharField oznDrzavlj;

    // Rights level ID
    public SmallintField sifNivoaPrava;

    // Institution ID
    public IntegerField sifVU;

    // Start date for access rights
    public DateField datPravaOd;

    // End date for access rights
    public DateField datPravaDo; 

    // PDS
    public CharField vlasnikPDS;

    /**
     * Default constructor
     *
     * @param pEntityName - entity name
     * @param pChildWrapper - child wrapper
     * @param pDatabaseToolkit - database toolkit
     * @param pConnection - database connection
     * @param pRowWrapperExpandConstraint - expand constraint
     */
    public VlasnikWrapper(String pEntityName, RowWrapper pChildWrapper,
        DatabaseToolkit pDatabaseToolkit, Connection pConnection,
        RowWrapperExpandConstraint pRowWrapperExpandConstraint)
    {
        super(pEntityName);

        setDatabaseToolkitAndConnection(pDatabaseToolkit, pConnection);
        setChildWrapper(pChildWrapper);
        // The table must be set before fields and the QBE manager are attached.
        setTable(new VlasnikTable());

        setQBEManager(new QBEManager(this));

        // Calculated field: 'DA' if the owner is listed in _vlasnikPDS, 'NE' otherwise
        vlasnikPDS = new CharField(this, "vlasnikPDS", "", "", 4, 0, false, false);
        // The subquery matches on JMBAG. An owner without a JMBAG, or with no matching row, gets
        // 'NE'.
        vlasnikPDS.setSqlExpressionSubquery(
        		"CASE " + 
        		"   WHEN EXISTS (SELECT JMBAG " + 
        		"                  FROM _vlasnikPDS " + 
        		"                 WHERE _vlasnikPDS.JMBAG = --table--.JMBAG) " +  
        		"      THEN 'DA' " +
        		"   ELSE 'NE' END "					
        );
        // The field is registered before setReferences and setDefaultOrderBy run, so it takes part
        // like any column.
        addWrapperField(vlasnikPDS);

        // VlasnikWrapper has no parent wrappers, so these calls work on its own fields only.
        setReferences();
        setDefaultOrderBy();
    }

    /**
     * Wrapper constructor
     *
     * @param pEntityName - entity name
     */
    public VlasnikWrapper(String pEntityName)
    {
        this(pEntityName, null, null, null, null);
    }

    /**
     * Wrapper constructor with default WRAPPER_NAME
     *
     * @param pRowWrapperExpandConstraint - expand constraint
     */
    public VlasnikWrapper(RowWrapperExpandConstraint pRowWrapperExpandConstraint)
    {
        this(WRAPPER_NAME, null, null, null, pRowWrapperExpandConstraint);
    }

    /**
     * Wrapper constructor without database and expand constraint
     */
    public VlasnikWrapper()
    {
        this(WRAPPER_NAME, null, null, null, null);
    }

    /**
     * Wrapper constructor without expand constraint
     *
     * @param pDatabaseToolkit - database toolkit
     * @param pConnection - database connection
     */
    public VlasnikWrapper(DatabaseToolkit pDatabaseToolkit, Connection pConnection)
    {
        this(WRAPPER_NAME, null, pDatabaseToolkit, pConnection, null);
    }

    /**
     * Wrapper constructor with default WRAPPER_NAME
     *
     * @param pDatabaseToolkit - database toolkit
     * @param pConnection - database connection
     * @param pRowWrapperExpandConstraint - expand constraint
     */
    public VlasnikWrapper(DatabaseToolkit pDatabaseToolkit, Connection pConnection,
        RowWrapperExpandConstraint pRowWrapperExpandConstraint)
    {
        this(WRAPPER_NAME, null, pDatabaseToolkit, pConnection, pRowWrapperExpandConstraint);
    }

}
