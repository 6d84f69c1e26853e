/*
 * Maps the AnketniObrazacGlavaTable row and can expand the orgJed and objektProcjena parents. Its
 * insert, update and delete are replaced by calls to the stored procedures insertAnketniObrazac,
 * updateAnketniObrazac and deleteAnketniObrazac. Each SQL text is built by concatenating the
 * fields' getQuotedFormatted output in the procedure's parameter order, so the fields must hold
 * their values before a call. insert reads the new key back into sifElement, which update and
 * delete use to address the row.
 */
package isvu.db.wrapper.anketa;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.LongvarcharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.table.anketa.AnketniObrazacGlavaTable;
import isvu.db.wrapper.basic.ObjektProcjenaWrapper;
import isvu.db.wrapper.basic.OrgJedWrapper;

import java.sql.Connection;
import java.sql.SQLException;

public class AnketniObrazacGlavaWrapper extends RowWrapper {
  public IntegerField         sifElement;
  public LongvarcharField     nazElement;
  public SmallintField        sifObjektProcjena;
  public IntegerField         sifOrgJed;
  public SmallintField        vrIspitanik;
  public SmallintField        grupaIspitanik;
  public CharField            anonimna;
  public CharField            objavljena;
  public CharField            objavljenaNaEng;
  public OrgJedWrapper        orgJed;
  public ObjektProcjenaWrapper objektProcjena;


  public AnketniObrazacGlavaWrapper(String name, RowWrapper childWrapper,
                                    DatabaseToolkit databaseToolkit,
                                    Connection connection,
                                    RowWrapperExpandConstraint expandConstraint) {
    super(name);

    this.setDatabaseToolkitAndConnection(databaseToolkit, connection);
    this.setChildWrapper(childWrapper);

    this.setTable(new AnketniObrazacGlavaTable());
    if (continueExpand("orgJed", expandConstraint)) {
      orgJed = new OrgJedWrapper("orgJed", this, databaseToolkit, connection, expandConstraint);
      this.addParentWrapper(orgJed, "fkAnketniObrazacGlavaOrgJed");
    }
    if (continueExpand("objektProcjena", expandConstraint)) {
      objektProcjena = new ObjektProcjenaWrapper("objektProcjena", this, databaseToolkit, connection, expandConstraint);
      this.addParentWrapper(objektProcjena, "fkAnketniObrazacGlavaObjektProcjena");
    }
    setQBEManager(new QBEManager(this));
    setReferences();
    setDefaultOrderBy();
  }

  public AnketniObrazacGlavaWrapper(String name) {
    this(name, null, null, null, null);
  }

  public AnketniObrazacGlavaWrapper(RowWrapperExpandConstraint expandConstraint) {
    this("anketniObrazacGlava", null, null, null, expandConstraint);
  }

  public AnketniObrazacGlavaWrapper() {
    this("anketniObrazacGlava", null, null, null, null);
  }

  public AnketniObrazacGlavaWrapper(DatabaseToolkit databaseToolkit, Connection connection) {
    this("anketniObrazacGlava", null, databaseToolkit, connection, null);
  }

  public AnketniObrazacGlavaWrapper(DatabaseToolkit databaseToolkit, Connection connection,
                                    RowWrapperExpandConstraint expandConstraint) {
    this("anketniObrazacGlava", null, databaseToolkit, connection, expandConstraint);
  }

  /**
   * Passes six values and leaves out sifElement, objavljena and objavljenaNaEng.
   * executeSelectIntoAndRelease writes the procedure's result into sifElement, so after a
   * successful insert the wrapper holds the key of the new row.
   */
  public void insert() throws SQLException {
    // The values are passed by position, so this order must match the procedure's parameter list.
    String storedProc =
        "EXECUTE PROCEDURE insertAnketniObrazac("
        +       nazElement.getQuotedFormatted() + ", "
        +       sifObjektProcjena.getQuotedFormatted() + ", "
        +       sifOrgJed.getQuotedFormatted() + ", "
        +       vrIspitanik.getQuotedFormatted() + ", "
        +       grupaIspitanik.getQuotedFormatted() + ", "
        +       anonimna.getQuotedFormatted()
        + ")";
    DbStatement.executeSelectIntoAndRelease(storedProc, new WrapperField[] {sifElement});
  }

  /**
   * Sends all nine values with sifElement first to identify the row. The two publication flags can
   * be set only through this call, not through insert.
   */
  public int update() throws SQLException {
    String storedProc =
        "EXECUTE PROCEDURE updateAnketniObrazac("
        +       sifElement.getQuotedFormatted() + ", "
        +       nazElement.getQuotedFormatted() + ", "
        +       sifObjektProcjena.getQuotedFormatted() + ", "
        +       sifOrgJed.getQuotedFormatted() + ", "
        +       vrIspitanik.getQuotedFormatted() + ", "
        +       grupaIspitanik.getQuotedFormatted() + ", "
        +       anonimna.getQuotedFormatted() + ", "
        +       objavljena.getQuotedFormatted() + ", "
        +       objavljenaNaEng.getQuotedFormatted()
        + ")";
    DbStatement.executeUpdateAndRelease(storedProc);
    // The 1 is a constant, not a count read from the database, so callers get 1 whenever no
    // SQLException was thrown.
    return 1;
  }

  /**
   * Only sifElement is sent; all other field values are ignored.
   */
  public int delete() throws SQLException {
    String storedProc =
        "EXECUTE PROCEDURE deleteAnketniObrazac("
        +       sifElement.getQuotedFormatted()
        + ")";
    DbStatement.executeUpdateAndRelease(storedProc);
    return 1;
  }
}
