/*
 * Extends the basic RjesPromSkolarinaWrapper with akGodina2, computed in Java by
 * fillUnboundWrapperFields, and with three SQL-expression fields for the currency and for the
 * change amount in kuna and in euro. DevApplication.isPrijeEura() picks the currency expressions
 * once, at construction. Unlike the academic-year wrappers, this one finds the currency from the
 * row's datumRjesenje. Other constructors delegate to the full one with the name
 * "rjesPromSkolarina".
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.dev.DevApplication;

import java.sql.Connection;
import java.sql.SQLException;

public class RjesPromSkolarinaWrapper extends isvu.db.wrapper.basic.RjesPromSkolarinaWrapper {

  public SmallintField akGodina2;
  public CharField oznValutaTran;
  public DecimalField iznosPromjenaKN;
  public DecimalField iznosPromjenaEUR;


  public RjesPromSkolarinaWrapper(
    String atributeName,
    RowWrapper parentRelationWrapper,
    DatabaseToolkit dbToolkit,
    Connection connection,
    RowWrapperExpandConstraint expand) {

    super(atributeName, parentRelationWrapper, dbToolkit, connection, expand);

    setChildWrapper(parentRelationWrapper);

    akGodina2 = new SmallintField(this, "akGodina2", "", "", "###0", 4, false, true);
    addWrapperField(akGodina2);
    // before the euro changeover amounts are kept in kuna only
    boolean isPrijeEura = DevApplication.isPrijeEura();
    oznValutaTran = new CharField(this, "oznValutaTran", "", "", 3, 0, true, true);
    if(isPrijeEura) {
      oznValutaTran.setSqlExpressionSubquery("'kn'");
    } else {
      // getOznValutaDatum is called with the row's datumRjesenje. Both amount fields below reuse
      // the same call as the source currency when converting iznosPromjena, so all three fields
      // agree on one currency per row.
      oznValutaTran.setSqlExpressionSubquery("getOznValutaDatum (--table--.datumRjesenje)");
    }
    addWrapperField(oznValutaTran);
    iznosPromjenaKN = new DecimalField(this, "iznosPromjenaKN", "", "", "########0.00", 10, 2, true, true);
    if(isPrijeEura) {
      iznosPromjenaKN.setSqlExpressionSubquery("--table--.iznosPromjena");
    } else {
      iznosPromjenaKN.setSqlExpressionSubquery("getIznosUValuti (--table--.iznosPromjena, getOznValutaDatum (--table--.datumRjesenje), 'kn')");
    }
    addWrapperField(iznosPromjenaKN);
    iznosPromjenaEUR = new DecimalField(this, "iznosPromjenaEUR", "", "", "########0.00", 10, 2, true, true);
    if(isPrijeEura) {
      // In the kuna-only case the raw iznosPromjena is taken as kuna. It passes unchanged into
      // iznosPromjenaKN and is converted from 'kn' only for the EUR field.
      iznosPromjenaEUR.setSqlExpressionSubquery("getIznosUValuti (--table--.iznosPromjena, 'kn', 'eur')");
    } else {
      iznosPromjenaEUR.setSqlExpressionSubquery("getIznosUValuti (--table--.iznosPromjena, getOznValutaDatum (--table--.datumRjesenje), 'eur')");
    }
    addWrapperField(iznosPromjenaEUR);
    setReferences();
    setDefaultOrderBy();
  }


  // akGodina2 is the year following akGodina
  public void fillUnboundWrapperFields() throws SQLException {
    // When akGodina is null, akGodina2 keeps whatever value it had; otherwise akGodina 3 yields
    // akGodina2 4.
    if(!akGodina.isNull()) {
      akGodina2.setValue(akGodina.getIntValue() + 1);
    }
  }


  public RjesPromSkolarinaWrapper(String atributeName) {
    this(atributeName, null, null, null, null);
  }


  public RjesPromSkolarinaWrapper(RowWrapperExpandConstraint expand) {
    this("rjesPromSkolarina", null, null, null, expand);
  }


  public RjesPromSkolarinaWrapper() {
    this("rjesPromSkolarina", null, null, null, null);
  }


  public RjesPromSkolarinaWrapper(DatabaseToolkit dbToolkit, Connection connection) {
    this("rjesPromSkolarina", null, dbToolkit, connection, null);
  }


  public RjesPromSkolarinaWrapper(DatabaseToolkit dbToolkit, Connection connection, RowWrapperExpandConstraint expand) {
    this("rjesPromSkolarina", null, dbToolkit, connection, expand);
  }
}
