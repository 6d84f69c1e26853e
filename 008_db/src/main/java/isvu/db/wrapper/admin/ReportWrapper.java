package isvu.db.wrapper.admin;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.admin.ReportTable;

import java.sql.Connection;

/**
 * Root wrapper for a report. It has no parent wrappers, so the expand constraint never creates
 * anything here.
 */
public class ReportWrapper extends RowWrapper
{
    // Wrapper name
    public static final String WRAPPER_NAME = "report";

    // Report ID
    public IntegerField reportID;

    /**
     * This holds the location of the report file.
     */
    public CharField urlIzvjestaj; //url report file
    
    public CharField aktivanIzvjestaj; //active
    
    public CharField nazivIzvjestaj; //title
    
    public CharField nazivUrlIzvjestaj;
    
    public CharField opisIzvjestaj; //description
    
    public CharField opisIzvjestajShiny; //description shiny    

    /**
     * Default constructor
     *
     * @param pEntityName - entity name
     * @param pChildWrapper - child wrapper (not used)
     * @param pDatabaseToolkit - database toolkit
     * @param pConnection - database connection
     * @param pRowWrapperExpandConstraint - expand constraint
     */
    public ReportWrapper(String pEntityName, RowWrapper pChildWrapper,
        DatabaseToolkit pDatabaseToolkit, Connection pConnection,
        RowWrapperExpandConstraint pRowWrapperExpandConstraint)
    {
        // The child wrapper and the constraint are accepted only for the common signature. This
        // constructor does not use them.
        super(pEntityName);

        setDatabaseToolkitAndConnection(pDatabaseToolkit, pConnection);
        // The table must be set before the QBE manager is created.
        setTable(new ReportTable());

        setQBEManager(new QBEManager(this));
        setReferences();
        setDefaultOrderBy();
    }


    /**
     * Wrapper constructor
     *
     * @param pEntityName - entity name
     */
    public ReportWrapper(String pEntityName)
    {
        this(pEntityName, null, null, null, null);
    }

    /**
     * Wrapper constructor with default WRAPPER_NAME
     *
     * @param pRowWrapperExpandConstraint - expand constraint
     */
    public ReportWrapper(RowWrapperExpandConstraint pRowWrapperExpandConstraint)
    {
        // The constraint is passed through, but this wrapper has no parents to expand.
        this(WRAPPER_NAME, null, null, null, pRowWrapperExpandConstraint);
    }

    /**
     * Wrapper constructor without database and expand constraint
     */
    public ReportWrapper()
    {
        this(WRAPPER_NAME, null, null, null, null);
    }


    /**
     * Wrapper constructor without expand constraint
     *
     * @param pDatabaseToolkit - database toolkit
     * @param pConnection - database connection
     */
    public ReportWrapper(DatabaseToolkit pDatabaseToolkit,
        Connection pConnection)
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
    public ReportWrapper(DatabaseToolkit pDatabaseToolkit,
        Connection pConnection, RowWrapperExpandConstraint pRowWrapperExpandConstraint)
    {
        this(WRAPPER_NAME, null, pDatabaseToolkit, pConnection, pRowWrapperExpandConstraint);
    }
}
