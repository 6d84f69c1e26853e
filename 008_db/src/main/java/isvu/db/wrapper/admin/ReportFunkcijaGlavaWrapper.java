package isvu.db.wrapper.admin;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.admin.ReportFunkcijaGlavaTable;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Head wrapper that groups all function rows of one report. Its only column is reportID, and its
 * only parent is the report.
 */
public class ReportFunkcijaGlavaWrapper extends RowWrapper
{
    // Wrapper name
    public static final String WRAPPER_NAME = "reportFunkcijaGlava";

    // Report ID
    public IntegerField reportID;

    // Head wrappers
    public ReportWrapper report;

    /**
     * Default constructor
     *
     * @param pEntityName - entity name
     * @param pChildWrapper - child wrapper
     * @param pDatabaseToolkit - database toolkit
     * @param pConnection - database connection
     * @param pRowWrapperExpandConstraint - expand constraint
     */
    public ReportFunkcijaGlavaWrapper(String pEntityName, RowWrapper pChildWrapper,
        DatabaseToolkit pDatabaseToolkit, Connection pConnection,
        RowWrapperExpandConstraint pRowWrapperExpandConstraint)
    {
        super(pEntityName);

        setDatabaseToolkitAndConnection(pDatabaseToolkit, pConnection);
        setChildWrapper(pChildWrapper);
        // The table is set before the parent is attached and before the QBE manager is created.
        setTable(new ReportFunkcijaGlavaTable());

        // Report
        if (continueExpand("report", pRowWrapperExpandConstraint))
        {
            // The report parent exists only when the constraint allows expansion through "report".
            // Otherwise the field stays null.
            report = new ReportWrapper("report",
                this, pDatabaseToolkit, pConnection, pRowWrapperExpandConstraint);
            addParentWrapper(report, "fkReportFunkcijaGlavaReport");
        }

        setQBEManager(new QBEManager(this));
        setReferences();
        setDefaultOrderBy();

        // Locking does not raise an error if the head row is missing. This group is represented by
        // its reportFunkcija rows.
        setLockThrowsExceptionOnNoRow(false);
    }

    /**
     * Wrapper constructor
     *
     * @param pEntityName - entity name
     */
    public ReportFunkcijaGlavaWrapper(String pEntityName)
    {
        this(pEntityName, null, null, null, null);
    }

    /**
     * Wrapper constructor with default WRAPPER_NAME
     *
     * @param pRowWrapperExpandConstraint - expand constraint
     */
    public ReportFunkcijaGlavaWrapper(RowWrapperExpandConstraint pRowWrapperExpandConstraint)
    {
        this(WRAPPER_NAME, null, null, null, pRowWrapperExpandConstraint);
    }

    /**
     * Wrapper constructor without database and expand constraint
     */
    public ReportFunkcijaGlavaWrapper()
    {
        this(WRAPPER_NAME, null, null, null, null);
    }

    /**
     * Wrapper constructor without expand constraint
     *
     * @param pDatabaseToolkit - database toolkit
     * @param pConnection - database connection
     */
    public ReportFunkcijaGlavaWrapper(DatabaseToolkit pDatabaseToolkit,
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
    public ReportFunkcijaGlavaWrapper(DatabaseToolkit pDatabaseToolkit,
        Connection pConnection, RowWrapperExpandConstraint pRowWrapperExpandConstraint)
    {
        this(WRAPPER_NAME, null, pDatabaseToolkit, pConnection, pRowWrapperExpandConstraint);
    }

    /**
     * Deletes all reportFunkcija rows of the current report.
     *
     * @return the number of deleted rows
     * @throws SQLException - if there is a problem with delete
     */
    @Override
    public int delete() throws SQLException
    {
        // Database statement object
        DbStatement dbStatement = new DbStatement(getDatabaseToolkit(), getConnection());

        // Delete query
        String deleteQuery = "DELETE FROM reportFunkcija WHERE reportId = " +
            reportID.getQuotedFormatted() + " ";

        // Deleted rows count
        int deletedRowsCount = 0;

        try
        {
            deletedRowsCount = dbStatement.executeUpdate(deleteQuery);
        }
        catch (SQLException sqlException)
        {
            // The exception is rethrown unchanged. The block exists so that the finally clause
            // always runs.
            throw sqlException;
        }
        finally
        {
            // This executes on both success and failure.
            dbStatement.close();
        }

        return deletedRowsCount;
    }
}
