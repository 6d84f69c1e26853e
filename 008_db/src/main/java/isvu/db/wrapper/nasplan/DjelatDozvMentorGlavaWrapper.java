/*
 * Wraps rows of the DjelatDozvMentorGlavaTable table, keyed by sifVU and oznMentor, and links each
 * row to its mentor person and organisational unit through optional parent wrappers. The main
 * constructor attaches the database toolkit, connection and table, then builds each parent only
 * when the expand constraint allows it. After that it sets up query-by-example, references and
 * default ordering. The delete override removes rows from djelatDozvMentor with one SQL statement
 * built from the current key values.
 */
package isvu.db.wrapper.nasplan;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.nasplan.DjelatDozvMentorGlavaTable;
import isvu.db.wrapper.basic.AllOsobaUstPubWrapper;
import isvu.db.wrapper.basic.OrgJedWrapper;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Row wrapper whose own delete targets djelatDozvMentor rather than the mapped table, matching on
 * the two key fields.
 */
public class DjelatDozvMentorGlavaWrapper extends RowWrapper
{
  // Fields:
  public IntegerField sifVU;
  /**
   * Second half of the delete key, together with sifVU.
   */
  public CharField oznMentor;
  /**
   * Parent wrapper joined through fkDjelatDozvMentorAllOsobaUstPub; it stays null when
   * continueExpand rejects it.
   */
  public AllOsobaUstPubWrapper mentorAllOsobaUstPub;
  /**
   * Parent wrapper joined through fkDjelatDozvMentorGlavaOrgJed; it stays null when continueExpand
   * rejects it.
   */
  public OrgJedWrapper orgJed;

  // Macro:
  public DjelatDozvMentorGlavaWrapper(String nameArg, RowWrapper childArg,
    DatabaseToolkit databaseToolkitArg, Connection sharedConnectionArg,
    RowWrapperExpandConstraint rowWrapperExpandConstraintArg)
  {
    super(nameArg);
    // The toolkit and connection may both be null, as in the no-argument constructors, and the
    // same pair is handed on to every parent wrapper built below.
    setDatabaseToolkitAndConnection(databaseToolkitArg, sharedConnectionArg);
    setChildWrapper(childArg);
    // The table is set before any parent is added, so the parents are attached to a wrapper that
    // already knows its table.
    setTable(new DjelatDozvMentorGlavaTable());

    // 1:N parents:
    if (continueExpand("mentorAllOsobaUstPub", rowWrapperExpandConstraintArg))
    {
      // The parent receives this wrapper as its child and the same expand constraint, so the
      // constraint also limits how deep it expands.
      mentorAllOsobaUstPub = new AllOsobaUstPubWrapper("mentorAllOsobaUstPub", this, databaseToolkitArg, sharedConnectionArg, rowWrapperExpandConstraintArg);
      addParentWrapper(mentorAllOsobaUstPub, "fkDjelatDozvMentorAllOsobaUstPub");
    }
    if (continueExpand("orgJed", rowWrapperExpandConstraintArg))
    {
      orgJed = new OrgJedWrapper("orgJed", this, databaseToolkitArg, sharedConnectionArg, rowWrapperExpandConstraintArg);
      addParentWrapper(orgJed, "fkDjelatDozvMentorGlavaOrgJed");
    }

    setQBEManager(new QBEManager(this));
    setReferences();
    setDefaultOrderBy();
    // With this set to false, locking a row that is not found does not throw.
    setLockThrowsExceptionOnNoRow(false);
  }
  /**
   * Each short constructor delegates to the main one, using "djelatDozvMentorGlava" as the default
   * name and null for the parts it omits.
   */
  public DjelatDozvMentorGlavaWrapper(String nameArg) { this(nameArg, null, null, null, null); }
  public DjelatDozvMentorGlavaWrapper(RowWrapperExpandConstraint rowWrapperExpandConstraintArg) { this("djelatDozvMentorGlava", null, null, null, rowWrapperExpandConstraintArg); }
  public DjelatDozvMentorGlavaWrapper() { this("djelatDozvMentorGlava", null, null, null, null); }
  public DjelatDozvMentorGlavaWrapper(DatabaseToolkit aDatabaseToolkit, Connection sharedConnectionArg) { this("djelatDozvMentorGlava", null, aDatabaseToolkit, sharedConnectionArg, null); }
  public DjelatDozvMentorGlavaWrapper(DatabaseToolkit aDatabaseToolkit, Connection sharedConnectionArg, RowWrapperExpandConstraint rowWrapperExpandConstraintArg) { this("djelatDozvMentorGlava", null, aDatabaseToolkit, sharedConnectionArg, rowWrapperExpandConstraintArg); }

  // Overrides:
  @Override
  public int delete() throws java.sql.SQLException
  {
    // The statement uses this wrapper's toolkit and connection, and it is closed in the finally
    // block whether or not the update succeeds.
    DbStatement dbStatement = new DbStatement(getDatabaseToolkit(), getConnection());
    // The key values are inserted as quoted literals from getQuotedFormatted, so the statement
    // matches every djelatDozvMentor row that has this sifVU and oznMentor.
    String sql =
      "DELETE FROM djelatDozvMentor " +
      "WHERE sifVU = " + sifVU.getQuotedFormatted() + "  " +
      "AND oznMentor = " + oznMentor.getQuotedFormatted() + " ";

    // Stays 0 only if executeUpdate never returns; otherwise it holds the affected-row count.
    int result = 0;
    try
    {
      result = dbStatement.executeUpdate(sql);
    }
    catch (java.sql.SQLException ex)
    {
      // The SQLException passes to the caller unchanged, after the finally block has closed the
      // statement.
      throw ex;
    }
    finally
    {
      dbStatement.close();
    }
    // Returns the number of deleted rows, so 0 means no row in djelatDozvMentor had this key pair.
    return result;
  }
}
