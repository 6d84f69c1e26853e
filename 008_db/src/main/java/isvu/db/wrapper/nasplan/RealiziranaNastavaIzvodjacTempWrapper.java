/*
 * Maps rows of the RealiziranaNastavaIzvodjacTempTable table, which hold per-person contact hours,
 * work hours, weights, norms and student counts per course and teaching type. It also carries the
 * sifVUParam and akGodinaOdParam columns. The only behaviour is construction: set the toolkit,
 * connection and table, add the vrNastVU and pred parents when the expand constraint allows, then
 * set up query-by-example, references and default ordering. It has no overrides, so reads and
 * writes follow the base RowWrapper.
 */
package isvu.db.wrapper.nasplan;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.nasplan.RealiziranaNastavaIzvodjacTempTable;
import isvu.db.wrapper.basic.PredWrapper;
import isvu.db.wrapper.basic.VrNastVUWrapper;

import java.sql.Connection;

/**
 * Plain mapping with no derived fields and no custom insert, update or delete.
 */
public class RealiziranaNastavaIzvodjacTempWrapper extends RowWrapper
{
  // Fields:
  public IntegerField sifVU;
  public SmallintField akGodinaIzvKom;
  public CharField oznOsobaOdrzalaNastavu;
  public IntegerField sifPred;
  public CharField oznVrNast;
  public DecimalField kontaktSatiO;
  public DecimalField kontaktSatiR;
  public DecimalField kontaktSati;
  public DecimalField kontaktSatiUkSviIzv;
  public DecimalField udioKontaktSati;
  public DecimalField radniSatiO;
  public DecimalField radniSatiR;
  public DecimalField radniSatiUk;
  public DecimalField ponderOrigNast;
  public DecimalField ponderRepetNast;
  public DecimalField normaSat;
  public DecimalField normaSatiUk;
  public IntegerField sifVUParam;
  public SmallintField akGodinaOdParam;
  public SmallintField brojTermin;
  public SmallintField brojStud;
  /**
   * Exposed like the other columns; this class itself never assigns or reads it.
   */
  public IntegerField pkey;
  public VrNastVUWrapper vrNastVU;
  public PredWrapper pred;
  /**
   * Declared as a field but never constructed or added as a parent in this constructor, so it
   * stays null here.
   */
  public RealiziranaNastavaIzvodjacWrapper realiziranaNastavaIzvodjac;

  // Macro:
  public RealiziranaNastavaIzvodjacTempWrapper(String nameArg, RowWrapper childArg,
    DatabaseToolkit databaseToolkitArg, Connection sharedConnectionArg,
    RowWrapperExpandConstraint rowWrapperExpandConstraintArg)
  {
    super(nameArg);
    setDatabaseToolkitAndConnection(databaseToolkitArg, sharedConnectionArg);
    setChildWrapper(childArg);
    // The table is set before the parents are added, the same order the other wrappers use.
    setTable(new RealiziranaNastavaIzvodjacTempTable());

    // 1:N parents:
    if (continueExpand("vrNastVU", rowWrapperExpandConstraintArg))
    {
      // Joined through fkRealiziranaNastavaIzvodjacTempVrNastVU, sharing this wrapper's toolkit,
      // connection and expand constraint.
      vrNastVU = new VrNastVUWrapper("vrNastVU", this, databaseToolkitArg, sharedConnectionArg, rowWrapperExpandConstraintArg);
      addParentWrapper(vrNastVU, "fkRealiziranaNastavaIzvodjacTempVrNastVU");
    }
    if (continueExpand("pred", rowWrapperExpandConstraintArg))
    {
      // Joined through fkRealiziranaNastavaIzvodjacTempPred, and built only when continueExpand
      // allows "pred".
      pred = new PredWrapper("pred", this, databaseToolkitArg, sharedConnectionArg, rowWrapperExpandConstraintArg);
      addParentWrapper(pred, "fkRealiziranaNastavaIzvodjacTempPred");
    }

    // Query-by-example, references and default ordering are set up after both parent checks, once
    // the parent set is final.
    setQBEManager(new QBEManager(this));
    setReferences();
    setDefaultOrderBy();
  }
  /**
   * Each short constructor delegates to the main one, using "realiziranaNastavaIzvodjacTemp" as
   * the default name and null for the parts it omits.
   */
  public RealiziranaNastavaIzvodjacTempWrapper(String nameArg) { this(nameArg, null, null, null, null); }
  public RealiziranaNastavaIzvodjacTempWrapper(RowWrapperExpandConstraint rowWrapperExpandConstraintArg) { this("realiziranaNastavaIzvodjacTemp", null, null, null, rowWrapperExpandConstraintArg); }
  public RealiziranaNastavaIzvodjacTempWrapper() { this("realiziranaNastavaIzvodjacTemp", null, null, null, null); }
  public RealiziranaNastavaIzvodjacTempWrapper(DatabaseToolkit aDatabaseToolkit, Connection sharedConnectionArg) { this("realiziranaNastavaIzvodjacTemp", null, aDatabaseToolkit, sharedConnectionArg, null); }
  public RealiziranaNastavaIzvodjacTempWrapper(DatabaseToolkit aDatabaseToolkit, Connection sharedConnectionArg, RowWrapperExpandConstraint rowWrapperExpandConstraintArg) { this("realiziranaNastavaIzvodjacTemp", null, aDatabaseToolkit, sharedConnectionArg, rowWrapperExpandConstraintArg); }
}
