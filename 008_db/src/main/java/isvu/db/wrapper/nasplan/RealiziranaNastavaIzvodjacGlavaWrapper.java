/*
 * Maps a realised-teaching header row with an academic year, a date range and an optional
 * organisational-unit parent. The constructor sets the table, adds the orgJed parent when the
 * expand constraint permits, and creates the akGodina2 field. akGodina2 is filled in
 * fillUnboundWrapperFields as the year after akGodina.
 */
package isvu.db.wrapper.nasplan;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.nasplan.RealiziranaNastavaIzvodjacGlavaTable;
import isvu.db.wrapper.basic.OrgJedWrapper;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Header wrapper whose one derived value is akGodina2.
 */
public class RealiziranaNastavaIzvodjacGlavaWrapper extends RowWrapper
{
  // Fields:
  public IntegerField sifVU;
  public SmallintField akGodina;
  public SmallintField akGodina2;
  public DateField datumOd;
  public DateField datumDo;
  /**
   * Joined through fkRealiziranaNastavaIzvodjacGlavaOrgJed; it stays null when continueExpand
   * rejects it.
   */
  public OrgJedWrapper orgJed;

  // Macro:
  public RealiziranaNastavaIzvodjacGlavaWrapper(String nameArg, RowWrapper childArg,
    DatabaseToolkit databaseToolkitArg, Connection sharedConnectionArg,
    RowWrapperExpandConstraint rowWrapperExpandConstraintArg)
  {
    super(nameArg);
    setDatabaseToolkitAndConnection(databaseToolkitArg, sharedConnectionArg);
    setChildWrapper(childArg);
    setTable(new RealiziranaNastavaIzvodjacGlavaTable());

    // 1:N parents:
    if (continueExpand("orgJed", rowWrapperExpandConstraintArg))
    {
      orgJed = new OrgJedWrapper("orgJed", this, databaseToolkitArg, sharedConnectionArg, rowWrapperExpandConstraintArg);
      addParentWrapper(orgJed, "fkRealiziranaNastavaIzvodjacGlavaOrgJed");
    }

    // Added as a wrapper field with no SQL expression; its value is set only by
    // fillUnboundWrapperFields.
    akGodina2 = new SmallintField(this, "akGodina2", "", "", "###0", 1, false, true);
    addWrapperField(akGodina2);
    datumOd = new DateField(this, "datumOd", "", "", "dd.MM.yyyy", true);
    setQBEManager(new QBEManager(this));
    setReferences();
    setDefaultOrderBy();
  }
  /**
   * Each short constructor delegates to the main one, using "realiziranaNastavaIzvodjacGlava" as
   * the default name and null for the parts it omits.
   */
  public RealiziranaNastavaIzvodjacGlavaWrapper(String nameArg) { this(nameArg, null, null, null, null); }
  public RealiziranaNastavaIzvodjacGlavaWrapper(RowWrapperExpandConstraint rowWrapperExpandConstraintArg) { this("realiziranaNastavaIzvodjacGlava", null, null, null, rowWrapperExpandConstraintArg); }
  public RealiziranaNastavaIzvodjacGlavaWrapper() { this("realiziranaNastavaIzvodjacGlava", null, null, null, null); }
  public RealiziranaNastavaIzvodjacGlavaWrapper(DatabaseToolkit aDatabaseToolkit, Connection sharedConnectionArg) { this("realiziranaNastavaIzvodjacGlava", null, aDatabaseToolkit, sharedConnectionArg, null); }
  public RealiziranaNastavaIzvodjacGlavaWrapper(DatabaseToolkit aDatabaseToolkit, Connection sharedConnectionArg, RowWrapperExpandConstraint rowWrapperExpandConstraintArg) { this("realiziranaNastavaIzvodjacGlava", null, aDatabaseToolkit, sharedConnectionArg, rowWrapperExpandConstraintArg); }

  // Academic year label: second year of the pair
  public void fillUnboundWrapperFields() throws SQLException
  {
    // An akGodina of N gives N + 1.
    akGodina2.setValue(akGodina.getIntValue() + 1);
  }
}
