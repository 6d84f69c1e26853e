/*
 * Extends the basic RezultatRazredWrapper with five extra fields whose values are not plain table
 * columns. akGodina2 is filled in Java by fillUnboundWrapperFields. datUpisVU, oznValutaAkGodina,
 * iznSkolarinaKN and iznSkolarinaEUR are SQL expressions, and the three currency fields take one
 * of two expression sets according to DevApplication.isPrijeEura(). The other constructors
 * delegate to the full one with the name "rezultatRazred".
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.dev.DevApplication;

import java.sql.Connection;
import java.sql.SQLException;

public class RezultatRazredWrapper extends isvu.db.wrapper.basic.RezultatRazredWrapper {

  public SmallintField akGodina2;
  public DateField datUpisVU;
  public CharField oznValutaAkGodina;
  public DecimalField iznSkolarinaKN;
  public DecimalField iznSkolarinaEUR;


  public RezultatRazredWrapper(
    String atributeName,
    RowWrapper parentRelationWrapper,
    DatabaseToolkit dbToolkit,
    Connection connection,
    RowWrapperExpandConstraint expand) {

    super(atributeName, parentRelationWrapper, dbToolkit, connection, expand);

    setChildWrapper(parentRelationWrapper);

    akGodina2 = new SmallintField(this, "akGodina2", "", "", "###0", 1, false, true);
    addWrapperField(akGodina2);
    datUpisVU = new DateField(this, "datUpisVU", "", "", "dd.MM.yyyy", true);
    // The --table-- markers tie the subquery to this row's sifVU, rbrPrijava, akGodina, sifSmjer
    // and rbrRok. DISTINCT folds several matching studStudijVU rows that share one datUpis into a
    // single value.
    datUpisVU.setSqlExpressionSubquery("(SELECT DISTINCT studVU.datUpis  FROM studVU, studStudijVU  WHERE studVU.JMBAG = studStudijVU.JMBAG AND studVU.sifVU = studStudijVU.sifVU AND studStudijVU.sifVU = --table--.sifVU AND studStudijVU.rbrPrijavaRazred = --table--.rbrPrijava AND studStudijVU.akGodinaRazred = --table--.akGodina AND studStudijVU.sifSmjerRazred = --table--.sifSmjer AND studStudijVU.rbrRokRazred = --table--.rbrRok)");
    addWrapperField(datUpisVU);
    // before the euro changeover amounts are kept in kuna only
    boolean isPrijeEura = DevApplication.isPrijeEura();
    oznValutaAkGodina = new CharField(this, "oznValutaAkGodina", "", "", 3, -1, true, true);
    if(isPrijeEura) {
      oznValutaAkGodina.setSqlExpressionSubquery("'kn'");
    } else {
      // In this branch the currency comes from getOznValutaAkGodina for the row's akGodina, and
      // both amount fields below convert iznSkolarina from that same currency.
      oznValutaAkGodina.setSqlExpressionSubquery("getOznValutaAkGodina (--table--.akGodina)");
    }
    addWrapperField(oznValutaAkGodina);
    iznSkolarinaKN = new DecimalField(this, "iznSkolarinaKN", "", "", "#######0.00", 10, 2, false, true);
    if(isPrijeEura) {
      iznSkolarinaKN.setSqlExpressionSubquery("--table--.iznSkolarina");
    } else {
      iznSkolarinaKN.setSqlExpressionSubquery("getIznosUValuti (--table--.iznSkolarina, getOznValutaAkGodina (--table--.akGodina), 'kn')");
    }
    addWrapperField(iznSkolarinaKN);
    iznSkolarinaEUR = new DecimalField(this, "iznSkolarinaEUR", "", "", "#######0.00", 10, 2, false, true);
    if(isPrijeEura) {
      // Before the changeover iznSkolarina is treated as kuna. The KN field shows it as is, and
      // only the EUR field converts it, from 'kn' to 'eur'.
      iznSkolarinaEUR.setSqlExpressionSubquery("getIznosUValuti (--table--.iznSkolarina, 'kn', 'eur')");
    } else {
      iznSkolarinaEUR.setSqlExpressionSubquery("getIznosUValuti (--table--.iznSkolarina, getOznValutaAkGodina (--table--.akGodina), 'eur')");
    }
    addWrapperField(iznSkolarinaEUR);
    setReferences();
    setDefaultOrderBy();
  }


  // akGodina2 is the year following akGodina
  public void fillUnboundWrapperFields() throws SQLException {
    // A null akGodina leaves akGodina2 untouched; otherwise, for example, akGodina 7 gives
    // akGodina2 8.
    if(!akGodina.isNull()) {
      akGodina2.setValue(akGodina.getIntValue() + 1);
    }
  }


  public RezultatRazredWrapper(String atributeName) {
    this(atributeName, null, null, null, null);
  }


  public RezultatRazredWrapper(RowWrapperExpandConstraint expand) {
    this("rezultatRazred", null, null, null, expand);
  }


  public RezultatRazredWrapper() {
    this("rezultatRazred", null, null, null, null);
  }


  public RezultatRazredWrapper(DatabaseToolkit dbToolkit, Connection connection) {
    this("rezultatRazred", null, dbToolkit, connection, null);
  }


  public RezultatRazredWrapper(DatabaseToolkit dbToolkit, Connection connection, RowWrapperExpandConstraint expand) {
    this("rezultatRazred", null, dbToolkit, connection, expand);
  }
}
