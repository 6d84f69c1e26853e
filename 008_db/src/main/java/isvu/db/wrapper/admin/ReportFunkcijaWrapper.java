package isvu.db.wrapper.admin;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.admin.ReportFunkcijaTable;
import isvu.db.wrapper.basic.CPFunkcijaUISVUWrapper;

import java.sql.Connection;

/**
 * Wrapper that links a report to a function. It has three optional parents: the report, the
 * function codebook row, and the group head.
 */
public class ReportFunkcijaWrapper extends RowWrapper
{
    // Wrapper name
    public static final String WRAPPER_NAME = "reportFunkcija";

    // Report ID
    public IntegerField reportID;

    // Function UISVU ID
    public SmallintField sifFunkcijaUISVU;
    
    // Parent wrappers
    public ReportWrapper report;
    /**
     * The field name matches the expansion name "CPFunkcijaUISVU" exactly, capital letters
     * included.
     */
    public CPFunkcijaUISVUWrapper CPFunkcijaUISVU;
    public ReportFunkcijaGlavaWrapper reportFunkcijaGlava;

    /**
     * Default constructor
     *
     * @param pEntityName - entity name
     * @param pChildWrapper - child wrapper
     * @param pDatabaseToolkit - database toolkit
     * @param pConnection - database connection
     * @param pRowWrapperExpandConstraint - expand constraint
     */
    public ReportFunkcijaWrapper(String pEntityName, RowWrapper pChildWrapper,
        DatabaseToolkit pDatabaseToolkit, Connection pConnection,
        RowWrapperExpandConstraint pRowWrapperExpandConstraint)
    {
        super(pEntityName);

        setDatabaseToolkitAndConnection(pDatabaseToolkit, pConnection);
        setChildWrapper(pChildWrapper);
        // The table has to be in place before the parents and the QBE manager below are set up.
        setTable(new ReportFunkcijaTable());

        // Report
        if (continueExpand("report", pRowWrapperExpandConstraint))
        {
            // Each parent is built only if continueExpand allows it. Any of the three may be null.
            report = new ReportWrapper("report",
                this, pDatabaseToolkit, pConnection, pRowWrapperExpandConstraint);
            addParentWrapper(report, "fkReportFunkcijaReport");
        }

        // CP Function
        if (continueExpand("CPFunkcijaUISVU", pRowWrapperExpandConstraint))
        {
        	CPFunkcijaUISVU = new CPFunkcijaUISVUWrapper("CPFunkcijaUISVU",
                this, pDatabaseToolkit, pConnection, pRowWrapperExpandConstraint);
            // This foreign key joins sifFunkcijaUISVU to the function codebook.
            addParentWrapper(CPFunkcijaUISVU, "fkReportFunkcijaCPFunkcija");
        }

        // ReportFunkcijaGlava
        if (continueExpand("reportFunkcijaGlava", pRowWrapperExpandConstraint))
        {
            // The group head expands its own report parent under the same constraint as this
            // wrapper.
            reportFunkcijaGlava = new ReportFunkcijaGlavaWrapper("reportFunkcijaGlava",
                this, pDatabaseToolkit, pConnection, pRowWrapperExpandConstraint);
            addParentWrapper(reportFunkcijaGlava, "fkReportFunkcijaReportFunkcijaGlava");
        }

        // This runs after all optional parents are registered.
        setQBEManager(new QBEManager(this));
        setReferences();
        setDefaultOrderBy();
    }


    /**
     * Wrapper constructor
     *
     * @param pEntityName - entity name
     */
    public ReportFunkcijaWrapper(String pEntityName)
    {
        this(pEntityName, null, null, null, null);
    }

    /**
     * Wrapper constructor with default WRAPPER_NAME
     *
     * @param pRowWrapperExpandConstraint - expand constraint
     */
    public ReportFunkcijaWrapper(RowWrapperExpandConstraint pRowWrapperExpandConstraint)
    {
        this(WRAPPER_NAME, null, null, null, pRowWrapperExpandConstraint);
    }

    /**
     * Wrapper constructor without database and expand constraint
     */
    public ReportFunkcijaWrapper()
    {
        this(WRAPPER_NAME, null, null, null, null);
    }


    /**
     * Wrapper constructor without expand constraint
     *
     * @param pDatabaseToolkit - database toolkit
     * @param pConnection - database connection
     */
    public ReportFunkcijaWrapper(DatabaseToolkit pDatabaseToolkit,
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
    public ReportFunkcijaWrapper(DatabaseToolkit pDatabaseToolkit,
        Connection pConnection, RowWrapperExpandConstraint pRowWrapperExpandConstraint)
    {
        this(WRAPPER_NAME, null, pDatabaseToolkit, pConnection, pRowWrapperExpandConstraint);
    }
}
