/*
 * Extends the basic SkolarinaVUGlavaWrapper with akGodina2, filled in Java by
 * fillUnboundWrapperFields, and with two SQL-expression fields. oznZakljucan is read from the
 * zakljucavanje table, and the expression for oznValutaAkGodina is chosen once by
 * DevApplication.isPrijeEura(). Other constructors delegate to the full one with the name
 * "skolarinaVUGlava".
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.dev.DevApplication;

import java.sql.Connection;
import java.sql.SQLException;

public class SkolarinaVUGlavaWrapper extends isvu.db.wrapper.basic.SkolarinaVUGlavaWrapper {

  public SmallintField akGodina2;
  public CharField oznZakljucan;
  public CharField oznValutaAkGodina;


  public SkolarinaVUGlavaWrapper(
    String atributeName,
    RowWrapper parentRelationWrapper,
    DatabaseToolkit dbToolkit,
    Connection connection,
    RowWrapperExpandConstraint expand) {

    super(atributeName, parentRelationWrapper, dbToolkit, connection, expand);

    setChildWrapper(parentRelationWrapper);

    akGodina2 = new SmallintField(this, "akGodina2", "", "", "###0", 1, false, true);
    addWrapperField(akGodina2);
    oznZakljucan = new CharField(this, "oznZakljucan", "", "", 1, 1, true, true);
    // The subquery matches zakljucavanje rows whose sifOrgJed equals this row's sifVU, whose
    // akGodina is the same and whose sifVrZakljucavanje is 6. With no matching row, the scalar
    // subquery yields null for the field.
    oznZakljucan.setSqlExpressionSubquery("(SELECT oznZakljucan FROM zakljucavanje     WHERE zakljucavanje.sifOrgJed = --table--.sifVU      AND zakljucavanje.akGodina = --table--.akGodina      AND zakljucavanje.sifVrZakljucavanje = 6)");
    addWrapperField(oznZakljucan);
    // before the euro changeover amounts are kept in kuna only
    boolean isPrijeEura = DevApplication.isPrijeEura();
    oznValutaAkGodina = new CharField(this, "oznValutaAkGodina", "", "", 3, -1, true, true);
    if(isPrijeEura) {
      oznValutaAkGodina.setSqlExpressionSubquery("'kn'");
    } else {
      // After the changeover the currency is derived per row from its akGodina through
      // getOznValutaAkGodina, rather than fixed to 'kn'.
      oznValutaAkGodina.setSqlExpressionSubquery("getOznValutaAkGodina (--table--.akGodina)");
    }
    addWrapperField(oznValutaAkGodina);
    setReferences();
    setDefaultOrderBy();
  }


  // akGodina2 is the year following akGodina
  public void fillUnboundWrapperFields() throws SQLException {
    // A null akGodina leaves akGodina2 as it was; akGodina 1 would give akGodina2 2.
    if(!akGodina.isNull()) {
      akGodina2.setValue(akGodina.getIntValue() + 1);
    }
  }


  public SkolarinaVUGlavaWrapper(String atributeName) {
    this(atributeName, null, null, null, null);
  }


  public SkolarinaVUGlavaWrapper(RowWrapperExpandConstraint expand) {
    this("skolarinaVUGlava", null, null, null, expand);
  }


  public SkolarinaVUGlavaWrapper() {
    this("skolarinaVUGlava", null, null, null, null);
  }


  public SkolarinaVUGlavaWrapper(DatabaseToolkit dbToolkit, Connection connection) {
    this("skolarinaVUGlava", null, dbToolkit, connection, null);
  }


  public SkolarinaVUGlavaWrapper(DatabaseToolkit dbToolkit, Connection connection, RowWrapperExpandConstraint expand) {
    this("skolarinaVUGlava", null, dbToolkit, connection, expand);
  }
}
