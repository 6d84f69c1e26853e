/*
 * Describes a row of fourteen typed fields that is not bound to any table. The full constructor
 * stores the toolkit and connection, links the parent wrapper, creates and registers each field,
 * installs a query manager whose makeQuery returns null, and then calls setReferences. Every other
 * constructor delegates to the full one, filling the missing arguments with null and the attribute
 * name with "IspisZaduzenja".
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import java.sql.Connection;

public class IspisZaduzenjaWrapper extends RowWrapper {

  public CharField JMBAG;
  public IntegerField sifVU;
  public CharField paralelniStudij;
  public SmallintField akGodina;
  public SmallintField nastGodina;
  public CharField ziroRacun;
  public CharField model;
  public CharField pozivNaBroj;
  public CharField sifNamjena;
  public CharField svrhaUplate;
  public DecimalField iznosKN;
  public DecimalField iznosEUR;
  public IntegerField sifTran;
  public SmallintField prijeEura;


  /**
   * Each field is registered with addWrapperField right after it is created, so the wrapper's
   * field list follows declaration order. setReferences runs last so that it sees all fourteen
   * fields and the null-query manager.
   */
  public IspisZaduzenjaWrapper(
    String atributeName,
    RowWrapper parentRelationWrapper,
    DatabaseToolkit dbToolkit,
    Connection connection,
    RowWrapperExpandConstraint expand) {

    super(atributeName);

    setDatabaseToolkitAndConnection(dbToolkit, connection);

    setChildWrapper(parentRelationWrapper);

    // For the integer and smallint fields the display mask and the length agree: "#####0" has six
    // positions for length 6, and "###0" has four for length 4.
    JMBAG = new CharField(this, "JMBAG", null, null, 10, 0, false, true);
    addWrapperField(JMBAG);
    sifVU = new IntegerField(this, "sifVU", null, null, "#####0", 6, false, false);
    addWrapperField(sifVU);
    paralelniStudij = new CharField(this, "paralelniStudij", null, null, 1, 1, false, true);
    addWrapperField(paralelniStudij);
    akGodina = new SmallintField(this, "akGodina", null, null, "###0", 4, false, false);
    addWrapperField(akGodina);
    nastGodina = new SmallintField(this, "nastGodina", null, null, "#0", 2, false, false);
    addWrapperField(nastGodina);
    ziroRacun = new CharField(this, "ziroRacun", null, null, 30, 0, false, true);
    addWrapperField(ziroRacun);
    model = new CharField(this, "model", null, null, 4, 0, false, true);
    addWrapperField(model);
    pozivNaBroj = new CharField(this, "pozivNaBroj", null, null, 22, 0, false, true);
    addWrapperField(pozivNaBroj);
    sifNamjena = new CharField(this, "sifNamjena", null, null, 4, 0, true, true);
    addWrapperField(sifNamjena);
    svrhaUplate = new CharField(this, "svrhaUplate", null, null, 256, 0, true, true);
    addWrapperField(svrhaUplate);
    iznosKN = new DecimalField(this, "iznosKN", null, null, "#####0.00", 9, 2, true, true);
    addWrapperField(iznosKN);
    iznosEUR = new DecimalField(this, "iznosEUR", null, null, "#####0.00", 9, 2, true, true);
    addWrapperField(iznosEUR);
    sifTran = new IntegerField(this, "sifTran", null, null, "#######0", 8, false, true);
    addWrapperField(sifTran);
    prijeEura = new SmallintField(this, "prijeEura", null, null, "0", 1, false, false);
    addWrapperField(prijeEura);

    // no table behind this wrapper, so no query is generated
    setQBEManager(
      new QBEManager(this) {
        @Override
        public String makeQuery(Object into[], boolean useOrderBy) {
          return null;
        }
      });

    setReferences();
  }


  /**
   * Builds an unconnected wrapper under a caller-chosen name, with no parent, toolkit, connection
   * or expand constraint.
   */
  public IspisZaduzenjaWrapper(String atributeName) {
    this(atributeName, null, null, null, null);
  }


  public IspisZaduzenjaWrapper(RowWrapperExpandConstraint expand) {
    this("IspisZaduzenja", null, null, null, expand);
  }


  public IspisZaduzenjaWrapper() {
    this("IspisZaduzenja", null, null, null, null);
  }


  public IspisZaduzenjaWrapper(DatabaseToolkit dbToolkit, Connection connection) {
    this("IspisZaduzenja", null, dbToolkit, connection, null);
  }


  public IspisZaduzenjaWrapper(DatabaseToolkit dbToolkit, Connection connection, RowWrapperExpandConstraint expand) {
    this("IspisZaduzenja", null, dbToolkit, connection, expand);
  }
}
